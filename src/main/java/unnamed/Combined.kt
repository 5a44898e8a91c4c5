package unnamed

/**
 * Aggregates three facet interfaces and adds no members of its own.
 */
interface Combined : CoreFacet, SharedFacet, ExtraFacet
