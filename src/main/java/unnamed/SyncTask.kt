package unnamed

import androidx.room.TransactionScope
import androidx.room.Transactor

/**
 * Adds or removes the triggers of each table whose observed state changed, in the transaction it
 * is run in.
 */
class SyncTask(
    private val changes: Array<TableChange?>,
    private val tracker: InvalidationTracker,
    private val connection: Transactor,
    private val completion: Any?,
) : suspend (TransactionScope<Unit>) -> Unit {
    override suspend fun invoke(scope: TransactionScope<Unit>) {
        changes.forEachIndexed { tableId, change ->
            when (change) {
                TableChange.ADD -> tracker.startTrackingTable(scope, tableId)
                TableChange.REMOVE -> tracker.stopTrackingTable(scope, tableId)
                else -> {}
            }
        }
    }
}
