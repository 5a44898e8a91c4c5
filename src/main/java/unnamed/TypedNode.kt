package unnamed


/**
 * Q is not referenced here; every member comes from TypedNodeBase.
 */
interface TypedNode<Q> : TypedNodeBase
