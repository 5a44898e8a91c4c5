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

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

/**
 * Watches one item's playback and, on end or error, detaches itself and resumes the waiting call
 * only while it is still active.
 */
public final class VideoPlayerListener implements Player.Listener {
    public final AtomicBoolean firstFrameRendered;
    public final Media media;
    public final SlideshowController host;
    public final Ref.ObjectRef listenerHolder;
    public final CancellableContinuation continuation;

    public VideoPlayerListener(AtomicBoolean atomicBoolean, Media media, CachePreloadManager controller, Ref.ObjectRef holder, CancellableContinuation call) {
        this.firstFrameRendered = atomicBoolean;
        this.media = media;
        this.host = controller;
        this.listenerHolder = holder;
        this.continuation = call;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 4 is Player.STATE_ENDED. Both listeners are detached before resuming, so no
        // further callbacks arrive for this item.
        if (state == 4) {
            Ref.ObjectRef holder = this.listenerHolder;
            Player.Listener listener = (Player.Listener) holder.element;
            // The held listener is removed once and its slot cleared, so a later end or error
            // skips it.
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
        Integer num;
        Throwable th = playbackException;
        AppLogger.log("ERROR: " + ("[VIDEO] error: " + this.media.getName() + " code=" + playbackException.errorCode));
        // Walks the cause chain to the first InvalidResponseCodeException. The status stays null
        // if no cause is one.
        Throwable th2 = th;
        while (true) {
            if (th2 == null) {
                num = null;
                break;
            } else if (th2 instanceof HttpDataSource.InvalidResponseCodeException) {
                num = Integer.valueOf(((HttpDataSource.InvalidResponseCodeException) th2).responseCode);
                break;
            } else {
                th2 = th2.getCause();
            }
        }
        Integer valueOf = num;
        if (valueOf != null) {
            int i = valueOf;
            // Only 401, 403 and 410 lead to a refresh attempt. Every code still falls through to
            // the error handling below.
            int[] iArr = {401, 403, 410};
            int i2 = -1;
            int i3 = 0;
            while (true) {
                if (i3 >= 3) {
                    break;
                } else if (i == iArr[i3]) {
                    i2 = i3;
                    break;
                } else {
                    i3++;
                }
            }
            if ((i2 >= 0 ? 1 : 0) != 0) {
                SlideshowController controller = this.host;
                Media media2 = this.media;
                // Refresh applies only to "file" items that are videos.
                if (FontCallback.areEqual(media2.getType(), "file") && media2.isVideo()) {
                    Object obj;
                    try {
                        // A path that fails to parse yields a null scheme instead of throwing. The
                        // scheme is lowered so "HTTPS" matches too.
                        String scheme = Uri.parse(media2.getPath()).getScheme();
                        if (scheme != null) {
                            obj = scheme.toLowerCase(Locale.ROOT);
                        } else {
                            obj = null;
                        }
                    } catch (Throwable th3) {
                        obj = new ResultFailure(th3);
                    }
                    Object obj2 = obj;
                    if (obj2 instanceof ResultFailure) {
                        obj2 = null;
                    }
                    String str = (String) obj2;
                    // Only remote videos can have an expired URL refreshed
                    if (FontCallback.areEqual(str, "http") || FontCallback.areEqual(str, "https")) {
                        int[] iArr2 = {401, 403, 410};
                        int i4 = -1;
                        int i5 = 0;
                        while (true) {
                            if (i5 >= 3) {
                                break;
                            } else if (i == iArr2[i5]) {
                                i4 = i5;
                                break;
                            } else {
                                i5++;
                            }
                        }
                        if ((i4 >= 0 ? 1 : 0) != 0) {
                            // At most 3 refresh requests per 10-minute window
                            long nowMs = SystemClock.elapsedRealtime();
                            long j = controller.mediaTimingMillis;
                            // A zero timestamp means no window has started. A window older than
                            // 600000 ms restarts with the count at 0.
                            if (j == 0 || nowMs - j > 600000) {
                                controller.urlRefreshCount = 0;
                                controller.mediaTimingMillis = nowMs;
                            }
                            // Example: a fourth 403 inside one window only logs the cap and
                            // triggers nothing.
                            if (controller.urlRefreshCount < 3) {
                                int id = media2.getId();
                                String name = media2.getName();
                                // The logged counter is 1-based, so the first refresh prints 1/3.
                                AppLogger.log("ERROR: " + ("[URLExpiry] Video HTTP " + i + " for id=" + id + " name=" + name + ", refresh requested (" + (controller.urlRefreshCount + 1) + "/3)"));
                                controller.loaderGate.invoke();
                                controller.urlRefreshCount++;
                            } else {
                                int id2 = media2.getId();
                                String name2 = media2.getName();
                                AppLogger.log("ERROR: " + ("[URLExpiry] Video HTTP " + i + " for id=" + id2 + " name=" + name2 + ", refresh cap reached — skipping"));
                            }
                        }
                    }
                }
            }
        }
        // Runs for every error, refreshed or not. It records the error, flags a skip, detaches the
        // listeners and empties the player.
        SlideshowController.recordError(this.host, this.media, "player_error_" + playbackException.errorCode);
        this.host.pendingSkip = true;
        Ref.ObjectRef holder = this.listenerHolder;
        Player.Listener listener = (Player.Listener) holder.element;
        if (listener != null) {
            this.host.player.removeListener(listener);
            holder.element = null;
        }
        this.host.player.removeListener(this);
        // The player is stopped and emptied before the waiting call resumes.
        this.host.player.stop();
        this.host.player.clearMediaItems();
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        this.firstFrameRendered.set(true);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Log.d("SignageApp", AppLogger.format("[VideoSize] id=" + this.media.getId() + " " + videoSize.width + "x" + videoSize.height + " par=" + videoSize.pixelWidthHeightRatio));
        // Zero sizes are ignored. A real size is posted to the main thread and also marks the
        // first frame as rendered.
        if (videoSize.width > 0 && videoSize.height > 0) {
            this.host.mainHandler.post(new DispatchRunnable(this.host, 10, videoSize));
            this.firstFrameRendered.set(true);
        }
    }
}
