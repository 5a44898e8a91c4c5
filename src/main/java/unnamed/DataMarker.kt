package unnamed

/**
 * The marker on DataTag; it has no elements.
 */
annotation class DataMarker
