/*
 * Runs statements and transactions on the database behind a Room SupportSQLiteConnection. submit
 * prepares one statement, passes it to the block and then closes it. runTransaction opens a
 * transaction of the requested kind and runs the suspend block inside a ConnectionScope, and
 * dispatchResume and resumeWith both route to it.
 */
package unnamed

import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class ScopedRunner(
    val owner: SupportSQLiteConnection
) : TransactorAdapter, ConnectionHolder {

    override suspend fun <T> submit(type: String?, block: (SQLiteStatement) -> T): T {
        // use closes the statement even when block throws, and a null SQL string fails in the
        // prepare helper before block runs.
        return owner.prepare(type).use { block(it) }
    }

    override fun getOwner(): SQLiteConnection = owner

    /**
     * Reports whether the underlying database has an open transaction right now.
     */
    override suspend fun resolveDefault(): Boolean = owner.db.inTransaction()

    override suspend fun <R> dispatchResume(
        mode: SQLiteTransactionType,
        block: suspend (ConnectionScope) -> R
    ): R {
        return runTransaction(mode, block)
    }

    /**
     * runTransaction under the name the compiled continuation calls.
     */
    suspend fun <R> resumeWith(
        mode: SQLiteTransactionType,
        block: suspend (ConnectionScope) -> R
    ): R = runTransaction(mode, block)

    suspend fun <R> runTransaction(
        mode: SQLiteTransactionType,
        block: suspend (ConnectionScope) -> R
    ): R {

        val connection = owner.db

        connection.inTransaction()

        // Branches follow SQLiteTransactionType declaration order, so reordering the enum changes which
        // begin runs.
        when (mode.ordinal) {
            0 -> connection.beginTransactionReadOnly()
            1 -> connection.beginTransactionNonExclusive()
            2 -> connection.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }

        try {
            val result = block(ConnectionScope(1, this))

            // This is reached only when block returns without throwing, so an exception leaves the
            // transaction unmarked and endTransaction rolls it back.
            connection.setTransactionSuccessful()

            return result

        } finally {

            connection.endTransaction()

            if (!connection.inTransaction()) {
                this.javaClass
            }

        }
    }
}

/** SupportSQLiteConnection.prepare, for the SQL text that usePrepared hands on (never null there). */
private fun SupportSQLiteConnection.prepare(sql: String?): SQLiteStatement = prepare(checkNotNull(sql))
