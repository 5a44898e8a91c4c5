/*
 * Abstract base implementing raw Comparable, leaving compareTo to subclasses.
 */
package unnamed;

public abstract class ComparableBase implements Comparable {
}
