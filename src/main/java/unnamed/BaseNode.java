package unnamed;

/**
 * Declares nothing.
 */
public abstract class BaseNode {
}
