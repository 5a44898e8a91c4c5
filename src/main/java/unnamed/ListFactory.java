package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's listOf, under the name the project's compiled code uses.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
