package unnamed;

import java.util.List;

/**
 * Index mapping of a reversed list view, as Kotlin's ReversedViews does it (its functions are
 * private there).
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The backing index of an element of a reversed view; index must name one of its elements. */
    public static int toBackingIndex(List list, int index) {
        int lastIndex = list.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }

    /** The backing position for an insertion into, or an iterator over, a reversed view; index may equal the size. */
    public static int toBackingPosition(List list, int index) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        return size - index;
    }
}
