package unnamed;

/**
 * The key of a LookupTable entry or bucket. It declares no members.
 */
public final class LookupKey {
}
