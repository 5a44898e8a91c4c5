/*
 * Glide request listener that passes the load outcome to the main thread. On failure it posts a
 * MainThreadTask carrying the CompletableDeferred and code 1; on success it posts the same task
 * with code 0.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlinx.coroutines.CompletableDeferred;

public final class MainThreadPoster implements RequestListener<Drawable> {
   public final CompletableDeferred target;

   public MainThreadPoster(CompletableDeferred target) {
      this.target = target;
   }

   @Override
   public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new MainThreadTask(this.target, 1));
      // Returning false keeps Glide's normal handling, so the target still receives the error or
      // the resource.
      return false;
   }

   @Override
   public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      Drawable drawable = (Drawable)resource;
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new MainThreadTask(this.target, 0));
      return false;
   }
}
