/*
 * Closeable source that maps a route string to an SQLite statement.
 */
package unnamed

import androidx.sqlite.SQLiteStatement

interface RouteSource : AutoCloseable {
    fun route(route: String): SQLiteStatement
}
