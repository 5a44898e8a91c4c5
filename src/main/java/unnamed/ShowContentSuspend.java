/*
 * Switches a slideshow from player content to an image overlay as a coroutine body. Unless the
 * controller is released, it hides the player container and may release the web view. It stops
 * playback, then resets the overlay and completes a deferred with true so waiters can continue.
 * invoke builds a fresh copy through create and runs the body at once, as it never suspends.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.Player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

public final class ShowContentSuspend extends SuspendLambda implements SuspendBlock {

    public final ImageView contentView;
    public final CompletableDeferred flow;

    public final SlideshowController manager;
    public final ImageView overlayView;
    public final boolean restoring;

    public ShowContentSuspend(SlideshowController slideshowController, boolean restoring, ImageView overlayView, ImageView contentView, CompletableDeferred flow,
                               Continuation continuation) {
        super(2, continuation);
        this.manager = slideshowController;
        this.restoring = restoring;
        this.overlayView = overlayView;
        this.contentView = contentView;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on a new instance carrying the same controller, flag, views and deferred,
        // and the result is always Unit.
        ShowContentSuspend lambda = (ShowContentSuspend) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowContentSuspend(this.manager, this.restoring, this.overlayView, this.contentView, this.flow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SlideshowController slideshowController = this.manager;
        // After release nothing is touched and the deferred stays uncompleted, so anything
        // awaiting it keeps waiting.
        if (!slideshowController.released) {
            slideshowController.playerContainer.setVisibility(View.GONE);
            // When restoring, the web view is kept; otherwise it is released with the value
            // currently returned by timerGate.
            if (!this.restoring) {
                SlideshowController controller = this.manager;
                controller.releaseWebView((Boolean) controller.timerGate.invoke());
            }
            SlideshowController controller = this.manager;
            // Only one stop path runs: a hard reset when playback was marked active, with the flag
            // cleared first, or else a plain stop that also empties the player's queue.
            if (controller.playbackActive) {
                controller.playbackActive = false;
                SlideshowController.hardReset(controller);
            } else {
                Player player = controller.player;
                player.stop();
                player.clearMediaItems();
            }
            // Cancelling a running animation first keeps it from overwriting the alpha set next.
            this.overlayView.animate().cancel();
            this.overlayView.setAlpha(0f);
            this.overlayView.setVisibility(View.VISIBLE);
            // The overlay stays transparent only while the content is visible with alpha at least
            // 0.1; for example content alpha 0.05, or a hidden content view, makes the overlay
            // fully opaque.
            if (this.contentView.getVisibility() != View.VISIBLE || this.contentView.getAlpha() < 0.1f) {
                this.overlayView.setAlpha(1f);
            }
            // The check skips completing when another path has already completed the deferred.
            if (!this.flow.isCompleted()) {
                this.flow.complete(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
