package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.LongAdder;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * OkHttp listener for Glide's image client: counts each image response body into BandwidthMeter's
 * image bytes, the hourly buckets, and the media id carried in the URL fragment ("ib_mid=N").
 * It keeps no per-call state, so one instance serves as the factory for every call.
 */
public final class ImageBandwidthListener extends EventListener implements EventListener.Factory {
   @Override
   public EventListener create(Call call) {
      return this;
   }

   @Override
   public void responseBodyEnd(Call call, long byteCount) {
      Context context = (Context) BandwidthMeter.appContext.get();
      // Nothing is counted before BandwidthMeter is attached.
      if (context == null || byteCount <= 0L) {
         return;
      }
      BandwidthMeter.INSTANCE.rollOverIfNewDay(context);
      BandwidthMeter.imageBytes.addAndGet(byteCount);
      BandwidthMeter.recordBytes(byteCount);
      Integer mediaId = MediaIdParser.parse(call.request().url().fragment());
      if (mediaId != null && mediaId > 0) {
         ((LongAdder) BandwidthMeter.bytesByKey.computeIfAbsent(mediaId, key -> new LongAdder())).add(byteCount);
         ((AtomicInteger) BandwidthMeter.countByKey.computeIfAbsent(mediaId, key -> new AtomicInteger(0))).incrementAndGet();
      }
   }
}
