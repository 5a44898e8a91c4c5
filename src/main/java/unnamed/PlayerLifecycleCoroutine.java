/*
 * Runs one of seventeen short actions against a PlaybackController on a coroutine; resumeLabel,
 * fixed at construction, chooses the action. create copies the label and owner into a fresh
 * instance bound to the given completion, and invoke builds that instance and runs its
 * invokeSuspend at once. invokeSuspend finishes in one step without suspending. Every action
 * rethrows a failed resume result, and all but the statistics action do nothing once the owner is
 * released. The actions hide or show the web overlay, release or reset the player or web view,
 * rebind the player view, or log resource and bandwidth figures.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import androidx.media3.common.VideoSize;

import java.util.Arrays;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

// Each resumeLabel selects one player, overlay or stats action run on the coroutine.
public final class PlayerLifecycleCoroutine extends SuspendLambda implements SuspendBlock {
    /**
     * Values 0 to 15 pick a specific action; any other value runs the last one, and create turns
     * it into 16.
     */
    public final int resumeLabel;
    public final PlaybackController owner;

    /**
     * The arity 2 given to the superclass matches invoke's two arguments, scope and completion.
     */
    public PlayerLifecycleCoroutine(int resumeLabel, Continuation continuation, PlaybackController owner) {
        super(2, continuation);
        this.resumeLabel = resumeLabel;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.resumeLabel) {
            case 0:
                return new unnamed.PlayerLifecycleCoroutine(0, completion, this.owner);
            case 1:
                return new unnamed.PlayerLifecycleCoroutine(1, completion, this.owner);
            case 2:
                return new unnamed.PlayerLifecycleCoroutine(2, completion, this.owner);
            case 3:
                return new unnamed.PlayerLifecycleCoroutine(3, completion, this.owner);
            case 4:
                return new unnamed.PlayerLifecycleCoroutine(4, completion, this.owner);
            case 5:
                return new unnamed.PlayerLifecycleCoroutine(5, completion, this.owner);
            case 6:
                return new unnamed.PlayerLifecycleCoroutine(6, completion, this.owner);
            case 7:
                return new unnamed.PlayerLifecycleCoroutine(7, completion, this.owner);
            case 8:
                return new unnamed.PlayerLifecycleCoroutine(8, completion, this.owner);
            case 9:
                return new unnamed.PlayerLifecycleCoroutine(9, completion, this.owner);
            case 10:
                return new unnamed.PlayerLifecycleCoroutine(10, completion, this.owner);
            case 11:
                return new unnamed.PlayerLifecycleCoroutine(11, completion, this.owner);
            case 12:
                return new unnamed.PlayerLifecycleCoroutine(12, completion, this.owner);
            case 13:
                return new unnamed.PlayerLifecycleCoroutine(13, completion, this.owner);
            case 14:
                return new unnamed.PlayerLifecycleCoroutine(14, completion, this.owner);
            case 15:
                return new unnamed.PlayerLifecycleCoroutine(15, completion, this.owner);
            default:
                return new unnamed.PlayerLifecycleCoroutine(16, completion, this.owner);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.resumeLabel) {
            case 0:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                return ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 15:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((unnamed.PlayerLifecycleCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Stays null unless label 14 actually logs a bandwidth line.
        Unit result = null;
        switch (this.resumeLabel) {
            case 0:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    // Cancels the overlay animation first so a running fade cannot keep changing
                    // alpha after it is set to 0. Then it drops the layer, hides the overlay and
                    // runs updateGate.
                    if (!this.owner.released) {
                        this.owner.webOverlay.animate().cancel();
                        this.owner.webOverlay.setLayerType(0, null);
                        this.owner.webOverlay.setAlpha(0.0f);
                        this.owner.webOverlay.setVisibility(8);
                        this.owner.updateGate.invoke();
                    }
                    return unit;
                }
            case 1:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        // In Media3, playback states 1 and 4 are STATE_IDLE and STATE_ENDED. The
                        // reset is deferred only when the player is in another state and playing:
                        // state 3 with isPlaying true logs the deferral, while state 4 resets at
                        // once.
                        if (this.owner.player.getPlaybackState() != 1 && this.owner.player.getPlaybackState() != 4 && this.owner.player.isPlaying()) {
                            AppLogger.log("[HdmiRecovery] Deferred codec release \u2014 video playing, will reset on next transition");
                        } else {
                            PlaybackController.hardReset(this.owner);
                            AppLogger.log("[HdmiRecovery] Proactive codec release \u2014 player was idle");
                        }
                    }
                    return unit;
                }
            case 2:
                ResultKt.throwOnFailure(resumeResult);
                // Releases the web view, passing whatever timerGate returns now; labels 3, 6 and 7
                // do exactly the same.
                if (!this.owner.released) {
                    PlaybackController owner = this.owner;
                    PlaybackController.releaseWebView(owner, (Boolean) owner.timerGate.invoke());
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(resumeResult);
                if (!this.owner.released) {
                    PlaybackController owner = this.owner;
                    PlaybackController.releaseWebView(owner, (Boolean) owner.timerGate.invoke());
                }
                return Unit.INSTANCE;
            case 4:
                {
                    ResultKt.throwOnFailure(resumeResult);
                    Boolean videoStarted;
                    if (this.owner.released) {
                        videoStarted = Boolean.FALSE;
                    } else {
                        VideoSize videoSize = this.owner.player.getVideoSize();
                        videoSize.getClass();
                        // The video counts as started once the position passes 80 ms or the size
                        // has both sides positive. Position 50 with 0x0 gives false, position 50
                        // with 1920x1080 gives true, position 120 with 0x0 gives true; a released
                        // owner gives false.
                        videoStarted = this.owner.player.getCurrentPosition() <= 80L && (videoSize.width <= 0 || videoSize.height <= 0)
                                ? false : true;
                    }
                    return videoStarted;
                }
            case 5:
                ResultKt.throwOnFailure(resumeResult);
                if (!this.owner.released) {
                    // Hard-resets the player unless the owner is released.
                    PlaybackController.hardReset(this.owner);
                }
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(resumeResult);
                if (!this.owner.released) {
                    PlaybackController owner = this.owner;
                    PlaybackController.releaseWebView(owner, (Boolean) owner.timerGate.invoke());
                }
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(resumeResult);
                if (!this.owner.released) {
                    PlaybackController owner = this.owner;
                    PlaybackController.releaseWebView(owner, (Boolean) owner.timerGate.invoke());
                }
                return Unit.INSTANCE;
            case 8:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        // Clears images and the web view, shows the player container, then stops
                        // the player, drops its media items and detaches its surface, leaving a
                        // visible but empty player.
                        PlaybackController.clearImages(this.owner);
                        PlaybackController owner = this.owner;
                        PlaybackController.releaseWebView(owner, (Boolean) owner.timerGate.invoke());
                        this.owner.playerContainer.setVisibility(0);
                        this.owner.player.stop();
                        this.owner.player.clearMediaItems();
                        this.owner.player.clearVideoSurface();
                    }
                    return unit;
                }
            case 9:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        // Rebinds the player view; label 10 does the same.
                        this.owner.rebindPlayerView();
                    }
                    return unit;
                }
            case 10:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        this.owner.rebindPlayerView();
                    }
                    return unit;
                }
            case 11:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        PlaybackController.clearImages(this.owner);
                        this.owner.playerContainer.setVisibility(8);
                        // playbackActive decides how strong the cleanup is. When set, it is
                        // cleared before hardReset, so the next run of this action only stops the
                        // player and drops its items. The container is hidden in both cases.
                        if (this.owner.playbackActive) {
                            this.owner.playbackActive = false;
                            PlaybackController.hardReset(this.owner);
                        } else {
                            this.owner.player.stop();
                            this.owner.player.clearMediaItems();
                        }
                    }
                    return unit;
                }
            case 12:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    // Resumes the web view and its timers; WebView.resumeTimers applies to all
                    // WebViews in the process, not only this one.
                    if (!this.owner.released) {
                        ((WebView) this.owner.webBinding.view).onResume();
                        ((WebView) this.owner.webBinding.view).resumeTimers();
                    }
                    return unit;
                }
            case 13:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    // Loads a blank page to empty the view's content while keeping the view
                    // itself.
                    if (!this.owner.released) {
                        ((WebView) this.owner.webBinding.view).loadUrl("about:blank");
                    }
                    return unit;
                }
            case 14:
                {
                    ResultKt.throwOnFailure(resumeResult);
                    // Does not check released. It fills ten format arguments from a resource
                    // snapshot in the order of the format string's placeholders.
                    Object[] args = new Object[10];
                    ResourceSnapshot snapshot = ResourceSnapshot.collect(this.owner.appContext);
                    args[0] = snapshot.totalRamGb;
                    args[1] = snapshot.availableMb;
                    args[2] = snapshot.lowMemory;
                    args[3] = snapshot.thresholdMb;
                    args[4] = snapshot.diskAvailableGb;
                    args[5] = snapshot.diskTotalGb;
                    args[6] = snapshot.videoCacheMb;
                    args[7] = snapshot.videoCacheLimitMb;
                    args[8] = snapshot.imageCacheMb;
                    args[9] = snapshot.imageCacheLimitMb;
                    // String.format without a Locale uses the default locale, so decimal
                    // separators follow device settings.
                    AppLogger.log(String.format("[ResourceStats] RAM: %.2fGB | Avail: %.0fMB | Low: %b (Thresh: %.0fMB) | Disk: %.1fGB / %.1fGB | VideoCache: %.0fMB/%dMB | ImageCache: %.0fMB/%dMB",
                            Arrays.copyOf(args, 10)));
                    BandwidthMeter bandwidthMeter = BandwidthMeter.INSTANCE;
                    Context context = (Context) BandwidthMeter.appContext.get();
                    String bandwidthLine;
                    // With no context the line stays empty, is dropped below, and the action
                    // returns null instead of Unit.
                    if (context == null) {
                        bandwidthLine = "";
                    } else {
                        // Rolls the counters over if the day has changed, before the snapshot is
                        // taken.
                        bandwidthMeter.rollOverIfNewDay(context);
                        BandwidthSnapshot bandwidthSnapshot = BandwidthMeter.snapshot();
                        long imageBytes = bandwidthSnapshot.imageBytes;
                        long videoBytes = bandwidthSnapshot.videoBytes;
                        long total = videoBytes + imageBytes;
                        // getAndSet stores the new total and returns the previous one, so delta is
                        // the traffic since the last stats run. A negative delta, such as total 10
                        // MB against 50 MB carried over, is clamped to 0.
                        long delta = total - BandwidthMeter.carriedOver.getAndSet(total);
                        long sinceLast = delta < 0L ? 0L : delta;
                        // Lists at most five per-media entries, ordered by EntryComparator(1),
                        // labelled by EntryLabel(1) and separated by spaces; limit -1 means no
                        // truncation.
                        String items = CollectionsKt.joinToString(CollectionsKt.take(CollectionsKt.sortedWith(bandwidthSnapshot.perMedia.entrySet(), new EntryComparator(1)), 5), " ", "", "", -1, "...", new EntryLabel(1));
                        bandwidthLine = "[BandwidthStats] S3: total=" + BandwidthMeter.formatMegabytes(total) + " video=" + BandwidthMeter.formatMegabytes(videoBytes)
                                + " image=" + BandwidthMeter.formatMegabytes(imageBytes)
                                + " | last5min=" + BandwidthMeter.formatMegabytes(sinceLast) + " | items: " + items;
                    }
                    // Turns an empty line into null, so only a non-empty line is logged and sets
                    // the result to Unit.
                    if (bandwidthLine.length() <= 0) {
                        bandwidthLine = null;
                    }
                    if (bandwidthLine != null) {
                        AppLogger.log(bandwidthLine);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 15:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        // Hides the overlay like label 0 but leaves its layer type unchanged.
                        this.owner.webOverlay.animate().cancel();
                        this.owner.webOverlay.setAlpha(0.0f);
                        this.owner.webOverlay.setVisibility(8);
                        this.owner.updateGate.invoke();
                    }
                    return unit;
                }
            default:
                {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(resumeResult);
                    if (!this.owner.released) {
                        // Shows the overlay fully opaque, cancelling any fade first so it does not
                        // override alpha 1; updateGate is not run.
                        this.owner.webOverlay.animate().cancel();
                        this.owner.webOverlay.setAlpha(1.0f);
                        this.owner.webOverlay.setVisibility(0);
                    }
                    return unit;
                }
        }
    }
}
