package unnamed

import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse

interface RequestFactory {

    /**
     * Despite the name, createCall returns the HttpResponse rather than a call.
     */
    fun createCall(request: HttpRequest): HttpResponse

    interface Builder {

    }
}
