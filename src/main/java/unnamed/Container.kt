package unnamed

/**
 * What a Holder holds; it declares no members of its own.
 */
interface Container<T>
