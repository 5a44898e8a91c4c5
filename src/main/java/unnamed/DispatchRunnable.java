/*
 * Each instance stores a kind plus two untyped references, and run switches on kind to cast them
 * and make one call. The cast types for each kind are therefore the contract between whoever
 * builds the runnable and run. Most kinds forward straight to a listener, callback or static
 * helper. A few add ordering guarantees, such as finally blocks, a lock or a membership check. The
 * second constructor always produces kind 9, which removes a pending operation from a list and
 * applies its final state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.CancellationSignal;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.work.impl.WorkManagerImpl;

import com.zenvitix.infoboard.ui.MainActivity;

import unnamed.DispatchEvent.Dispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.selects.SelectInstance;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.CancelWorkRunnable;
import kotlin.jvm.internal.Ref.ObjectRef;

// Runs one of several deferred actions, selected by kind, on a target and an argument.
public final class DispatchRunnable implements Runnable {
   /**
    * Values 0 to 28 each have their own case in run; any other value, negatives included, reaches
    * the default.
    */
   public final int kind;
   /**
    * Both references are cast in run to types fixed by kind, so a mismatch surfaces as
    * ClassCastException when run executes, not at construction.
    */
   public final Object target;
   public final Object argument;

   /**
    * The kind is the middle parameter, between target and argument.
    */
   public DispatchRunnable(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Fixes kind 9, with the list as target and the operation as argument, for the removal done in
    * case 9.
    */
   public DispatchRunnable(ArrayList operations, PendingOperation operation, CancellationSignal signal) {
      this.kind = 9;
      this.target = operations;
      this.argument = operation;
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0:
         AdsTimelineNotifier.notifyTimelineChanged((AdsTimelineNotifier)this.target, (Timeline)this.argument);
         break;
      // Hands the event to the dispatcher on whichever thread runs this runnable.
      case 1:
         ((Dispatcher)this.target).dispatch((DispatchEvent)this.argument);
         break;
      case 2:
         SerialTaskQueue queue = (SerialTaskQueue)this.target;
         Runnable task = (Runnable)this.argument;

         // The finally block makes the queue schedule its next task even when this one throws, so
         // a failing task cannot stall it; the exception still leaves run.
         try {
            task.run();
         } finally {
            queue.scheduleNext();
         }
         break;
      case 3:
         AudioManagerCompat.getAudioManager((Context)this.target);
         ((ConditionVariable)this.argument).open();
         break;
      case 4:
         ((CodecParameters.Listener)this.target).onCodecParametersChanged((CodecParameters)this.argument);
         break;
      case 5:
         ((AudioRendererEventListener.EventDispatcher)this.target).decoderReleased((String)this.argument);
         break;
      case 6:
         ((BackgroundThreadStateHandler)this.target).setStateInBackground(this.argument);
         break;
      case 7:
         WorkManagerImpl scheduler = (WorkManagerImpl)this.target;
         // The UUID is turned into a string and parsed back, which gives an equal UUID, before it
         // goes with the WorkManagerImpl to CancelWorkRunnable.forId.
         String requestId = ((UUID)this.argument).toString();
         CancelWorkRunnable.forId(UUID.fromString(requestId), scheduler);
         break;
      case 8:
         // Listeners are called one by one in list order, each with the holder's element.
         Iterable valueListeners = (List)this.target;
         ObjectRef holder = (ObjectRef)this.argument;
         Iterator valueListenerIterator = valueListeners.iterator();

         while(valueListenerIterator.hasNext()) {
            ConstraintListener valueListener = (ConstraintListener)valueListenerIterator.next();
            // holder.element is read again for each listener. A change made by one listener is seen
            // by the ones after it.
            valueListener.onConstraintChanged(holder.element);
         }
         break;
      case 9:
         ArrayList operations = (ArrayList)this.target;
         PendingOperation operation = (PendingOperation)this.argument;
         // The contains check turns a repeat run, or a run after the operation was already removed
         // elsewhere, into a no-op, so the final state is applied at most once per removal.
         if (operations.contains(operation)) {
            int finalState = operation.finalState;
            operations.remove(operation);
            View operationView = operation.owner.view;
            PendingOperation.applyState(finalState, operationView);
         }
         break;
      case 10:
         SlideshowController controller = (SlideshowController)this.target;
         VideoSize videoSize = (VideoSize)this.argument;
         // Nothing is logged once the controller is released or while mediaView is not a
         // PlayerView; the instanceof test yields null for any other view.
         if (!controller.released) {
            View mediaView = controller.mediaView;
            Object candidate;
            if (mediaView instanceof PlayerView) {
               candidate = mediaView;
            } else {
               candidate = null;
            }

            PlayerView playerView = (PlayerView)candidate;
            if(playerView != null) {
               View surface = playerView.getVideoSurfaceView();
               String surfaceInfo = "none";
               // Without a surface view the text stays none; otherwise it reads like
               // SurfaceView:1920x1080, the class's simple name followed by width and height.
               if (surface != null) {
                  StringBuilder surfaceBuilder = new StringBuilder();
                  surfaceInfo = surfaceBuilder.append(surface.getClass().getSimpleName()).append(":").append(surface.getWidth()).append("x").append(surface.getHeight()).toString();
               }

               DisplayMetrics dm = playerView.getResources().getDisplayMetrics();
               int viewWidth = playerView.getWidth();
               int viewHeight = playerView.getHeight();
               int displayWidth = dm.widthPixels;
               int displayHeight = dm.heightPixels;
               int videoWidth = videoSize.width;
               int videoHeight = videoSize.height;
               float pixelRatio = videoSize.pixelWidthHeightRatio;
               StringBuilder layoutMessage = new StringBuilder();
               // Produces one line such as EVENT: [LayoutSize] PlayerView: 1920x1080 videoSurface:
               // SurfaceView:1920x1080 Display: 1920x1080 VideoSize: 1280x720 par=1.0.
               AppLogger.log(layoutMessage.append("EVENT: ").append("[LayoutSize] PlayerView: ").append(viewWidth).append("x").append(viewHeight).append(" videoSurface: ").append(surfaceInfo).append(" Display: ").append(displayWidth).append("x").append(displayHeight).append(" VideoSize: ").append(videoWidth).append("x").append(videoHeight).append(" par=").append(pixelRatio).toString());
               StringBuilder layerMessage = new StringBuilder();
               // Requires webBinding.view to be a WebView; the PlayerView cast on mediaView holds
               // because of the instanceof check above.
               layerMessage = layerMessage.append("EVENT: ").append("[LayerState] webView.visibility=").append(((WebView)controller.webBinding.view).getVisibility()).append(" webView.alpha=").append(((WebView)controller.webBinding.view).getAlpha()).append(" playerView.visibility=").append(((PlayerView)controller.mediaView).getVisibility());
               AppLogger.log(layerMessage.toString());
            }
         }
         break;
      case 11:
         PrepareErrorNotifier.reportError((PrepareErrorNotifier)this.target, (IOException)this.argument);
         break;
      // Target and argument swap roles here: the helper is the target and the callback is the
      // argument, and onPrepared is passed false.
      case 12:
         ((DownloadHelper.Callback)this.argument).onPrepared((DownloadHelper)this.target, false);
         break;
      // Resumes the continuation with Unit on the thread running this runnable, instead of going
      // through the dispatcher's dispatch.
      case 13:
         ((CancellableContinuation)this.target).resumeUndispatched((CoroutineDispatcher)this.argument, Unit.INSTANCE);
         break;
      case 14:
         ((InputFormatListener)this.target).onInputFormatChanged((FormatHolder)this.argument);
         break;
      case 15:
         MediaMetricsListener.reportTrackChangeEvent((MediaMetricsListener)this.target, (TrackChangeEvent)this.argument);
         break;
      // Kinds 15 to 19 each pass one android.media.metrics event type to its matching static
      // report helper on MediaMetricsListener.
      case 16:
         MediaMetricsListener.reportNetworkEvent((MediaMetricsListener)this.target, (NetworkEvent)this.argument);
         break;
      case 17:
         MediaMetricsListener.reportPlaybackErrorEvent((MediaMetricsListener)this.target, (PlaybackErrorEvent)this.argument);
         break;
      case 18:
         MediaMetricsListener.reportPlaybackMetrics((MediaMetricsListener)this.target, (PlaybackMetrics)this.argument);
         break;
      case 19:
         MediaMetricsListener.reportPlaybackStateEvent((MediaMetricsListener)this.target, (PlaybackStateEvent)this.argument);
         break;
      case 20:
         ((Consumer)this.target).accept((MediaSourceEventListener)this.argument);
         break;
      case 21:
         NetworkTypeReceiver.register((NetworkTypeReceiver)this.target, (Context)this.argument);
         break;
      case 22:
         LicenseRequest.b((OfflineLicenseHelper)this.target, (LicenseRequest)this.argument);
         break;
      // Offers Unit as the result for the select clause identified by argument.
      case 23:
         ((SelectInstance)this.target).trySelect(this.argument, Unit.INSTANCE);
         break;
      case 24:
         ArtworkImage.show((ArtworkImage)this.target, (Bitmap)this.argument);
         break;
      case 25:
         MainActivity activity = (MainActivity)this.target;
         CountDownLatch latch = (CountDownLatch)this.argument;

         // The latch counts down in finally, so a thread awaiting it is released whether teardown
         // returns or throws.
         try {
            activity.teardown();
         } finally {
            latch.countDown();
         }
         break;
      case 26:
         PreloadPreparedNotifier.notifyPrepared((PreloadPreparedNotifier)this.target, (Timeline)this.argument);
         break;
      case 27:
         WorkProcessor processor = (WorkProcessor)this.target;
         WorkGenerationalId workId = (WorkGenerationalId)this.argument;
         // Listeners are called while processor.lock is held, so the list is read under the lock
         // and each listener runs inside it; every listener gets the id and false.
         synchronized(processor.lock) {
            Iterator completionIterator = ((ArrayList)processor.listeners).iterator();

            while(completionIterator.hasNext()) {
               CompletionListener completionListener = (CompletionListener)completionIterator.next();
               completionListener.onCompleted(workId, false);
            }
         }
         break;
      case 28:
         ((ResourcesCompat.FontCallback)this.target).onFontRetrieved((Typeface)this.argument);
         break;
      // Every kind above 28 lands here, so target must be a PendingUpdate.
      default:
         PendingUpdate.markDone((PendingUpdate)this.target, this.argument);
      }

   }
}
