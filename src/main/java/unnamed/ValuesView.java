/*
 * A read-through collection of a map's values: the iterator walks the map's entry-set iterator and
 * hands out each entry's value, and size asks the map, so the view follows the map as it changes.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * The values of a map, read through its entry set.
 */
public final class ValuesView extends AbstractCollection {
    public final Map map;

    public ValuesView(Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                // Removal goes through the entry iterator, so it takes the whole entry out of the
                // map.
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
