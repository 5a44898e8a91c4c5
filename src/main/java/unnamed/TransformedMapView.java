/*
 * Map view with two modes fixed by the constructor. Mode 0 fronts a source map and passes each
 * stored value, with its key, through a BiTransform on the way out, while keys, size and clearing
 * go to the source. Mode 1 looks entries up in an EntryTable by EntryKey id and iterates a
 * separate values collection. The source and transform fields hold different types per mode, so
 * each method switches on mode before casting them.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TransformedMapView extends AbstractMap {
    public final int mode;
    public final Object source;
    public final Object transform;

    /**
     * Mode 1: transform holds the table used for lookups and size, and source holds the collection
     * used for iteration.
     */
    public TransformedMapView(EntryTable owner, Collection values) {
        this.mode = 1;
        this.transform = owner;
        this.source = values;
    }

    public TransformedMapView(Map fromMap, BiTransform transformer) {
        this.mode = 0;
        // A null map is rejected with NullPointerException.
        fromMap.getClass();
        this.source = fromMap;
        this.transform = transformer;
    }

    /**
     * Clears by handing this mode's iterator to Iterators.clear; mode 1 clear uses this, while
     * mode 0 clears the source map directly.
     */
    public final void clearIterator() {
        Iterators.clear(iterator2());
    }

    public final Iterator iterator2() {
        int i = this.mode;
        Object src = this.source;
        switch (i) {
            case 0:
                // Mode 0 passes each source entry through an EntryTransform built on the same
                // BiTransform, while mode 1 iterates the values collection as is.
                Iterator it = ((Map) src).entrySet().iterator();
                BiTransform biTransform = (BiTransform) this.transform;
                biTransform.getClass();
                return new TransformingIterator(it, new EntryTransform(biTransform, 1));
            default:
                return ((Iterable) src).iterator();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public void clear() {
        switch (this.mode) {
            case 0:
                ((Map) this.source).clear();
                break;
            default:
                clearIterator();
                break;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        switch (this.mode) {
            case 0:
                return ((Map) this.source).containsKey(key);
            default:
                // Membership here means get returns non-null, so a key whose stored value is null
                // reports false.
                return get(key) != null;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // Both modes expose entries through EntrySetView, which the inherited AbstractMap keySet,
        // remove and values below build on.
        return new EntrySetView(this, 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        int i = this.mode;
        Object value = null;
        Object transformer = this.transform;
        switch (i) {
            case 0:
                Map map = (Map) this.source;
                Object stored = map.get(key);
                // containsKey is checked only when the value is null, which tells a key mapped to
                // null from an absent one. Example: with source {a=null}, get(a) returns apply(a,
                // null), while get(b) returns null without calling the transformer.
                if (stored != null || map.containsKey(key)) {
                    return ((BiTransform) transformer).apply(key, stored);
                }
                return null;
            default:
                if (key instanceof EntryKey) {
                    EntryKey entryKey = (EntryKey) key;
                    TableEntry entry = (TableEntry) ((EntryTable) transformer).entries.get(entryKey.id);
                    // The id picks a slot, and the key comparison makes sure that slot holds this
                    // very key; otherwise null is returned.
                    if (entry != null && entry.key.equals(entryKey)) {
                        value = entry.value;
                    }
                }
                return value;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Set keySet() {
        switch (this.mode) {
            case 0:
                return ((Map) this.source).keySet();
            default:
                return super.keySet();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Object remove(Object key) {
        switch (this.mode) {
            case 0:
                Map map = (Map) this.source;
                // Absent keys return null without calling the transformer; present ones return the
                // removed value after transformation.
                return map.containsKey(key) ? ((BiTransform) this.transform).apply(key, map.remove(key)) : null;
            default:
                return super.remove(key);
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((Map) this.source).size();
            default:
                // Mode 1 size comes from the table, not from the values collection used for
                // iteration.
                return ((EntryTable) this.transform).entries.size();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public Collection values() {
        switch (this.mode) {
            case 0:
                return new ValuesView(this);
            default:
                return super.values();
        }
    }
}
