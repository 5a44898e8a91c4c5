/*
 * Package-private marker interface, annotated with ClassRetainedMarker3, declaring no members.
 */
package unnamed;

@ClassRetainedMarker3
interface CacheTag {
}
