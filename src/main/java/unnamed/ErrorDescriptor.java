package unnamed;

/**
 * The error information an ErrorWrapperException carries. It declares no members.
 */
public interface ErrorDescriptor {
}
