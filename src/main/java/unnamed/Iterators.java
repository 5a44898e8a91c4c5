package unnamed;

import java.util.Iterator;

/**
 * Guava's Iterators.clear, which Guava keeps package-private.
 */
public final class Iterators {
    private Iterators() {
    }

    /** Removes every remaining element through the iterator. */
    public static void clear(Iterator iterator) {
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }
}
