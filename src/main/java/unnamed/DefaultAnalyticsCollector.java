/*
 * Static adapters, with no instances, that forward one analytics event to an AnalyticsListener and
 * reorder arguments to match the listener's signature.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The event lambdas of media3's DefaultAnalyticsCollector, each calling one AnalyticsListener callback.
 */
public final class DefaultAnalyticsCollector {
    private DefaultAnalyticsCollector() {
    }

    public static void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, int reason, boolean playWhenReady, AnalyticsListener listener) {
        // Here reason comes before playWhenReady, and it is passed last to the listener.
        listener.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
    }

    public static void onDeviceVolumeChanged(AnalyticsListener.EventTime eventTime, int volume, boolean muted, AnalyticsListener listener) {
        listener.onDeviceVolumeChanged(eventTime, volume, muted);
    }

    public static void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, int playbackState, boolean playWhenReady, AnalyticsListener listener) {
        // playbackState is swapped the same way, moving after playWhenReady.
        listener.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
    }
}
