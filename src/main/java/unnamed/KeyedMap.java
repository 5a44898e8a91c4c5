package unnamed;

import com.google.common.collect.Multimap;

/**
 * A multimap that keeps each key's values in a collection of a backing map.
 */
public interface KeyedMap extends Multimap {
}
