package unnamed

/**
 * Adds no members to MarkerType.
 */
interface MarkerSubtype : MarkerType
