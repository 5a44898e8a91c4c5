package unnamed;

/**
 * What CacheBudget counts in the stored playlist. The byte totals are padded (videos +20%, images
 * doubled); rawVideoBytes is the unpadded video total. source is "playlist_sized",
 * "playlist_estimated", or null when no playlist was read.
 */
public final class MediaInfo {
    public static final MediaInfo DEFAULT = new MediaInfo(0, 0, 0, 0L, 0L, null, 0L);

    public final int videoCount;
    public final int imageCount;
    public final int websiteCount;
    public final long videoBytes;
    public final long imageBytes;
    public final String source;
    public final long rawVideoBytes;

    public MediaInfo(int videoCount, int imageCount, int websiteCount, long videoBytes, long imageBytes, String source, long rawVideoBytes) {
        this.videoCount = videoCount;
        this.imageCount = imageCount;
        this.websiteCount = websiteCount;
        this.videoBytes = videoBytes;
        this.imageBytes = imageBytes;
        this.source = source;
        this.rawVideoBytes = rawVideoBytes;
    }

    // A playlist is usable once it holds at least one video or image.
    public boolean isUsable() {
        return videoCount + imageCount > 0;
    }
}
