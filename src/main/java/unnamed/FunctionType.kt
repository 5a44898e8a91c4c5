package unnamed

/**
 * Covariant in R, so FunctionType<Sub> can be used as FunctionType<Super>.
 */
interface FunctionType<out R>
