package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.zenvitix.infoboard.model.Media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * The playback controller's views, player and state as the player pieces read them, and the
 * steps they call, also in the static form the compiled code uses. PlaybackController is the
 * controller.
 */
public abstract class SlideshowController {
    public Job job;
    public final Context appContext;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final FrameLayout playerContainer;
    public final PlayerView mediaView;
    public final View webOverlay;
    public final WebViewHolder webBinding;
    public final Function2<TransitionInfo, Boolean, Unit> statusFlow;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExoPlayer player;
    public volatile boolean released;
    public boolean pendingSkip;
    public boolean playbackActive;
    /** Start of the current expired-URL refresh window (elapsed realtime). */
    public long mediaTimingMillis;
    public int urlRefreshCount;
    public boolean lastOffline;
    public boolean offlineWarning;
    /** The cache size (MB) last written to the log. */
    public Long lastMediaId;
    /** The fully-cached flag of the last cache report. */
    public Boolean lastQuick;
    /** When the last cache-pressure warning was logged. */
    public long transitionStartMillis;
    /** Which image slot gets the next image: false the primary, true the secondary. */
    public boolean slotToggle;
    /** Content is on screen: refreshes the watchdog's view clock. */
    public Function0<Unit> updateGate;
    /** Media URLs expired: fetches the playlist again for fresh ones. */
    public Function0<Unit> loaderGate;
    /** Whether the WebView holds the page of the upcoming item, which a release keeps. */
    public Function0<Boolean> timerGate;

    protected SlideshowController(Context appContext, ImageView primaryImage, ImageView secondaryImage, FrameLayout playerContainer,
            PlayerView mediaView, View webOverlay, WebViewHolder webBinding, Function2<TransitionInfo, Boolean, Unit> statusFlow) {
        this.appContext = appContext;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.playerContainer = playerContainer;
        this.mediaView = mediaView;
        this.webOverlay = webOverlay;
        this.webBinding = webBinding;
        this.statusFlow = statusFlow;
    }

    public abstract void start();

    public abstract long cachedBytes(SimpleCache cache, String key);

    public abstract void recordError(Media media, String reason);

    public abstract void hardReset();

    public abstract void releaseWebView(boolean restoring);

    public abstract void clearImages();

    public abstract void rebindPlayerView();

    public static long cachedBytes(SlideshowController controller, SimpleCache cache, String key) {
        return controller.cachedBytes(cache, key);
    }

    public static void recordError(SlideshowController controller, Media media, String reason) {
        controller.recordError(media, reason);
    }

    public static void hardReset(SlideshowController controller) {
        controller.hardReset();
    }

    public static void releaseWebView(SlideshowController controller, Boolean restoring) {
        controller.releaseWebView(restoring);
    }

    public static void clearImages(SlideshowController controller) {
        controller.clearImages();
    }
}
