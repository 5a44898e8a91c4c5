package unnamed

import androidx.room.TransactionScope
import androidx.room.Transactor as SuspendInvoker
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode
import androidx.room.driver.SupportSQLiteConnection as ConnectionWrapper
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as Statement

class ScopedRunner(
    val owner: ConnectionWrapper
) : SuspendInvoker, ConnectionHolder {

    override suspend fun <T> usePrepared(sql: String, block: (Statement) -> T): T {
        // use closes the prepared statement even when block throws.
        return owner.prepare(sql).use { block(it) }
    }

    override fun getOwner(): SqlConnection = owner

    override suspend fun inTransaction(): Boolean = owner.db.inTransaction()

    override suspend fun <R> withTransaction(
        mode: TransactionMode,
        block: suspend (TransactionScope<R>) -> R
    ): R {
        return runTransaction(mode, block)
    }

    /**
     * runTransaction under the name the compiled continuation calls.
     */
    suspend fun <R> resumeWith(
        mode: TransactionMode,
        block: suspend (TransactionScope<R>) -> R
    ): R = runTransaction(mode, block)

    suspend fun <R> runTransaction(
        mode: TransactionMode,
        block: suspend (TransactionScope<R>) -> R
    ): R {

        val connection = owner.db

        connection.inTransaction()

        // Branches follow TransactionMode declaration order, so reordering the enum changes which
        // begin runs.
        when (mode.ordinal) {
            0 -> connection.beginTransactionReadOnly()
            1 -> connection.beginTransactionNonExclusive()
            2 -> connection.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }

        try {
            val result = block(ConnectionScope(1, this))

            // Reached only when block returns normally; an exception skips it.
            connection.setTransactionSuccessful()

            return result

        } finally {

            // Runs on both paths, so every begin above is paired with an end.
            connection.endTransaction()

            if (!connection.inTransaction()) {
                this.javaClass
            }

        }
    }
}
