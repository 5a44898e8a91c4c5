package unnamed

import java.io.Closeable
import androidx.sqlite.db.SupportSQLiteDatabase as DatabaseCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as DatabaseConfiguration

/**
 * Implementations must be closed when done; databaseName may be null.
 */
interface DatabaseHandle : Closeable {
    val databaseName: String?

    val writableDatabase: DatabaseCompat

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    /** Creates a [DatabaseHandle] from a configuration. */
    fun interface Factory {
        fun create(configuration: DatabaseConfiguration): DatabaseHandle
    }
}
