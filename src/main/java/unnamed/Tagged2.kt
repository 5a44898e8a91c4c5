/*
 * Marker interface with no members, set apart only by its TagMarker annotation.
 */
package unnamed

@TagMarker
interface Tagged2
