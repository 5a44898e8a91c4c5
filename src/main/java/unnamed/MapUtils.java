package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Kotlin's map functions (MapsKt), under the name the project's compiled code uses.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A snapshot copy of the map. */
    public static Map toMap(Map map) {
        return MapsKt.toMap(map);
    }
}
