/*
 * A sink contract that combines an okio Sink with an NIO WritableByteChannel. Its write methods
 * return ByteSink, which allows chained calls. buffer() exposes a Buffer, and flush comes from
 * both parent types.
 */
package unnamed

import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Sink
import okio.Source

interface ByteSink : Sink, WritableByteChannel {
    fun write(source: ByteArray): ByteSink

    fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

    fun writeAll(source: Source): Long

    fun writeByte(b: Int): ByteSink

    fun writeByteString(byteString: ByteString): ByteSink

    fun writeUtf8Range(beginIndex: Int, endIndex: Int, string: String): ByteSink

    fun writeDecimalLong(v: Long): ByteSink

    fun writeInt(i: Int): ByteSink

    fun writeShort(s: Int): ByteSink

    fun writeUtf8(string: String): ByteSink

    fun buffer(): Buffer

    override fun flush()
}
