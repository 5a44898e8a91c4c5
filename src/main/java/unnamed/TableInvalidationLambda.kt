/*
 * Runs one of three suspend jobs for an InvalidationTracker, chosen by kind. Kind 0 collects
 * invalidated tables from a pooled connection. Kind 1 runs that collection inside an immediate
 * transaction. Any other kind syncs observed-table changes: it computes the changes under the
 * tracker's lock and then applies them through SyncTask in a transaction.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock
import androidx.room.PooledConnection
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType

/**
 * Runs one of the invalidation tracker's suspend blocks, selected by [kind].
 */
class TableInvalidationLambda(private val tracker: InvalidationTracker, private val kind: Int) {
    suspend fun invoke(arg: Any?): Any = when (kind) {
        0 -> tracker.collectInvalidatedTables(arg as PooledConnection)
        1 -> {
            val connection = arg as Transactor
            // Kind 1 returns an empty set instead of collecting when a transaction is already
            // open, and also when the transaction throws SQLException.
            if (connection.inTransaction()) {
                emptySet<String>()
            } else try {
                connection.withTransaction(SQLiteTransactionType.IMMEDIATE, TableInvalidationLambda(tracker, 0)) as Set<String>
            } catch (e: SQLException) {
                emptySet<String>()
            }
        }
        else -> {
            val connection = arg as Transactor
            if (!connection.inTransaction()) {
                val states = tracker.tableStates
                val counts = states.counts as LongArray
                val lock = states.lock as ReentrantLock
                lock.lock()
                var changes: Array<TableChange?>? = null
                try {
                    // Clearing dirty under the lock means a second caller finds no pending work
                    // until dirty is set again.
                    if (states.dirty) {
                        states.dirty = false
                        val size = counts.size
                        changes = arrayOfNulls(size)
                        var hasChanges = false
                        for (i in 0 until size) {
                            // A table counts as observed when its count is above 0. For example,
                            // count 2 with previous false gives ADD and stores true, count 0 with
                            // previous true gives REMOVE, and equal states give NO_OP.
                            val cur = counts[i] > 0L
                            val prev = (states.previous as BooleanArray)[i]
                            changes[i] = if (cur != prev) {
                                (states.previous as BooleanArray)[i] = cur
                                hasChanges = true
                                if (cur) TableChange.ADD else TableChange.REMOVE
                            } else TableChange.NO_OP
                        }
                        // When there is no ADD or REMOVE, the array is discarded, so no
                        // transaction is opened.
                        if (!hasChanges) changes = null
                    }
                } finally {
                    lock.unlock()
                }
                // The transaction starts only after unlock, so the lock is not held while SyncTask
                // writes.
                if (changes != null) {
                    connection.withTransaction(SQLiteTransactionType.IMMEDIATE, SyncTask(changes, tracker, connection, null))
                }
            }
            Unit
        }
    }
}

/** Transactor.withTransaction with a TableInvalidationLambda as its block: the lambda gets the transaction's scope. */
private suspend fun Transactor.withTransaction(type: SQLiteTransactionType, block: TableInvalidationLambda): Any =
    withTransaction(type) { block.invoke(this) }
