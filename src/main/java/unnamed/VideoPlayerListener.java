/*
 * Watches playback of one media item and resumes the waiting coroutine when playback ends or
 * fails. Both exits remove the companion listener stored in listenerHolder, clear that holder and
 * remove this listener. They then resume only if the continuation is still active, so a late
 * callback cannot resume it twice. Errors also mark the host to skip, stop the player, and may
 * request a rate-limited URL refresh for remote videos. Size and first-frame events set the shared
 * firstFrameRendered flag.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.HttpDataSource;

import com.zenvitix.infoboard.model.Media;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Result.Failure;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class VideoPlayerListener implements Player.Listener {
    /**
     * Shared with the creator of this listener; it is set when a frame renders or a positive video
     * size arrives, and is never reset here.
     */
    public final AtomicBoolean firstFrameRendered;
    public final Media media;
    public final SlideshowController host;
    /**
     * Holds a second listener attached for the same item; it is nulled after removal so that
     * listener is removed only once.
     */
    public final Ref.ObjectRef listenerHolder;
    public final CancellableContinuation continuation;

    public VideoPlayerListener(AtomicBoolean atomicBoolean, Media media, PlaybackController controller, Ref.ObjectRef holder, CancellableContinuation call) {
        this.firstFrameRendered = atomicBoolean;
        this.media = media;
        this.host = controller;
        this.listenerHolder = holder;
        this.continuation = call;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 4 is Player.STATE_ENDED; every other state change is ignored.
        if (state == 4) {
            Ref.ObjectRef holder = this.listenerHolder;
            Player.Listener listener = (Player.Listener) holder.element;
            if (listener != null) {
                this.host.player.removeListener(listener);
                holder.element = null;
            }
            this.host.player.removeListener(this);
            if (this.continuation.isActive()) {
                this.continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Integer responseCode;
        Throwable error = playbackException;
        AppLogger.log("ERROR: " + ("[VIDEO] error: " + this.media.getName() + " code=" + playbackException.errorCode));
        Throwable cause = error;
        // Walks the cause chain to the first HTTP response-code exception; responseCode stays null
        // if the chain has none.
        while (true) {
            if (cause == null) {
                responseCode = null;
                break;
            } else if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                responseCode = Integer.valueOf(((HttpDataSource.InvalidResponseCodeException) cause).responseCode);
                break;
            } else {
                cause = cause.getCause();
            }
        }
        Integer status = responseCode;
        if (status != null) {
            int statusCode = status;
            // Only these statuses lead into the refresh logic; for example, a 404 or 500 skips it
            // but still reaches the common error handling below.
            int[] refreshCodes = {401, 403, 410};
            int codeIndex = -1;
            int index = 0;
            while (true) {
                if (index >= 3) {
                    break;
                } else if (statusCode == refreshCodes[index]) {
                    codeIndex = index;
                    break;
                } else {
                    index++;
                }
            }
            if ((codeIndex >= 0 ? 1 : 0) != 0) {
                SlideshowController controller = this.host;
                Media media2 = this.media;
                // The refresh applies only to video media of type "file"; any other item goes
                // straight to the common error handling.
                if (Intrinsics.areEqual(media2.getType(), "file") && media2.isVideo()) {
                    Object parsed;
                    try {
                        String scheme = Uri.parse(media2.getPath()).getScheme();
                        if (scheme != null) {
                            parsed = scheme.toLowerCase(Locale.ROOT);
                        } else {
                            parsed = null;
                        }
                    } catch (Throwable parseError) {
                        parsed = new Failure(parseError);
                    }
                    Object schemeOrFailure = parsed;
                    if (schemeOrFailure instanceof Failure) {
                        schemeOrFailure = null;
                    }
                    String lowerScheme = (String) schemeOrFailure;
                    // Only remote videos can have an expired URL refreshed
                    if (Intrinsics.areEqual(lowerScheme, "http") || Intrinsics.areEqual(lowerScheme, "https")) {
                        // The same status set as above, checked again inside the scheme branch.
                        int[] remoteRefreshCodes = {401, 403, 410};
                        int remoteCodeIndex = -1;
                        int remoteIndex = 0;
                        while (true) {
                            if (remoteIndex >= 3) {
                                break;
                            } else if (statusCode == remoteRefreshCodes[remoteIndex]) {
                                remoteCodeIndex = remoteIndex;
                                break;
                            } else {
                                remoteIndex++;
                            }
                        }
                        if ((remoteCodeIndex >= 0 ? 1 : 0) != 0) {
                            // At most 3 refresh requests per 10-minute window
                            long nowMs = SystemClock.elapsedRealtime();
                            long windowStart = controller.mediaTimingMillis;
                            // A zero start means no window exists yet; otherwise the window
                            // restarts once more than 600000 ms (ten minutes) have passed. For
                            // example, refreshes at 0, 2 and 5 minutes use up the cap, a fourth at
                            // 9 minutes is skipped, and one at 11 minutes resets the count and is
                            // allowed.
                            if (windowStart == 0 || nowMs - windowStart > 600000) {
                                controller.urlRefreshCount = 0;
                                controller.mediaTimingMillis = nowMs;
                            }
                            if (controller.urlRefreshCount < 3) {
                                int id = media2.getId();
                                String name = media2.getName();
                                AppLogger.log("ERROR: " + ("[URLExpiry] Video HTTP " + statusCode + " for id=" + id + " name=" + name + ", refresh requested (" + (controller.urlRefreshCount + 1) + "/3)"));
                                // The count rises only after loaderGate returns, so the first
                                // request logs 1/3, and a throwing call leaves the count
                                // unchanged.
                                controller.loaderGate.invoke();
                                controller.urlRefreshCount++;
                            } else {
                                int id = media2.getId();
                                String name = media2.getName();
                                AppLogger.log("ERROR: " + ("[URLExpiry] Video HTTP " + statusCode + " for id=" + id + " name=" + name + ", refresh cap reached — skipping"));
                            }
                        }
                    }
                }
            }
        }
        // Runs for every error, whether a refresh was requested or not. It records the error with
        // the player code, sets pendingSkip, and stops and empties the player before the
        // continuation resumes.
        SlideshowController.recordError(this.host, this.media, "player_error_" + playbackException.errorCode);
        this.host.pendingSkip = true;
        Ref.ObjectRef holder = this.listenerHolder;
        Player.Listener listener = (Player.Listener) holder.element;
        if (listener != null) {
            this.host.player.removeListener(listener);
            holder.element = null;
        }
        this.host.player.removeListener(this);
        this.host.player.stop();
        this.host.player.clearMediaItems();
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Only sets the flag; it does not resume the continuation.
        this.firstFrameRendered.set(true);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Log.d("SignageApp", AppLogger.format("[VideoSize] id=" + this.media.getId() + " " + videoSize.width + "x" + videoSize.height + " par=" + videoSize.pixelWidthHeightRatio));
        // A zero width or height neither posts an update nor sets the flag.
        if (videoSize.width > 0 && videoSize.height > 0) {
            // Hands the host, the code 10 and the size to DispatchRunnable on the main handler's
            // thread.
            this.host.mainHandler.post(new DispatchRunnable(this.host, 10, videoSize));
            this.firstFrameRendered.set(true);
        }
    }
}
