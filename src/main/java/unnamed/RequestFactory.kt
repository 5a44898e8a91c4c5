package unnamed

import okhttp3.Request
import okhttp3.Response

interface RequestFactory {

    /**
     * Despite the name, createCall returns the Response rather than a call.
     */
    fun createCall(request: Request): Response

    interface Builder {

    }
}
