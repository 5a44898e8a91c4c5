/*
 * Sizes the media caches once per process. initialize reads the device memory class, free disk
 * space and a stored playlist file, derives a cap in MB, splits it into video and image budgets,
 * and publishes the results in static fields. computeCacheSize starts from a share of free disk
 * and raises the cap until the playlist's videos plus stream headroom fit, using findMinCap's
 * binary search over streamAwareBudget, which in turn calls splitBudget. loadMediaInfo turns the
 * playlist JSON into counts and padded byte totals that weight the split. Before initialize runs,
 * the static caps hold their declared defaults.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.util.Locale;
import java.util.Set;
import kotlin.ranges.RangesKt;

import kotlin.Triple;
import kotlin.collections.ArraysKt;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Cache budget calculator. Sizes the cache from free disk space and the stored
 * playlist, and splits it between the video cache and the image cache.
 */
public final class CacheBudget {

    public static final CacheBudget INSTANCE = new CacheBudget();

    /**
     * A path is lowercased before matching, so these lowercase entries match any letter case.
     */
    public static final Set VIDEO_EXTENSIONS = ArraysKt.toSet(new String[]{".mp4", ".mov", ".webm", ".avi", ".mkv", ".m4v", ".3gp", ".mpg", ".mpeg"});

    /**
     * Volatile and written last in initialize, so a thread that reads true also sees the caps
     * written before it.
     */
    public static volatile boolean initialized = false;

    /** Extra room for files Media3 writes while a video streams. */
    private static final long STREAM_HEADROOM_MB = 60L;
    /**
     * 60 MB expressed in bytes, which is 62,914,560.
     */
    private static final long STREAM_HEADROOM_BYTES = STREAM_HEADROOM_MB * 1024L * 1024L;

    /** Base cap in MB, scaled by the device's memory class. */
    public static long baseCapMb = 40L;

    /** Image cache cap in MB. */
    public static long imageCapMb = 50L;

    /** Video cache eviction cap in bytes, stream headroom included. */
    public static long evictorCapBytes = 524288000L;

    /** Free disk, in MB, that is kept out of the cache budget. */
    private static final int FREE_DISK_MARGIN_MB = 128;

    /** Share of free disk, in percent, the cache may plan to use. */
    private static final long VIDEO_SHARE_PCT = 40L;

    /** Size assumed for an image whose size is not known. */
    private static final long DEFAULT_IMAGE_MB = 2L;

    /** Size assumed for a video whose size is not known. */
    private static final long DEFAULT_VIDEO_MB = 50L;

    /**
     * The synchronized lock together with the flag keeps two concurrent first calls from computing
     * twice; later calls return at once.
     */
    public final synchronized void initialize(Context ctx) {
        if (initialized) return;
        Context appCtx = ctx.getApplicationContext();

        ActivityManager am = (ActivityManager) appCtx.getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = am.getMemoryClass();
        // The memory class is scaled against 192 and clamped to 1.0 through 2.5, so baseCapMb
        // falls between 40 and 100. For example, 384 gives a factor of 2.0 and a cap of 80 MB.
        double factor = (double) memClass / 192.0;
        if (factor < 1.0) factor = 1.0;
        if (factor > 2.5) factor = 2.5;
        baseCapMb = (long)(40.0 * factor);

        File filesDir = appCtx.getFilesDir();
        StatFs stat = new StatFs(filesDir.getPath());
        // Free and total space of the files directory, in whole MB, rounded down.
        long freeMb = stat.getAvailableBytes() / 1048576L;
        long totalMb = stat.getTotalBytes() / 1048576L;

        // The playlist lets the cap grow to fit its videos.
        MediaInfo mediaInfo;
        // Any failure while reading or parsing the playlist falls back to MediaInfo.DEFAULT, so
        // sizing still completes.
        try {
            mediaInfo = loadMediaInfo(appCtx);
        } catch (Exception e) {
            mediaInfo = MediaInfo.DEFAULT;
        }
        CacheSizeResult cap = computeCacheSize(freeMb, mediaInfo);
        long budget = cap.budget;

        // budget is in MB and is converted to bytes before the split.
        Triple split = splitBudget(budget * 1024 * 1024, mediaInfo);
        long videoBudget = ((Number) split.getFirst()).longValue();
        long imageBudget = ((Number) split.getSecond()).longValue();
        String splitSource = (String) split.getThird();

        // Only a playlist that has a source, passes isUsable and counts zero videos may leave the
        // video cap below 1 MB. Otherwise the cap is raised to 1 MB before the 60 MB headroom is
        // added.
        boolean noVideos = mediaInfo.source != null && mediaInfo.isUsable() && mediaInfo.videoCount == 0;
        long videoCapBytes = videoBudget;
        if (!noVideos && videoCapBytes < 1024 * 1024) videoCapBytes = 1024 * 1024;
        evictorCapBytes = videoCapBytes + STREAM_HEADROOM_BYTES;

        // Integer division rounds down to whole MB, with a floor of 1 MB. For example, 20,000,000
        // bytes gives 19 MB.
        imageCapMb = imageBudget / (1024L * 1024L);
        if (imageCapMb < 1) imageCapMb = 1;

        String msg = "[CacheSize] freeDisk=" + freeMb + "MB totalStorage=" + totalMb + "MB headroom=" + FREE_DISK_MARGIN_MB + "MB affordableCap=" + cap.affordableCap + "MB raw40pct=" + cap.raw40pct + "MB pctTarget=" + cap.pctTarget + "MB affordableGe512=" + cap.affordableGe512 + " playlistBump=" + cap.playlistBump + " budget=" + budget
                + "MB videoCap=" + (videoBudget / (1024 * 1024))
                + "MB evictorCap=" + (evictorCapBytes / (1024 * 1024)) + "MB(+"+STREAM_HEADROOM_MB+"MB stream)"
                + " imageCap=" + imageCapMb + "MB"
                + " split=" + splitSource
                + " playlist=" + mediaInfo.videoCount + "v/" + mediaInfo.imageCount + "i/" + mediaInfo.websiteCount + "w";
        Log.i("CacheSize", msg); AppLogger.log(msg);
        // Set only after every cap has been written.
        initialized = true;
    }

    /**
     * Reads the main file, or the .bak copy when the main file is missing, empty or unreadable. No
     * text, blank text or "[]" returns MediaInfo.DEFAULT.
     */
    public static MediaInfo loadMediaInfo(Context appCtx) throws JSONException {
        File filesDir = appCtx.getFilesDir();
        File pref = new File(filesDir, "Guzel_2_MediaInformation.json");
        File bak = new File(filesDir, "Guzel_2_MediaInformation.json.bak");
        String json = null;
        try {
            if (pref.exists() && pref.length() > 0) json = FilesKt.readText(pref, Charsets.UTF_8);
        } catch (Exception ignored) {}
        if (json == null) {
            try {
                if (bak.exists() && bak.length() > 0) json = FilesKt.readText(bak, Charsets.UTF_8);
            } catch (Exception ignored) {}
        }
        if (json == null || StringsKt.isBlank(json) || json.equals("[]")) return MediaInfo.DEFAULT;

        // Malformed text throws JSONException here, which initialize turns into MediaInfo.DEFAULT.
        JSONArray arr = new JSONArray(json);
        int videos = 0, images = 0, websites = 0;
        long videoBytes = 0, imageBytes = 0;
        boolean allVideoSized = true, allImageSized = true;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject state = arr.optJSONObject(i);
            if (state == null) continue;
            JSONArray media = state.optJSONArray("media");
            if (media == null) continue;
            for (int j = 0; j < media.length(); j++) {
                JSONObject m = media.optJSONObject(j);
                if (m == null) continue;
                // Items without a type count as files. Website items are only counted, and any
                // other type is skipped.
                String type = m.optString("type", "file");
                if (Intrinsics.areEqual(type, "website")) {
                    websites++;
                    continue;
                }
                if (!Intrinsics.areEqual(type, "file")) continue;

                String path = m.optString("path", "");
                String mime = m.optString("mime_type", "");
                // An item is a video when its MIME type starts with video/ (ignoring case) or its
                // path ends in a known video extension. Every other file item counts as an image.
                boolean isVideo = (mime.length() > 0 && StringsKt.startsWith(mime, "video/", true)) || isVideoExtension(path);
                Long sizeBytes = null;
                long sizeInBytes;
                // A positive size_in_bytes is preferred. Otherwise a positive size is used. With
                // neither, the item's size stays unknown, including when size_in_bytes is present
                // but zero.
                if (m.has("size_in_bytes") && !m.isNull("size_in_bytes")
                        && (sizeInBytes = m.optLong("size_in_bytes", 0)) > 0) {
                    sizeBytes = sizeInBytes;
                } else if (m.has("size") && !m.isNull("size")) {
                    long size = m.optLong("size", 0);
                    if (size > 0) sizeBytes = size;
                }
                // An unknown size adds a default of 50 MB per video or 2 MB per image, and marks
                // the totals as estimated rather than sized.
                if (isVideo) {
                    videos++;
                    if (sizeBytes != null) videoBytes += sizeBytes;
                    else { videoBytes += DEFAULT_VIDEO_MB * 1024L * 1024L; allVideoSized = false; }
                } else {
                    images++;
                    if (sizeBytes != null) imageBytes += sizeBytes;
                    else { imageBytes += DEFAULT_IMAGE_MB * 1024L * 1024L; allImageSized = false; }
                }
            }
        }

        // A playlist with only websites, or with nothing, gets zero byte totals and a null source.
        // Both computeCacheSize and splitBudget then treat it as if there were no playlist.
        if (videos == 0 && images == 0) {
            return new MediaInfo(0, 0, websites, 0, 0, null, 0);
        }

        boolean sized = allVideoSized && allImageSized;
        String label = sized ? "playlist_sized" : "playlist_estimated";
        // Video bytes are padded by 20% and image bytes are doubled. The unpadded video total is
        // passed as well. For example, 100 MB of video and 10 MB of images become 120 MB and 20
        // MB.
        long paddedVideo = (long)(videoBytes * 1.2);
        long paddedImage = (long)(imageBytes * 2.0);
        return new MediaInfo(videos, images, websites, paddedVideo, paddedImage, label, videoBytes);
    }

    // Matches the path, without its query, against the known video extensions.
    private static boolean isVideoExtension(String path) {
        // The query is cut off before matching, so "clip.MP4?x=1" becomes "clip.mp4" and matches.
        // A path without '?' is used whole.
        String lower = StringsKt.substringBefore(path, '?', path).toLowerCase(Locale.ROOT);
        for (Object ext : VIDEO_EXTENSIONS) {
            if (StringsKt.endsWith(lower, (String) ext, false)) return true;
        }
        return false;
    }

    public static CacheSizeResult computeCacheSize(long freeMb, MediaInfo playlist) {
        // Starts from free disk minus the 128 MB margin, never below zero.
        long available = freeMb - FREE_DISK_MARGIN_MB;
        if (available < 0) available = 0;
        long raw40pct = freeMb * VIDEO_SHARE_PCT / 100L;
        // The 40% share is taken from free disk, not from available space. It is clamped to 512
        // through 2048 MB only when at least 512 MB is available. For example, free 1,000 MB gives
        // available 872, raw 400 and budget 512.
        long budget = available >= 512 ? RangesKt.coerceIn(raw40pct, 512L, 2048L) : raw40pct;
        long affordableCap = Math.min(available, budget);

        // The cap is kept between 80 and 3000 MB but never above available space. For example,
        // free 150 MB gives available 22, so the cap is 22.
        if (affordableCap < Math.min(80, available)) affordableCap = Math.min(80, available);
        if (affordableCap > Math.min(3000, available)) affordableCap = Math.min(3000, available);

        long availableBytes = available * 1024 * 1024;
        // The target that streamAwareBudget must reach: unpadded video bytes plus 60 MB of
        // headroom.
        long videoNeed = playlist.rawVideoBytes + STREAM_HEADROOM_BYTES;
        long maxAffordable = Math.min(3000, available);
        long wantedStream = playlist.videoBytes + playlist.imageBytes;
        boolean playlistBumped = false;
        // Raise the cap until the playlist's videos plus stream headroom fit.
        if (playlist.source != null && playlist.isUsable() && playlist.rawVideoBytes > 0 && videoNeed > streamAwareBudget(affordableCap, playlist) && videoNeed <= availableBytes) {
            // Searches between the current cap and maxAffordable. A null result means even the
            // maximum falls short, and the cap is left unchanged.
            Long computedCap = findMinCap(playlist, videoNeed, affordableCap, maxAffordable);
            if (computedCap != null && computedCap > affordableCap) {
                affordableCap = computedCap;
                playlistBumped = true;
            }
        }
        // Same, when the video share without headroom is below the playlist's video total.
        if (playlist.source != null && playlist.isUsable() && playlist.rawVideoBytes > 0
                && streamAwareBudget(affordableCap, playlist) - STREAM_HEADROOM_BYTES < playlist.rawVideoBytes
                && playlist.rawVideoBytes <= availableBytes) {
            // This pass has the same test as the first, except for its space check. It also runs
            // when the raw videos fit in available space but videos plus headroom do not. The
            // search target is still videoNeed.
            Long ceiling = findMinCap(playlist, videoNeed, affordableCap, maxAffordable);
            if (ceiling != null && ceiling > affordableCap) {
                affordableCap = ceiling;
                playlistBumped = true;
            }
        }
        // Raise the cap to the playlist's padded video and image total, within the maximum.
        if (playlist.source != null && playlist.isUsable() && wantedStream > 0 && wantedStream <= availableBytes) {
            // Rounds up to whole MB. For example, one byte over 100 MB gives 101.
            long wantedMb = (wantedStream + 1024*1024 - 1) / (1024*1024);
            if (wantedMb > affordableCap) {
                affordableCap = wantedMb;
                // This raise is clamped to maxAffordable, even though the check above only
                // compares against available space.
                if (affordableCap > maxAffordable) affordableCap = maxAffordable;
                playlistBumped = true;
            }
        }
        // These lines only warn and leave the cap unchanged. The first warning fires when videos
        // plus headroom exceed all usable space, the second when they fit on disk but not in the
        // video share of the largest allowed cap.
        if (playlist.source != null && playlist.rawVideoBytes > 0) {
            long neededMb = (playlist.rawVideoBytes + STREAM_HEADROOM_BYTES + 1024L * 1024L - 1) / (1024L * 1024L);
            if (videoNeed > availableBytes) {
                String msg = "WARN: [CacheSize] Playlist video total (" + neededMb + "MB) exceeds affordable cache cap (" + available + "MB) — some videos will stream, consider reducing video count or file sizes for this device";
                Log.w("CacheSize", msg); AppLogger.log(msg);
            } else if (streamAwareBudget(maxAffordable, playlist) < videoNeed) {
                String msg = "WARN: [CacheSize] Playlist video need (" + neededMb + "MB incl. stream headroom) exceeds cache budget at max affordable cap (" + available + "MB) — some videos will stream, consider reducing video count or file sizes for this device";
                Log.w("CacheSize", msg); AppLogger.log(msg);
            }
        }
        // The intermediate values are returned for the log line in initialize. The last flag
        // records whether any playlist rule raised the cap.
        return new CacheSizeResult(affordableCap, available, raw40pct, budget, available >= 512, playlistBumped);
    }

    /** Binary-search the minimum affordable cap such that {@code streamAwareBudget(cap) >= videoNeed}. */
    public static Long findMinCap(MediaInfo playlist, long videoNeed, long lo, long hi) {
        // Relies on streamAwareBudget rising with the cap. Returns null when even hi falls short,
        // and lo when lo already suffices.
        if (streamAwareBudget(hi, playlist) < videoNeed) return null;
        if (streamAwareBudget(lo, playlist) >= videoNeed) return lo;
        while (lo < hi) {
            // hi = mid keeps a passing value in range. For example, with lo 100, hi 200 and the
            // need first met at 150, the search narrows to 150.
            long mid = (lo + hi) / 2;
            if (streamAwareBudget(mid, playlist) >= videoNeed) hi = mid; else lo = mid + 1;
        }
        return lo;
    }

    /**
     * Video share of a budget given in MB, at least 1 MB unless the playlist has
     * no videos, plus the stream headroom.
     */
    public static long streamAwareBudget(long budgetMB, MediaInfo playlist) {
        // A budget below 1 MB is treated as 1 MB before the split.
        long budgetB = (budgetMB < 1L ? 1L : budgetMB) * 1024 * 1024;
        long videoShare = ((Number) splitBudget(budgetB, playlist).getFirst()).longValue();
        boolean noVideos = playlist.source != null && playlist.isUsable() && playlist.videoCount == 0;
        // For example, a 0.5 MB video share is raised to 1 MB, and adding the 60 MB headroom gives
        // 61 MB in bytes.
        long cached = noVideos || videoShare >= 1024 * 1024 ? videoShare : 1024 * 1024;
        return cached + STREAM_HEADROOM_BYTES;
    }

    public static Triple splitBudget(long totalBytes, MediaInfo playlist) {
        String source = playlist.source;
        boolean noVideos = source != null && playlist.isUsable() && playlist.videoCount == 0;
        // The minimums are 50 MB for video (zero when the playlist proves there are no videos) and
        // 20 MB for images.
        long minVideo = noVideos ? (long) 0 : 50L * 1024 * 1024;
        long minImage = 20L * 1024 * 1024;

        long videoWeight, imageWeight;
        // A usable playlist weights the split by its padded byte totals. Otherwise the weights are
        // 80/20 of the total, with the rounding remainder going to video, and the source becomes
        // "default_ratio".
        if (source != null && playlist.isUsable()) {
            videoWeight = playlist.videoBytes;
            imageWeight = playlist.imageBytes;
            if (videoWeight <= 0 && imageWeight <= 0) {
                return splitBudget(totalBytes, MediaInfo.DEFAULT);
            }
        } else {
            videoWeight = (long)(totalBytes * 0.8);
            imageWeight = (long)(totalBytes * 0.2);
            videoWeight += totalBytes - videoWeight - imageWeight;
            source = "default_ratio";
        }

        long weightSum = videoWeight + imageWeight;
        long videoBudget, imageBudget;
        int cmp = Long.compare(weightSum, totalBytes);
        // Weights that fit within the total are used as they are. Otherwise the total is divided
        // in proportion to the weights. For example, a 100 MB total with weights of 300 and 100 MB
        // gives 75 MB video and 25 MB image.
        if (cmp <= 0) {
            videoBudget = videoWeight;
            imageBudget = imageWeight;
        } else {
            videoBudget = (long)(totalBytes * ((double) videoWeight / weightSum));
            imageBudget = totalBytes - videoBudget;
        }

        if (videoBudget < minVideo) videoBudget = minVideo;
        if (imageBudget < minImage) imageBudget = minImage;

        long attemptedSum = videoBudget + imageBudget;
        // Raising sides to their minimums can overshoot the total. Video is then scaled by total
        // over sum, and image takes the rest. For example, a 60 MB total against 50 + 20 MB gives
        // about 42.9 MB video and 17.1 MB image.
        if (attemptedSum > totalBytes) {
            double scale = (double) totalBytes / attemptedSum;
            videoBudget = (long)(videoBudget * scale);
            // This evaluates to 0 when there are no videos and 1 otherwise, a floor in bytes.
            long minVideoOrMin = Math.max(noVideos ? (long) 0 : 1, 0);
            if (videoBudget < minVideoOrMin) videoBudget = minVideoOrMin;
            imageBudget = totalBytes - videoBudget;
            if (imageBudget < 1) imageBudget = 1;
            attemptedSum = videoBudget + imageBudget;
        }

        // Leftover bytes remain only when the weights summed below the total.
        if (attemptedSum < totalBytes) {
            long surplus = totalBytes - attemptedSum;
            if (cmp <= 0 && weightSum > 0) {
                // Each side gets at least a quarter of the surplus.
                double videoShare = (double) videoWeight / weightSum;
                double imageShare = (double) imageWeight / weightSum;
                double videoFrac, imageFrac;
                // For example, weights of 90 and 10 raise the image fraction to 0.25, so a 100 MB
                // surplus gives video 75 MB and image 25 MB.
                if (videoShare < imageShare) {
                    videoFrac = Math.max(videoShare, 0.25);
                    imageFrac = 1.0 - videoFrac;
                } else {
                    imageFrac = Math.max(imageShare, 0.25);
                    videoFrac = 1.0 - imageFrac;
                }
                long videoExtra = (long)(videoFrac * surplus);
                long imageExtra = (long)(surplus * imageFrac);
                // The rounding remainder goes to video.
                videoBudget += surplus - videoExtra - imageExtra + videoExtra;
                imageBudget += imageExtra;
            } else if (videoWeight >= imageWeight) {
                videoBudget += surplus;
            } else {
                imageBudget += surplus;
            }
        }

        // Holds the video bytes, image bytes and source label, in that order, as initialize reads
        // them.
        return new Triple(videoBudget, imageBudget, source);
    }

}
