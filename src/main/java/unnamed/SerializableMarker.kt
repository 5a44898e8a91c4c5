/*
 * Interface with no members, annotated with SourceAutoMatched, so implementing it adds no
 * obligations.
 */
package unnamed

@SourceAutoMatched
interface SerializableMarker
