/*
 * Defines a listener for item changes and removals keyed by an HttpUrl request, with a shared
 * companion instance built as NoOpCallback(3).
 */
package unnamed

import okhttp3.HttpUrl

interface Callback {
    fun onItemsChanged(request: HttpUrl, items: List<*>)

    fun onItemRemoved(request: HttpUrl)

    companion object {
        @JvmField
        val DEFAULT_EXECUTOR = NoOpCallback(3)
    }
}
