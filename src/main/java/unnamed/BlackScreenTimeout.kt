/*
 * When a media item's display time ends, checks whether any video frame was shown; if none was, it
 * logs and records a black-screen error and sets pendingSkip. In either case it then cancels the
 * given continuation.
 */
package unnamed

import com.zenvitix.infoboard.model.Media
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellableContinuation

suspend fun PlaybackController.blackScreenTimeout(
    renderedAny: AtomicBoolean,
    mediaSnapshot: Media,
    onComplete: CancellableContinuation<Unit?> ) {

    val framesReported = renderedAny.get()
    // The main-thread waitForFirstFrame call runs only when renderedAny reported no frames.
    val hasRendered = framesReported ||
            withContext(Dispatchers.Main) { waitForFirstFrame() }
    if (!hasRendered) {
        AppLogger.log("[VIDEO] timeout: ${mediaSnapshot.name} (black screen - no frames rendered)")
        recordError(mediaSnapshot, "timeout_black_screen")
        pendingSkip = true
    } else {
        if (!framesReported) AppLogger.log("[VIDEO] timeout: ${mediaSnapshot.name} (OK via position/videoSize — first-frame/size callbacks missing on device)")
        AppLogger.log("[VIDEO] timeout: ${mediaSnapshot.name} (display duration elapsed - frames rendered OK)")
    }
    onComplete.cancel(null)
}
