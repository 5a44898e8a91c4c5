package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

/**
 * Tells the preload control, once, that its preload media source is prepared (DispatchRunnable
 * kind 26).
 */
public final class PreloadPreparedNotifier {
    public final PreloadMediaSource.PreloadControl control;
    public final PreloadMediaSource source;
    public boolean notified;

    public PreloadPreparedNotifier(PreloadMediaSource.PreloadControl control, PreloadMediaSource source) {
        this.control = control;
        this.source = source;
    }

    public static void notifyPrepared(PreloadPreparedNotifier notifier, Timeline timeline) {
        if (!notifier.notified) {
            notifier.notified = true;
            notifier.control.onSourcePrepared(notifier.source);
        }
    }
}
