package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.ResponseBody
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import okhttp3.Response.Builder as ResponseHead
import okhttp3.Route as ConnectionRoute
import okhttp3.internal.connection.RealCall as HttpCall
import okio.Source as BodyStream

interface RequestCodec {
    fun getCodec(): StreamConnection
    @Throws(ProtocolException::class)
    fun createRequestBody(request: HttpRequest, contentLength: Long): ByteSink
    fun openResponseBody(): ResponseBody
    fun flushRequestBody()
    /**
     * Nullable result, so callers must handle a missing head.
     */
    fun readResponseHeaders(expectContinue: Boolean): ResponseHead?
    fun finishRequest()
    fun cancel()
    fun isConnected(): Boolean
    fun openSink(response: HttpResponse): BodyStream
    fun contentLength(response: HttpResponse): Long
    /**
     * IOException is declared for Java callers; Kotlin callers are not forced to catch it.
     */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: HttpRequest)

    interface StreamConnection {
        fun getConnection(): ConnectionRoute
        fun cancel()
        fun finish()
        fun onFailure(call: HttpCall, e: IOException)
    }
}
