package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The entry set of a TransformedMapView, read through its entry iterator. kind is the merged
 * view's selector; this one has a single body.
 */
public final class EntrySetView extends AbstractSet {
    public final TransformedMapView map;
    public final int kind;

    public EntrySetView(TransformedMapView map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return this.map.iterator2();
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
