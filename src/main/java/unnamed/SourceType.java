package unnamed;

/**
 * Interface that BaseSource implements. It declares no members.
 */
public interface SourceType {
}
