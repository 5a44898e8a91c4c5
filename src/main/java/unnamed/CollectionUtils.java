package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection functions of Kotlin's stdlib and of kotlin-reflect, under the name the project's compiled code uses.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or 10 for any other iterable (collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** kotlin-reflect's ArrayList.compact: an empty, single-element or trimmed list. */
    public static List compact(ArrayList items) {
        return kotlin.reflect.jvm.internal.impl.utils.CollectionsKt.compact(items);
    }
}
