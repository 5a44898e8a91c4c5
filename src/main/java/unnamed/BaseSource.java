package unnamed;

/**
 * Abstract base for SourceType implementations. It adds no members.
 */
public abstract class BaseSource implements SourceType {
}
