/*
 * Declares the operations of an HTTP exchange codec over OkHttp Request, Response and okio types,
 * plus a nested connection handle with cancel, finish and failure callbacks.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import okhttp3.internal.connection.RealCall
import okio.Source

interface RequestCodec {
    fun getCodec(): StreamConnection
    /**
     * createRequestBody may throw ProtocolException, and writeRequestHeaders may throw
     * IOException, so callers must handle both.
     */
    @Throws(ProtocolException::class)
    fun createRequestBody(request: Request, contentLength: Long): ByteSink
    fun openResponseBody(): ResponseBody
    fun flushRequestBody()
    /**
     * The nullable return means callers must cope with no builder being produced.
     */
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?
    fun finishRequest()
    fun cancel()
    fun isConnected(): Boolean
    fun openSink(response: Response): Source
    fun contentLength(response: Response): Long
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    interface StreamConnection {
        fun getConnection(): Route
        fun cancel()
        fun finish()
        fun onFailure(call: RealCall, e: IOException)
    }
}
