package unnamed;

import java.util.Comparator;

/**
 * A java.util.Comparator, under the name the fragments use.
 */
public interface KeyComparator<T> extends Comparator<T> {
}
