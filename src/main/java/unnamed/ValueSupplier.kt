package unnamed

/**
 * Supplies the value that assignResult stores.
 */
fun interface ValueSupplier {
    fun get(): Any?
}
