package unnamed

/**
 * The element a CallableSignature describes; it declares no members of its own.
 */
interface CallableElement
