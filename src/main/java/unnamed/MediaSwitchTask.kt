/*
 * Runs one of two steps around a media switch. Type 0 waits timeFromStart ms, then preloads what
 * the current item needs or returns NoPreload. Any other type records analytics and logs the shown
 * event unless released, then returns Unit.
 */
package unnamed

import com.zenvitix.infoboard.model.Media
import kotlinx.coroutines.delay

suspend fun PlaybackController.mediaSwitchTask(
    type: Int,
    generation: Int,
    currentMedia: Media,
    nextMedia: Media,
    timeFromStart: Long
): Any? {
    when(type) {
        0 -> {
            if (timeFromStart > 0) {
                delay(timeFromStart)
            }
            // Checked after the delay, because the controller may be released while waiting.
            if (released) return NoPreload

            return when {
                currentMedia.isImageFile -> preloadImage(currentMedia)
                // A video followed by a non-video needs nothing preloaded
                currentMedia.isVideo && !nextMedia.isVideo -> NoPreload
                // A website followed by another website loads nothing here.
                currentMedia.type  == "website" && nextMedia.type != "website" -> {
                    if (!isCachedWebsite()) {
                        loadMedia(currentMedia)
                    } else {
                        NoPreload
                    }
                }
                else -> NoPreload
            }
        }
        else -> {
            if (!released) {
                analytics.record(generation,currentMedia, nextMedia)
                logShownEvent(currentMedia, timeFromStart)
            }
            return Unit
        }
    }
}
