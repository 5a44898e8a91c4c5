/*
 * Watches video playback for hangs. After the start delay it runs a first-frame check, then every
 * five seconds reads playback state and runs a cache health task on Main. If the state looks stuck
 * for over a minute, it flags a skip and cancels the player continuation.
 */
package unnamed

import com.zenvitix.infoboard.model.Media
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class VideoHangWatchdog(
    val startDelayMillis: Long,
    val playbackController: PlaybackController,
    val exoPlayerHandle: CancellableContinuation<Unit?>,
    val currentMedia: Media,
    val cancelled: AtomicBoolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        delay(startDelayMillis)

        if (scope.isActive && exoPlayerHandle.isActive) {
            withContext(
                Dispatchers.Main,
                FirstFrameWatchdog(startDelayMillis, null, playbackController, exoPlayerHandle, currentMedia, cancelled) as suspend CoroutineScope.() -> Any?
            )
        }

        // This starts at -1 so that a first reading of zero or more never counts as unchanged.
        var lastPosition = -1L

        // Zero means no hang timer is running; otherwise it holds the wall-clock time of the first
        // suspect poll.
        var hangStart = 0L

        while (scope.isActive) {

            delay(5_000L)

            // The Main task must yield a Triple of two numbers and a Boolean; any other shape
            // throws ClassCastException in the casts below.
            val datas = withContext(
                Dispatchers.Main,
                MediaTaskLambda(
                    playbackController,
                    cancelled,
                    currentMedia,
                    null,
                    1
                )
            ) as Triple<*, *, *>

            val lastTime = (datas.first as Number).toLong()
            val retryCount = (datas.second as Number).toInt()

            val hasError = datas.third as Boolean

            withContext(
                Dispatchers.Main,
                CacheHealthTask(
                    playbackController,
                    cancelled,
                    null,
                    5
                ) as suspend CoroutineScope.() -> Any?
            )

            // Position stuck for over a minute counts as a hang
            if (retryCount == 2 || (lastTime == lastPosition && hasError)) {
                // Suspect polls leave lastPosition alone, so readings are compared with the last
                // healthy one; with 5 s polls, the skip fires roughly 65 s after the first suspect
                // poll.
                if (hangStart == 0L) {
                    hangStart = System.currentTimeMillis()
                }
                if (System.currentTimeMillis() - hangStart > 60_000L) {
                    AppLogger.log("ERROR: " + "Video HANG detected. Skipping.")
                    playbackController.pendingSkip = true
                    exoPlayerHandle.cancel(null)
                    break
                }
            } else {
                // Any healthy poll resets the timer, so the full minute must pass without a break.
                lastPosition = lastTime
                hangStart = 0L
            }
        }
    }
}
