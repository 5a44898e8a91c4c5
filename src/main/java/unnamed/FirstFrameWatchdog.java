/*
 * Runs once as a coroutine block that checks whether the video the SlideshowController is playing
 * has made progress. It may mark the first frame through a playback-state fallback, and it hides
 * the web overlay once any progress is seen. If there is no progress, it sets pendingSkip and
 * cancels the shared continuation so the waiting code can move on. All state comes from the
 * captured controller, flag, media and continuation, which create copies into each new instance.
 */
package unnamed;

import androidx.media3.common.VideoSize;

import com.zenvitix.infoboard.model.Media;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class FirstFrameWatchdog extends SuspendLambda implements SuspendBlock {
   public final SlideshowController controller;
   /**
    * Set to true here by the fallback check, so the progress test below and any later reads see
    * it.
    */
   public final AtomicBoolean firstFrameFlag;
   public final Media media;
   /**
    * Used only in the skip log message, and copied into new instances by create.
    */
   public final long timeoutMs;
   /**
    * Cancelled with a null cause to end the caller's wait when the video is skipped.
    */
   public final CancellableContinuation continuation;

   public FirstFrameWatchdog(long timeoutMs, Continuation completion, SlideshowController controller, CancellableContinuation continuation, Media media, AtomicBoolean firstFrameFlag) {
      // Arity 2 matches invoke(scope, completion).
      super(2, completion);
      this.controller = controller;
      this.firstFrameFlag = firstFrameFlag;
      this.media = media;
      this.timeoutMs = timeoutMs;
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance and runs its body directly; invokeSuspend never suspends, so all
      // its work is done when this returns Unit.
      FirstFrameWatchdog watchdog = (FirstFrameWatchdog)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      watchdog.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SlideshowController controller = this.controller;
      AtomicBoolean firstFrameFlag = this.firstFrameFlag;
      Media media = this.media;
      long timeoutMs = this.timeoutMs;
      CancellableContinuation continuation = this.continuation;
      FirstFrameWatchdog watchdog = new FirstFrameWatchdog(timeoutMs, completion, controller, continuation, media, firstFrameFlag);
      return watchdog;
   }

   // Checks whether playback has made progress; hides the overlay once a frame is shown
   // and skips the video if nothing has played.
   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      ResultKt.throwOnFailure(result);

      // Once the controller is released, nothing is checked, logged or changed.
      if (!this.controller.released) {
         boolean rendered = this.firstFrameFlag.get();
         String message;
         // Fallback for a missed first-frame signal: state 3 (READY), playWhenReady true, a
         // position past 0 and the player container VISIBLE (0) together count as a rendered
         // frame.
         if (!rendered && this.controller.player.getPlaybackState() == 3 && this.controller.player.getPlayWhenReady() && this.controller.player.getCurrentPosition() > 0L && this.controller.playerContainer.getVisibility() == 0) {
            this.firstFrameFlag.set(true);
            message = "[VIDEO] [FirstFrame] fallback: position=" + this.controller.player.getCurrentPosition() + "ms for " + this.media.getName();
            AppLogger.log(message);
         }

         VideoSize videoSize = this.controller.player.getVideoSize();
         boolean hasProgress;
         // Any one test is enough: position 50 ms with a 1920x1080 video size counts as progress,
         // while position 50 ms with size 0x0 and the flag unset does not.
         if (this.firstFrameFlag.get() || this.controller.player.getCurrentPosition() > 80L || videoSize.width > 0 && videoSize.height > 0) {
            hasProgress = true;
         } else {
            hasProgress = false;
         }

         if (hasProgress && this.controller.webOverlay.getVisibility() == 0) {
            message = "[VIDEO] [FirstFrame] overlay fail-safe triggered (monitorJob)";
            AppLogger.log(message);
            // 8 is GONE; alpha is also zeroed, so the overlay stays invisible if only its
            // visibility is restored.
            this.controller.webOverlay.setVisibility(8);
            this.controller.webOverlay.setAlpha(0.0F);
            if (!this.controller.released) {
               this.controller.updateGate.invoke();
            }
         }

         // Skips only with no progress, not ENDED (4), and position exactly 0; pendingSkip is set
         // before the wait is ended (its continuation cancelled; the waiter then checks pendingSkip).
         if (!hasProgress && this.controller.player.getPlaybackState() != 4 && this.controller.player.getCurrentPosition() == 0L) {
            message = "[VIDEO] No progress after " + this.timeoutMs + "ms — skipping " + this.media.getName() + " state=" + this.controller.player.getPlaybackState();
            AppLogger.log("ERROR: ".concat(message));
            this.controller.pendingSkip = true;
            this.continuation.cancel(null);
         }
      }

      return unit;
   }
}
