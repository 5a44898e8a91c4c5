/*
 * EntryCollection subtype annotated with SourceAutoMatched that declares no further members.
 */
package unnamed

@SourceAutoMatched
interface MarkedEntryCollection : EntryCollection
