package unnamed

/**
 * Q is not referenced here; every member comes from BaseNode.
 */
interface TypedNode<Q> : BaseNode
