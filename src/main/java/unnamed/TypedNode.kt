package unnamed

import unnamed.TypedNodeBase as BaseNode

/**
 * Q is not referenced here; every member comes from BaseNode.
 */
interface TypedNode<Q> : BaseNode
