package unnamed

/**
 * The marker on Tagged and Tagged.TaggedLeaf; it has no elements.
 */
annotation class HierarchyMarker
