/*
 * Presents the keys of a SortedMap view as a SortedSet and answers ordering questions from the
 * map. Each range method wraps the map's matching sub-map view in a new instance with the same
 * owner, so a range stays tied to the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetBase implements SortedSet {
    /**
     * Handed unchanged to every range view built from this one.
     */
    public final KeyedMap owner;

    public SortedKeySetView(KeyedMap keyedMap, SortedMap sortedMap) {
        super(keyedMap, sortedMap);
        this.owner = keyedMap;
    }

    public SortedMap backingMap() {
        return (SortedMap) this.backing;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        // A null comparator means the keys use natural ordering.
        return backingMap().comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // firstKey and lastKey throw NoSuchElementException when the view has no keys.
        return backingMap().firstKey();
    }

    @Override // java.util.SortedSet
    public SortedSet headSet(Object toElement) {
        // Live view of the keys strictly below toElement, still tied to the same owner.
        SortedMap map = backingMap().headMap(toElement);
        return new SortedKeySetView(this.owner, map);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return backingMap().lastKey();
    }

    @Override // java.util.SortedSet
    public SortedSet subSet(Object fromElement, Object toElement) {
        // Includes fromElement and excludes toElement; out-of-order bounds throw IllegalArgumentException.
        SortedMap map = backingMap().subMap(fromElement, toElement);
        return new SortedKeySetView(this.owner, map);
    }

    @Override // java.util.SortedSet
    public SortedSet tailSet(Object fromElement) {
        // The range includes fromElement itself, unlike the upper bound of headSet.
        SortedMap map = backingMap().tailMap(fromElement);
        return new SortedKeySetView(this.owner, map);
    }
}
