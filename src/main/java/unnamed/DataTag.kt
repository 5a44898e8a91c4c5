package unnamed

/**
 * Declares no members; it is marked only by DataMarker.
 */
@DataMarker
interface DataTag
