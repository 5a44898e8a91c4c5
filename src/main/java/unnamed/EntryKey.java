package unnamed;

/**
 * The key of a LookupTable entry. It declares no members.
 */
public final class EntryKey {
}
