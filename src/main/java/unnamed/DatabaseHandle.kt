/*
 * Describes a closeable handle to a SupportSQLiteDatabase with an optional name and a
 * write-ahead-logging switch. Its Factory builds a handle from a SupportSQLiteOpenHelper
 * configuration.
 */
package unnamed

import java.io.Closeable
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration

interface DatabaseHandle : Closeable {
    val databaseName: String?

    val writableDatabase: SupportSQLiteDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    /** Creates a [DatabaseHandle] from a configuration. */
    fun interface Factory {
        fun create(configuration: Configuration): DatabaseHandle
    }
}
