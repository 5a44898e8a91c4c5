package unnamed;

/**
 * Abstract base for ms3 implementations. It adds no members.
 */
public abstract class BaseSource implements ms3 {
}
