package unnamed

/**
 * The supertype of TypedNode; it declares no members of its own.
 */
interface TypedNodeBase
