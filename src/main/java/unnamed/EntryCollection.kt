/*
 * Read-only collection of CollectionEntry values that declares no members of its own.
 */
package unnamed

interface EntryCollection :
    Collection<CollectionEntry>
