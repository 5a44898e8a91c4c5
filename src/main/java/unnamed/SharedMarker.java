package unnamed;

/**
 * It has no members and serves only as a marker type.
 */
interface SharedMarker {}
