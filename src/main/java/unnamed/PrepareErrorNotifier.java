package unnamed;

import androidx.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;

/**
 * Reports a failed DownloadHelper preparation to its callback (DispatchRunnable kind 11).
 */
public final class PrepareErrorNotifier {
    public final DownloadHelper helper;
    public final DownloadHelper.Callback callback;

    public PrepareErrorNotifier(DownloadHelper helper, DownloadHelper.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public static void reportError(PrepareErrorNotifier notifier, IOException error) {
        notifier.callback.onPrepareError(notifier.helper, error);
    }
}
