package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

/**
 * Tells an ads loader that the content timeline of its ads media source changed
 * (DispatchRunnable kind 0).
 */
public final class AdsTimelineNotifier {
    public final AdsLoader adsLoader;
    public final AdsMediaSource source;

    public AdsTimelineNotifier(AdsLoader adsLoader, AdsMediaSource source) {
        this.adsLoader = adsLoader;
        this.source = source;
    }

    public static void notifyTimelineChanged(AdsTimelineNotifier notifier, Timeline timeline) {
        notifier.adsLoader.handleContentTimelineChanged(notifier.source, timeline);
    }
}
