package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The key set of a KeyedMap: a view of the keys of its backing map.
 */
public class KeySetBase extends AbstractSet {
    public final KeyedMap multimap;
    public final Map backing;

    public KeySetBase(KeyedMap multimap, Map backing) {
        this.multimap = multimap;
        this.backing = backing;
    }

    @Override
    public Iterator iterator() {
        return this.backing.keySet().iterator();
    }

    @Override
    public int size() {
        return this.backing.size();
    }
}
