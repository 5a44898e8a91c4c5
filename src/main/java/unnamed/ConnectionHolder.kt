package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Hands out the raw connection that a ScopedRunner and its transactions run on.
 */
interface ConnectionHolder {
    fun getOwner(): SQLiteConnection
}
