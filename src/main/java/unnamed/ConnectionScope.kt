package unnamed

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The scope a ScopedRunner transaction runs its block in: statements and nested transactions go
 * to the runner; a rollback ends the transaction without marking it successful.
 */
class ConnectionScope(private val kind: Int, private val runner: ScopedRunner) : TransactionScope<Any?>, ConnectionHolder {
    override fun getOwner(): SQLiteConnection = runner.getOwner()

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R = runner.usePrepared(sql, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withNestedTransaction(block: suspend TransactionScope<R>.() -> R): R =
        runner.runTransaction(Transactor.SQLiteTransactionType.DEFERRED) { block(it as TransactionScope<R>) }

    override suspend fun rollback(result: Any?): Nothing = throw Rollback(result)

    /** Thrown by rollback; it carries the result the block rolled back with. */
    class Rollback(val result: Any?) : RuntimeException()
}
