/*
 * A Runnable that carries one Int and applies it to a listener chosen by type. Type 0 reports an
 * audio session id change, 1 caps a LinearLayout's width, 2 reports a font retrieval failure, and
 * any other type sets a side sheet's state.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import com.google.android.material.sidesheet.SideSheetBehavior
import androidx.core.content.res.ResourcesCompat.FontCallback

class IntDispatchRunnable(
    val value: Int,
    val type: Int,
    val listener: Any,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (listener as AudioRendererEventListener.EventDispatcher).audioSessionIdChanged(value)
            1 -> {
                val view = listener as LinearLayout
                // The width only shrinks: width 400 with value 300 becomes 300, while width 200 is
                // left as it is.
                if (view.width > value) {
                    view.updateLayoutParams { width = value }
                }
            }
            2 -> {
                (listener as FontCallback).onFailed(value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (listener as SideSheetBehavior<View>).let {
                    it.setState(value)
                }
            }
        }
    }
}

/** ResourcesCompat.FontCallback.onFontRetrievalFailed, which the callback's failure runnable calls. */
private fun FontCallback.onFailed(reason: Int) = onFontRetrievalFailed(reason)
