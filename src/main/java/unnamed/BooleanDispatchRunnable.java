/*
 * Delivers one stored boolean to a callback chosen by the sink code. Sink 0 sends it to an audio
 * renderer event dispatcher as the skip-silence state, sink 1 always throws, and any other value
 * passes it to a PreCacheHelper's release.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class BooleanDispatchRunnable implements Runnable {
    public final int sink;
    public final boolean condition;
    /**
     * run casts this to the type that matches sink, so the two must be paired when constructing.
     */
    public final Object callback;

    public BooleanDispatchRunnable(int setting, Object callback, boolean data) {
        this.sink = setting;
        this.condition = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.sink) {
            case 0: {
                ((AudioRendererEventListener.EventDispatcher)this.callback).skipSilenceEnabledChanged(this.condition);
                break;
            }
            case 1: {
                // DownloadHelper keeps private the callback that this case would notify.
                throw new UnsupportedOperationException("DownloadHelper keeps its callback private");
            }
            default: {
                ((PreCacheHelper)this.callback).release(this.condition);
            }
        }
    }
}
