package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster implements Callback {
   public final CompletableFailure target;

   public MainThreadPoster(CompletableFailure target) {
      this.target = target;
   }

   @Override
   public final void onPlaybackReady(i21 lifecycle, Listener2 listener) {
      // Posts to the main looper whichever thread delivered the callback; this path sends
      // MainThreadTask mode 1, the drawable path mode 0.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new MainThreadTask(this.target, 1));
   }

   @Override
   public final void onDrawableReady(Object resource, int state, Object model) {
      Drawable drawable = (Drawable)resource;
      if (state == 0) {
         throw null;
      } else {
         Handler handler = new Handler(Looper.getMainLooper());
         handler.post(new MainThreadTask(this.target, 0));
      }
   }
}
