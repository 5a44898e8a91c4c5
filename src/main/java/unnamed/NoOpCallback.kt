package unnamed

import okhttp3.HttpUrl

/**
 * The Callback behind Callback.DEFAULT_EXECUTOR: it keeps no items and reports none.
 */
class NoOpCallback(private val kind: Int) : Callback {
    override fun onItemsChanged(request: HttpUrl, items: List<*>) {
    }

    override fun onItemRemoved(request: HttpUrl) {
    }
}
