/*
 * Serves two roles through one pair of fields: from a directory and size it builds a Glide disk
 * cache via MyGlideModule, and from an age and clock it decides bandwidth-sample eviction by age.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.zenvitix.infoboard.glide.MyGlideModule;

import java.io.File;
import java.util.Deque;

public final class DiskCacheFactory implements DiskCache.Factory, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
   /**
    * Holds a File or a Clock, depending on the constructor; build and shouldEvictSample each cast
    * it, so calling the one that does not match the constructor throws ClassCastException.
    */
   public final Object source;
   public final long limit;

   public DiskCacheFactory(File cacheDir, long maxSize) {
      this.source = cacheDir;
      this.limit = maxSize;
   }

   public DiskCacheFactory(long maxAge, Clock clock) {
      this.limit = maxAge;
      this.source = clock;
   }

   @Override
   public DiskCache build() {
      return MyGlideModule.createDiskCache((File)this.source, this.limit);
   }

   @Override
   public boolean shouldEvictSample(Deque samples) {
      Clock clock = (Clock)this.source;
      long maxAge = this.limit;
      return SlidingWeightedAverageBandwidthStatistic.getAgeBasedEvictionFunction(maxAge).shouldEvictSample(samples);
   }
}
