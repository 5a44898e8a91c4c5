package unnamed

/**
 * An element of an EntryCollection; it declares no members of its own.
 */
interface CollectionEntry
