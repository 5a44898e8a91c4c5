package unnamed

/**
 * Adds no members; it only marks Configurable types through its annotations.
 */
@RetainedMarker2
@StableMarker
@InterfaceMarker
interface Registrable : Configurable
