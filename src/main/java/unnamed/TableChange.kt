package unnamed

/**
 * What a sync does with the triggers of one table.
 */
enum class TableChange {
    NO_OP,
    ADD,
    REMOVE,
}
