package unnamed

/**
 * The marker on MarkedEntryCollection, SerializableMarker and MethodParamMarker; it has no
 * elements.
 */
annotation class SourceAutoMatched
