package unnamed

/**
 * The marker on Tagged2; it has no elements.
 */
annotation class TagMarker
