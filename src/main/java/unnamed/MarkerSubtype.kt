package unnamed

/**
 * Adds no members to tk1.
 */
interface MarkerSubtype : tk1
