/*
 * Coroutine body that preloads one media item into the shared SimpleCache. It does nothing once
 * the controller is released. Otherwise it works out the expected length, returns early if that
 * whole range is already cached, and records a baseline of cached bytes and the BandwidthMeter
 * counter for the media id. It then runs a CacheWriter over the media URL under the same cache
 * key. Finally it compares the before and after figures to log completion, data that did not stay
 * in the cache, or nothing fetched at all. Cancellation is rethrown; any other failure is logged
 * and the task ends normally.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.SimpleCache;

import com.zenvitix.infoboard.model.Media;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.LongAdder;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The arity of 2 passed to super matches invoke taking a scope and a continuation.
 */
public final class CachePreloadTask extends SuspendLambda implements SuspendBlock {
    public final PlaybackController manager;
    public final Media media;

    public CachePreloadTask(PlaybackController manager, Media media, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.media = media;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once, returning
        // Unit whatever the body returns.
        CachePreloadTask task = (CachePreloadTask) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies manager and media into a new instance bound to the given continuation; the first
        // argument is not used.
        return new CachePreloadTask(this.manager, this.media, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        PlaybackController playbackController = this.manager;
        // A released controller skips all cache work and falls through to return Unit.
        if (!playbackController.released) {
            String path = this.media.getPath();
            AppRepository appRepository = AppRepository.instance;
            String mediaCacheKey = AppRepository.mediaCacheKey(this.media);
            SimpleCache simpleCache = appRepository.getSimpleCache(playbackController.appContext);
            long contentLength;
            try {
                ContentMetadata contentMetadata = simpleCache.getContentMetadata(mediaCacheKey);
                contentLength = ContentMetadata.getContentLength(contentMetadata);
            } catch (Exception unused) {
                // A failure to read metadata is treated as an unknown length, the same as -1.
                contentLength = -1;
            }
            // Fall back to the size reported by the media item when the cache has no length
            Integer size = this.media.getSize();
            long sizeValue = size != null ? size.intValue() : -1;
            long expectedBytes = -1;
            // The cache's length wins when it is positive; otherwise the media size is used when
            // it is positive; otherwise the value stays -1. For example, length -1 with size
            // 5000000 gives 5000000, while length 0 with a null size gives -1. With -1 the
            // already-cached check below is skipped.
            if (contentLength == -1 || contentLength <= 0) {
                if (sizeValue > 0) {
                    expectedBytes = sizeValue;
                }
            } else {
                expectedBytes = contentLength;
            }
            if (expectedBytes > 0) {
                boolean fullyCached;
                try {
                    // Asks whether bytes 0 to expectedBytes are all present; an exception counts
                    // as not cached, so the download is attempted.
                    fullyCached = simpleCache.isCached(mediaCacheKey, 0L, expectedBytes);
                } catch (Exception unused2) {
                    fullyCached = false;
                }
                if (fullyCached) {
                    try {
                        // Replaces the expected length with the cached byte count for the log line
                        // only; on failure the earlier value stays.
                        expectedBytes = simpleCache.getCachedBytes(mediaCacheKey, 0L, expectedBytes);
                    } catch (Exception unused3) {
                    }
                    // The already-cached event is logged only when offlineWarning is not set.
                    if (!playbackController.offlineWarning) {
                        StringBuilder sb = new StringBuilder("[CachePreload] Already fully cached id=");
                        sb.append(this.media.getId());
                        sb.append(" name=");
                        sb.append(this.media.getName());
                        sb.append(" bytes=");
                        sb.append(expectedBytes);
                        AppLogger.log("EVENT: " + sb.toString());
                    }
                    return Unit.INSTANCE;
                }
            }
            // Baseline of cached bytes before writing, used later to work out how much the write
            // added.
            long cachedBytes = PlaybackController.cachedBytes(playbackController, simpleCache, mediaCacheKey);
            ConcurrentHashMap bytesByKey = BandwidthMeter.bytesByKey;
            int id = this.media.getId();
            LongAdder longAdder = (LongAdder) bytesByKey.get(id);
            // Baseline of the download counter for this media id, 0 if no counter exists yet; a
            // rise afterwards means bytes were fetched.
            long sum = longAdder != null ? longAdder.sum() : 0L;
            StringBuilder sb2 = new StringBuilder("[CachePreload] Starting preload id=");
            sb2.append(this.media.getId());
            sb2.append(" name=");
            sb2.append(this.media.getName());
            sb2.append(" key=");
            sb2.append(mediaCacheKey);
            AppLogger.log("EVENT: " + sb2.toString());
            try {
                CacheDataSource.Factory cacheDataSourceFactory = AppRepository.instance.getCacheDataSourceFactory(playbackController.appContext);
                DataSpec.Builder builder = new DataSpec.Builder();
                // The key is set so the written data lands under the same cache key that was
                // queried above.
                DataSpec dataSpec = builder.setUri(Uri.parse(MediaIdParser.urlFor(this.media.getId(), path))).setKey(mediaCacheKey).build();
                // cache() blocks until the range is written or throws; no progress listener is
                // passed.
                new CacheWriter(cacheDataSourceFactory.createDataSourceForDownloading(), dataSpec, null, null).cache();
                long mediaCacheSize = PlaybackController.cachedBytes(playbackController, simpleCache, mediaCacheKey);
                LongAdder longAdder2 = (LongAdder) bytesByKey.get(this.media.getId());
                long downloaded;
                if (longAdder2 != null) {
                    downloaded = longAdder2.sum();
                } else {
                    downloaded = 0;
                }
                // If eviction leaves less than the baseline, the difference is clamped to 0. For
                // example, 3 MB before and 2 MB after gives 0, not a negative number.
                long addedBytes = mediaCacheSize - cachedBytes;
                if (addedBytes < 0) {
                    addedBytes = 0;
                }
                if (addedBytes > 0) {
                    StringBuilder sb5 = new StringBuilder("[CachePreload] Preload complete id=");
                    sb5.append(this.media.getId());
                    sb5.append(" bytes=");
                    sb5.append(addedBytes);
                    sb5.append(" totalCached=");
                    sb5.append(mediaCacheSize);
                    AppLogger.log("EVENT: " + sb5.toString());
                } else if (downloaded > sum) {
                    // Data was downloaded but nothing stayed in the cache
                    CacheBudget.INSTANCE.initialize(playbackController.appContext);
                    long bytesPerMb = 1048576;
                    // The eviction cap is turned into whole megabytes by integer division,
                    // rounding down.
                    long capMb = CacheBudget.evictorCapBytes / bytesPerMb;
                    // The expected size is rounded up to whole megabytes. For example, 5000000
                    // bytes gives (5000000 + 1048575) / 1048576 = 5. An unknown size gives -1,
                    // which is printed as "unknown".
                    long sizeMb = (expectedBytes <= 0 || expectedBytes == -1) ? -1L : (expectedBytes + (bytesPerMb - 1)) / bytesPerMb;
                    String sizeText = sizeMb >= 0 ? sizeMb + "MB" : "unknown";
                    StringBuilder sb6 = new StringBuilder("[CachePreload] Preload wrote data but cache retained 0 bytes for id=");
                    sb6.append(this.media.getId());
                    sb6.append(" \u2014 likely LRU eviction (video cap=");
                    sb6.append(capMb);
                    sb6.append("MB, video size=");
                    sb6.append(sizeText);
                    sb6.append(')');
                    AppLogger.log("EVENT: " + sb6.toString());
                }
                // This message fires only when nothing was cached before or after and the download
                // counter did not grow. It goes to Log.d, not AppLogger.log.
                if (addedBytes == 0 && mediaCacheSize == 0 && cachedBytes == 0 && downloaded <= sum) {
                    StringBuilder sb7 = new StringBuilder("[CachePreload] Zero bytes cached id=");
                    sb7.append(this.media.getId());
                    sb7.append(" name=");
                    sb7.append(this.media.getName());
                    sb7.append(" \u2014 URL may be expired or unreachable");
                    Log.d("SignageApp", AppLogger.format(sb7.toString()));
                }
            } catch (CancellationException e) {
                // Rethrown so that coroutine cancellation propagates instead of being logged as a
                // failed preload.
                throw e;
            } catch (Exception e2) {
                // Any other exception, including one from the CacheWriter, is logged as ERROR, and
                // the task still returns Unit.
                StringBuilder sb4 = new StringBuilder("[CachePreload] Preload FAILED id=");
                sb4.append(this.media.getId());
                sb4.append(" name=");
                sb4.append(this.media.getName());
                sb4.append(": ");
                sb4.append(e2.getMessage());
                AppLogger.log("ERROR: " + sb4.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
