/*
 * A single class acts as three coroutine bodies, chosen by kind. Kind 0 appends text to a log file
 * with size-based rotation. Kind 1 checks a playback slot for its first rendered frame and reports
 * player state. Any other kind downloads a Glide image into the disk cache and reports success.
 * invoke first builds a fresh instance through create, which casts the untyped fields to the types
 * that kind needs, and then runs invokeSuspend on that copy.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenvitix.infoboard.glide.glideImageLoadModel
import com.zenvitix.infoboard.model.Media
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * target, extra and payload are untyped. Their meaning depends on kind, and a mismatched type
 * surfaces as a ClassCastException in create.
 */
class MediaTaskLambda(
    val target: Any?,
    val extra: Serializable?,
    val payload: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Reorders the arguments so that context becomes target, mediaUrl becomes extra and mediaKey
     * becomes payload, and fixes kind at 2.
     */
    constructor(mediaUrl: String, mediaKey: String, context: Context, completion: Continuation<Any?>?) :
        this(context, mediaUrl, mediaKey, completion, 2)

    /**
     * Kind 0 always yields Unit. Other kinds return whatever invokeSuspend produces: a Triple for
     * kind 1 or a Boolean for the rest.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val scope = p1
        return when (kind) {
            0 -> {
                create(scope, null).invokeSuspend(Unit)
                Unit
            }
            1 -> create(scope, null).invokeSuspend(Unit)
            else -> create(scope, null).invokeSuspend(Unit)
        }
    }

    /**
     * The else branch passes extra, payload and target back through the secondary constructor,
     * which keeps them in their slots but sets kind to 2 whatever the original kind was.
     */
    fun create(value: Any?, completion: Continuation<Any?>?): MediaTaskLambda = when (kind) {
        0 -> MediaTaskLambda(target as File, extra as String, payload as String, completion, 0)
        1 -> MediaTaskLambda(target as PlaybackController, extra as AtomicBoolean, payload as Media, completion, 1)
        else -> MediaTaskLambda(extra as String, payload as String, target as Context, completion)
    }

    fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> {
            val rotateMarker = extra as String
            val dir = target as File
            // Any exception from rotation or appending is swallowed, and the branch still returns
            // Unit.
            try {
                val file = File(dir, "Signage_3_LogFile.txt")
                // Rotation starts only above 5 * 1024 * 1024 = 5,242,880 bytes. The old backup is
                // deleted first so the rename has a free target.
                if (file.exists() && file.length() > 5 * 1024 * 1024) {
                    val backup = File(dir, "Signage_3_LogFile.txt.bak")
                    if (backup.exists()) backup.delete()
                    if (file.renameTo(backup)) {
                        File(dir, "Signage_3_LogFile.txt").writeText(rotateMarker + "  --- Log rotated ---\n")
                    } else {
                        // If the rename fails, the file is overwritten in place with the marker
                        // line. Either path leaves a file that starts with the rotation marker.
                        file.writeText(rotateMarker + "  --- Log rotated (in-place) ---\n")
                    }
                }
                // Written after any rotation, so the payload follows the marker line in a freshly
                // rotated file.
                file.appendText(payload as String)
            } catch (_: Exception) {
            }
            Unit
        }
        1 -> {
            val slot = target as PlaybackController
            val firstFrameSeen = extra as AtomicBoolean
            val media = payload as Media
            // Marks the first frame only once, and only while the slot is live, the player is ready, play
            // is requested, position is past zero and the player container is visible.
            if (!slot.released && !firstFrameSeen.get() && slot.player.getPlaybackState() == Player.STATE_READY &&
                slot.player.getPlayWhenReady() && slot.player.getCurrentPosition() > 0L &&
                slot.playerContainer.getVisibility() == View.VISIBLE
            ) {
                // The flag makes later calls skip logging, even when every condition still holds.
                firstFrameSeen.set(true)
                AppLogger.log("[VIDEO] [FirstFrame] fallback: position=" + slot.player.getCurrentPosition() + "ms for " + media.name)
            }
            // Returned whether or not a frame was marked. The values are read again here, so they
            // can differ from the ones just checked.
            Triple(
                slot.player.getCurrentPosition(),
                slot.player.getPlaybackState(),
                slot.player.getPlayWhenReady()
            )
        }
        else -> {
            val mediaKey = payload as String?
            val mediaUrl = extra as String
            // A blank URL or a null or blank key returns false without making a request.
            if (mediaUrl.isBlank() || mediaKey == null || mediaKey.isBlank()) {
                false
            } else {
                try {
                    // Using the application context ties the request to the app's lifecycle rather
                    // than to a screen.
                    val requestManager = Glide.with((target as Context).applicationContext)
                    val requestBuilder = requestManager.downloadOnly()
                        .load(glideImageLoadModel(mediaUrl, mediaKey))
                        .skipMemoryCache(true)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    // Blocking download into a future target at the original size
                    val futureTarget = requestBuilder.submit()
                    // get() blocks the calling thread until the download finishes. A failed
                    // download throws and is reported as false.
                    futureTarget.get() != null
                } catch (_: Exception) {
                    false
                }
            }
        }
    }
}
