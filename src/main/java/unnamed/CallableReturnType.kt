package unnamed

/**
 * The type a CallableSignature returns; it declares no members of its own.
 */
interface CallableReturnType
