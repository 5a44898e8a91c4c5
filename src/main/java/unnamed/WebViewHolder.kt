package unnamed

import android.view.ViewGroup
import android.webkit.WebView

/** The current WebView, shared by the activity and the playback controller so that a rebuilt view reaches both. */
class WebViewHolder(@JvmField var view: WebView)

/** A WebView taken out of its container for a hard rebuild, with where it stood. */
class WebViewRebuildRequest(
    @JvmField val webView: WebView,
    @JvmField val container: ViewGroup,
    @JvmField val index: Int,
    @JvmField val layoutParams: ViewGroup.LayoutParams,
)
