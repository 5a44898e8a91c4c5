package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Runnable that hands an exception to the audio event dispatcher. Type 0 reports an audio sink
 * error; every other value reports an audio codec error.
 */
public final class AudioErrorNotifier implements Runnable {
    public final int type;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    /**
     * Argument order differs from field order: dispatcher, exception, then type.
     */
    public AudioErrorNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.type = i;
        this.dispatcher = eventDispatcher;
        this.exception = exc;
    }

    @Override
    public final void run() {
        int i = this.type;
        Exception exc = this.exception;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (i) {
            case 0:
                eventDispatcher.audioSinkError(exc);
                return;
            default:
                eventDispatcher.audioCodecError(exc);
                return;
        }
    }
}
