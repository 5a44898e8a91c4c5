package unnamed

import androidx.room.PooledConnection
import java.util.concurrent.locks.ReentrantLock

/**
 * What TableInvalidationLambda and SyncTask need of the invalidation tracker: the observed table
 * states, the invalidated tables, and the triggers that track one table.
 */
interface InvalidationTracker {
    val tableStates: TableStates

    suspend fun collectInvalidatedTables(connection: PooledConnection): Set<String>

    suspend fun startTrackingTable(connection: PooledConnection, tableId: Int)

    suspend fun stopTrackingTable(connection: PooledConnection, tableId: Int)

    /**
     * Observer counts per table, whether each table was observed at the last sync, and whether
     * a sync is due; read and written under lock.
     */
    interface TableStates {
        val counts: LongArray
        val lock: ReentrantLock
        var dirty: Boolean
        val previous: BooleanArray
    }
}
