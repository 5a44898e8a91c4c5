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

    public MediaMetricsListener(PlaybackSession session) {
        this.session = session;
    }

    public static void a(MediaMetricsListener reporter, PlaybackErrorEvent event) {
        reporter.session.reportPlaybackErrorEvent(event);
    }

    public static void b(MediaMetricsListener reporter, PlaybackMetrics metrics) {
        reporter.session.reportPlaybackMetrics(metrics);
    }

    public static void c(MediaMetricsListener reporter, NetworkEvent event) {
        reporter.session.reportNetworkEvent(event);
    }

    public static void d(MediaMetricsListener reporter, TrackChangeEvent event) {
        reporter.session.reportTrackChangeEvent(event);
    }

    public static void e(MediaMetricsListener reporter, PlaybackStateEvent event) {
        reporter.session.reportPlaybackStateEvent(event);
    }
}
