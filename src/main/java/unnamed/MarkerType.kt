package unnamed

/**
 * The supertype of MarkerSubtype; it declares no members of its own.
 */
interface MarkerType
