package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions (CollectionsKt), under the name the project's compiled code uses.
 * In joinToString and join, null prefix, postfix and transform stand for the defaults.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }

    /** The backing index of an element of a reversed view; index must name one of its elements. */
    public static int toBackingIndex(List list, int index) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }

    /** The backing position for an insertion into a reversed view; index may equal the size. */
    public static int toBackingPosition(List list, int index) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        return size - index;
    }

    /** A list copy of the items (toList). */
    public static List copyOf(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** The last element of a non-empty list. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** A read-only list of the items (toList). */
    public static List readOnly(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Kotlin's reversed-view position: the backing index of a reversed iterator position; index may equal the size. */
    public static int mapIndex(List list, int index) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        return size - index;
    }

    /** Adds every element of the source to the destination (CollectionsKt.addAll). */
    public static boolean addAll(Collection destination, Iterable source) {
        return CollectionsKt.addAll(destination, source);
    }
}
