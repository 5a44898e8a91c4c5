/*
 * Closeable sink with index-addressed write methods for strings, doubles, longs, ints and byte
 * arrays.
 */
package unnamed

import java.io.Closeable

interface Writer : Closeable {
    fun writeString(index: Int, value: String)
    fun writeDouble(index: Int, value: Double)
    fun writeLong(index: Int, value: Long)
    fun writeInt(index: Int)
    fun writeBytes(index: Int, value: ByteArray)
}
