package unnamed

import java.nio.channels.WritableByteChannel
import okio.Buffer as xj
import okio.ByteString as fm
import okio.Sink as n63
import okio.Source as y73

/**
 * Every write returns a ByteSink, so calls can be chained; writeAll reports a Long count.
 */
interface ByteSink : n63, WritableByteChannel {
    fun write(source: ByteArray): ByteSink

    fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink

    fun writeAll(source: y73): Long

    fun writeByte(b: Int): ByteSink

    fun writeByteString(byteString: fm): ByteSink

    fun writeUtf8Range(beginIndex: Int, endIndex: Int, string: String): ByteSink

    fun writeDecimalLong(v: Long): ByteSink

    fun writeInt(i: Int): ByteSink

    fun writeShort(s: Int): ByteSink

    fun writeUtf8(string: String): ByteSink

    fun buffer(): xj

    override fun flush()
}
