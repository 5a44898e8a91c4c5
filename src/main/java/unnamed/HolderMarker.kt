package unnamed

/**
 * The marker on Holder; it has no elements.
 */
annotation class HolderMarker
