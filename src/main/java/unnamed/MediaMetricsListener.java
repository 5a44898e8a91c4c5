/*
 * Forwards playback metrics to one PlaybackSession: each static report method takes the wrapper
 * first and passes its event unchanged to the session method of the same name. The wrapper keeps
 * no state beyond the session.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * media3's MediaMetricsListener as DispatchRunnable kinds 15 to 19 use it: reports playback
 * metrics events to the platform's playback session.
 */
public final class MediaMetricsListener {
    public final PlaybackSession session;

    /**
     * The session is stored as given, so a null session fails only at the first report.
     */
    public MediaMetricsListener(PlaybackSession session) {
        this.session = session;
    }

    /**
     * The methods are static, so a caller needs only the wrapper; a null reporter fails with
     * NullPointerException at the session read.
     */
    public static void reportPlaybackErrorEvent(MediaMetricsListener reporter, PlaybackErrorEvent event) {
        reporter.session.reportPlaybackErrorEvent(event);
    }

    public static void reportPlaybackMetrics(MediaMetricsListener reporter, PlaybackMetrics metrics) {
        reporter.session.reportPlaybackMetrics(metrics);
    }

    public static void reportNetworkEvent(MediaMetricsListener reporter, NetworkEvent event) {
        reporter.session.reportNetworkEvent(event);
    }

    public static void reportTrackChangeEvent(MediaMetricsListener reporter, TrackChangeEvent event) {
        reporter.session.reportTrackChangeEvent(event);
    }

    public static void reportPlaybackStateEvent(MediaMetricsListener reporter, PlaybackStateEvent event) {
        reporter.session.reportPlaybackStateEvent(event);
    }
}
