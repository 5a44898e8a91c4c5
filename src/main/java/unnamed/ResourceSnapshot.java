package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;

import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * Memory, disk and cache figures for the [ResourceStats] log line. Sizes are in GB or MB as the
 * field names say; the cache limits are the CacheBudget caps.
 */
public final class ResourceSnapshot {
    public final double totalRamGb;
    public final double availableMb;
    public final boolean lowMemory;
    public final double thresholdMb;
    public final double diskAvailableGb;
    public final double diskTotalGb;
    public final double videoCacheMb;
    public final long videoCacheLimitMb;
    public final double imageCacheMb;
    public final long imageCacheLimitMb;

    public ResourceSnapshot(double totalRamGb, double availableMb, boolean lowMemory, double thresholdMb, double diskAvailableGb, double diskTotalGb, double videoCacheMb, long videoCacheLimitMb, double imageCacheMb, long imageCacheLimitMb) {
        this.totalRamGb = totalRamGb;
        this.availableMb = availableMb;
        this.lowMemory = lowMemory;
        this.thresholdMb = thresholdMb;
        this.diskAvailableGb = diskAvailableGb;
        this.diskTotalGb = diskTotalGb;
        this.videoCacheMb = videoCacheMb;
        this.videoCacheLimitMb = videoCacheLimitMb;
        this.imageCacheMb = imageCacheMb;
        this.imageCacheLimitMb = imageCacheLimitMb;
    }

    /**
     * The video cache is the Media3 SimpleCache (0 while it is not open); the image cache is
     * Glide's disk cache folder, glide_image_cache in the files directory.
     */
    public static ResourceSnapshot collect(Context context) {
        double mb = 1048576.0;
        double gb = 1073741824.0;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        StatFs statFs = new StatFs(context.getFilesDir().getPath());
        SimpleCache cache = AppRepository.simpleCache;
        double videoCacheMb = cache != null ? cache.getCacheSpace() / mb : 0.0;
        double imageCacheMb = folderBytes(new File(context.getFilesDir(), "glide_image_cache")) / mb;
        return new ResourceSnapshot(memoryInfo.totalMem / gb, memoryInfo.availMem / mb, memoryInfo.lowMemory, memoryInfo.threshold / mb,
                statFs.getAvailableBytes() / gb, statFs.getTotalBytes() / gb,
                videoCacheMb, CacheBudget.evictorCapBytes / 1048576L, imageCacheMb, CacheBudget.imageCapMb);
    }

    private static long folderBytes(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return 0L;
        }
        long total = 0L;
        for (File file : files) {
            total += file.isDirectory() ? folderBytes(file) : file.length();
        }
        return total;
    }
}
