package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Reports playback metrics events to the platform's playback session (DispatchRunnable kinds 15
 * to 19).
 */
public final class MetricsReporter {
    public final PlaybackSession session;

    public MetricsReporter(PlaybackSession session) {
        this.session = session;
    }

    public static void a(MetricsReporter reporter, PlaybackErrorEvent event) {
        reporter.session.reportPlaybackErrorEvent(event);
    }

    public static void b(MetricsReporter reporter, PlaybackMetrics metrics) {
        reporter.session.reportPlaybackMetrics(metrics);
    }

    public static void c(MetricsReporter reporter, NetworkEvent event) {
        reporter.session.reportNetworkEvent(event);
    }

    public static void d(MetricsReporter reporter, TrackChangeEvent event) {
        reporter.session.reportTrackChangeEvent(event);
    }

    public static void e(MetricsReporter reporter, PlaybackStateEvent event) {
        reporter.session.reportPlaybackStateEvent(event);
    }
}
