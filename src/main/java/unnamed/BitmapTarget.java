/*
 * Glide Target that keeps the loaded Bitmap and hands itself to a Handler once the load finishes.
 * Glide calls setRequest/getRequest to track the request, asks getSize for the load size, and then
 * calls onResourceReady, which stores the bitmap and queues the message. onLoadCleared drops the
 * bitmap again. The other lifecycle callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.request.target.Target;

public final class BitmapTarget implements Target {
  public final Handler handler;
  public final int what;
  public final long timeMillis;
  public Request request;
  public final int overrideWidth;
  public final int overrideHeight;

  /** The {@link Bitmap} being listened for dispatch by {@link Handler}. */
  public Bitmap bitmap;

  /**
   * timeoutMillis is stored as timeMillis and later passed to sendMessageAtTime. That call treats
   * it as an absolute uptime in milliseconds, not as a delay.
   */
  public BitmapTarget(Handler handler, int what, long timeoutMillis) {
    // Validates the fixed override size before any field is set.
    if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }
    // Both sizes are Integer.MIN_VALUE. These are the values that getSize() reports to the size
    // callback.
    overrideWidth = overrideHeight = Integer.MIN_VALUE;
    this.handler = handler;
    this.what = what;
    timeMillis = timeoutMillis;
  }

  @Override
  public void onStart() {}

  @Override
  public void onLoadFailed(Drawable errorDrawable) {}

  @Override
  public void removeCallback(SizeReadyCallback cb) {}

  @Override
  public void onLoadStarted(Drawable placeholder) {}

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onLoadCleared(Drawable resource) {
    // Dropping the reference stops this target from holding a bitmap after Glide has cleared the
    // load.
    bitmap = null;
  }

  @Override
  public void onStop() {}

  @Override
  public void onResourceReady(Object resource, Transition transition) {
    // The cast assumes the request loads a Bitmap. Any other resource type throws
    // ClassCastException here, before any message is sent.
    bitmap = (Bitmap) resource;
    // The message has code 1 and this target as its object, so the receiver reads the bitmap field
    // from it.
    handler.sendMessageAtTime(handler.obtainMessage(1, BitmapTarget.this), timeMillis);
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    // Integer.MIN_VALUE is Target.SIZE_ORIGINAL, so Glide loads at the source size. The callback
    // runs at once, so removeCallback never has a pending callback to drop.
    cb.onSizeReady(overrideWidth, overrideHeight);
  }

  @Override
  public void onDestroy() {}

  @Override
  public void setRequest(Request request) {
    // Glide reads the stored request back through getRequest to clear or reuse it.
    this.request = request;
  }
}
