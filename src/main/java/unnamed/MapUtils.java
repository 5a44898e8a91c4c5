package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Kotlin's map functions (MapsKt), under the name the project's compiled code uses.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** The initial capacity of a hash map meant to hold expectedSize entries (mapCapacity). */
    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** A snapshot copy of the map. */
    public static Map toMap(Map map) {
        return MapsKt.toMap(map);
    }
}
