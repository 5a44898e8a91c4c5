package unnamed;

import kotlin.jvm.internal.markers.KMutableListIterator;

/**
 * Kotlin's KMutableListIterator marker, under the name ReversedListIterator implements.
 */
public interface Reversible extends KMutableListIterator {
}
