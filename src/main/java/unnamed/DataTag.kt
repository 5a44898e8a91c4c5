package unnamed

/**
 * Declares no members; it is marked only by e63.
 */
@e63
interface DataTag
