/*
 * Holds one set of bandwidth counts: video and image byte totals, an array of hourly byte counts,
 * a per-media map and a start time. equals, hashCode and toString all cover all five fields, so
 * two snapshots built from equal data compare equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class BandwidthSnapshot {
    public final long videoBytes;
    public final long imageBytes;
    /**
     * May be null: hashCode counts a null array as 0, and Arrays.equals treats two null arrays as
     * equal.
     */
    public final long[] hourlyBytes;
    public final HashMap perMedia;
    public final long startTimeMs;

    public BandwidthSnapshot(long videoBytes, long imageBytes, long[] hourlyBytes, HashMap perMedia, long startTimeMs) {
        this.videoBytes = videoBytes;
        this.imageBytes = imageBytes;
        this.hourlyBytes = hourlyBytes;
        this.perMedia = perMedia;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BandwidthSnapshot)) {
            return false;
        }
        BandwidthSnapshot bandwidthSnapshot = (BandwidthSnapshot) obj;
        // The hourly arrays are compared element by element, not by reference. perMedia.equals is
        // called on this side, so perMedia is expected to be non-null here and in hashCode.
        return this.videoBytes == bandwidthSnapshot.videoBytes && this.imageBytes == bandwidthSnapshot.imageBytes && Arrays.equals(this.hourlyBytes, bandwidthSnapshot.hourlyBytes) && this.perMedia.equals(bandwidthSnapshot.perMedia) && this.startTimeMs == bandwidthSnapshot.startTimeMs;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain in field order: videoBytes, imageBytes, hourlyBytes,
        // perMedia, startTimeMs. Each field that equals compares feeds the hash, so equal
        // snapshots get equal hashes.
        int result = (Long.hashCode(this.imageBytes) + (Long.hashCode(this.videoBytes) * 31)) * 31;
        long[] hourly = this.hourlyBytes;
        return Long.hashCode(this.startTimeMs) + ((this.perMedia.hashCode() + ((result + (hourly != null ? Arrays.hashCode(hourly) : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BandwidthSnapshot(videoBytes=");
        sb.append(this.videoBytes);
        sb.append(", imageBytes=");
        sb.append(this.imageBytes);
        sb.append(", hourlyBytes=");
        // Arrays.toString prints the array's contents, or "null" for a null array.
        sb.append(Arrays.toString(this.hourlyBytes));
        sb.append(", perMedia=");
        sb.append(this.perMedia);
        sb.append(", startTimeMs=");
        sb.append(this.startTimeMs);
        sb.append(")");
        return sb.toString();
    }
}
