package unnamed

interface RequestFactory {

    /**
     * Despite the name, createCall returns the HttpResponse rather than a call.
     */
    fun createCall(request: HttpRequest): HttpResponse

    interface Builder {

    }
}
