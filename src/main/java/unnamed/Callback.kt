package unnamed

import okhttp3.HttpUrl as Request

interface Callback {
    fun onItemsChanged(request: Request, items: List<*>)

    fun onItemRemoved(request: Request)

    companion object {
        // One shared instance, exposed to Java as a static field.
        @JvmField
        val DEFAULT_EXECUTOR = NoOpCallback(3)
    }
}
