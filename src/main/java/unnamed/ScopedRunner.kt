package unnamed

import androidx.room.Transactor.SQLiteTransactionType as TransactionMode
import androidx.room.driver.SupportSQLiteConnection as ConnectionWrapper
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as Statement
import androidx.sqlite.db.SupportSQLiteDatabase

class ScopedRunner(
    val owner: ConnectionWrapper
) : TransactorAdapter, ConnectionHolder {

    override suspend fun <T> submit(type: String?, block: (Statement) -> T): T {
        // use closes the prepared statement even when block throws.
        return owner.prepare(type).use { block(it) }
    }

    override fun getOwner(): SqlConnection = owner

    override suspend fun resolveDefault(): Boolean = owner.connection.inTransaction()

    override suspend fun <R> dispatchResume(
        mode: TransactionMode,
        block: suspend (ConnectionScope) -> R
    ): R {
        return runTransaction(mode, block)
    }

    /**
     * runTransaction under the name the compiled continuation calls.
     */
    suspend fun <R> resumeWith(
        mode: TransactionMode,
        block: suspend (ConnectionScope) -> R
    ): R = runTransaction(mode, block)

    suspend fun <R> runTransaction(
        mode: TransactionMode,
        block: suspend (ConnectionScope) -> R
    ): R {

        val connection = owner.connection

        connection.inTransaction()

        // Branches follow TransactionMode declaration order, so reordering the enum changes which
        // begin runs.
        when (mode.ordinal) {
            0 -> connection.beginDeferred()
            1 -> connection.beginImmediate()
            2 -> connection.beginExclusive()
            else -> throw NoWhenBranchMatchedException()
        }

        try {
            val result = block(ConnectionScope(1, this))

            // Reached only when block returns normally; an exception skips it.
            connection.markSuccessful()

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

/** SupportSQLiteConnection.prepare, for the SQL text that usePrepared hands on (never null there). */
private fun ConnectionWrapper.prepare(sql: String?): Statement = prepare(checkNotNull(sql))

/** SupportSQLiteConnection.db: the database the connection wraps. */
private val ConnectionWrapper.connection: SupportSQLiteDatabase get() = db

/** The begins Room's SupportSQLite pooled connection makes for DEFERRED, IMMEDIATE and EXCLUSIVE. */
private fun SupportSQLiteDatabase.beginDeferred() = beginTransactionReadOnly()

private fun SupportSQLiteDatabase.beginImmediate() = beginTransactionNonExclusive()

private fun SupportSQLiteDatabase.beginExclusive() = beginTransaction()

/** SupportSQLiteDatabase.setTransactionSuccessful. */
private fun SupportSQLiteDatabase.markSuccessful() = setTransactionSuccessful()
