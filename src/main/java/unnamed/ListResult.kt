package unnamed

/**
 * The items of a Repo store, as completeWithList completes them.
 */
class ListResult(val list: List<*>)
