package unnamed

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.sqlite.SQLiteStatement

/**
 * Room's Transactor under the member names ScopedRunner implements: submit is usePrepared,
 * resolveDefault is inTransaction and dispatchResume is withTransaction.
 */
interface TransactorAdapter : Transactor {
    suspend fun <T> submit(type: String?, block: (SQLiteStatement) -> T): T

    suspend fun resolveDefault(): Boolean

    suspend fun <R> dispatchResume(mode: Transactor.SQLiteTransactionType, block: suspend (ConnectionScope) -> R): R

    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R = submit(sql, block)

    override suspend fun inTransaction(): Boolean = resolveDefault()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withTransaction(type: Transactor.SQLiteTransactionType, block: suspend TransactionScope<R>.() -> R): R =
        dispatchResume(type) { block(it as TransactionScope<R>) }
}
