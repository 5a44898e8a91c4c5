package unnamed

/**
 * Holds the store whose items completeWithList hands on.
 */
interface Repo {
    val store: Store

    interface Store {
        fun loadAll(): List<*>
    }
}
