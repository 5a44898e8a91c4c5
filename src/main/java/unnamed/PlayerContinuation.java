/*
 * Holds the suspended state of loadMedia, including the media and deferred values it keeps between
 * resumptions.
 */
package unnamed;

import com.zenvitix.infoboard.model.Media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.CompletableDeferred;

/**
 * The continuation the compiler writes for PlaybackController.loadMedia.
 */
public final class PlayerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Object suspendResult;
    public Media media;
    public CompletableDeferred failure;
    public final PlaybackController owner;

    public PlayerContinuation(PlaybackController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Sets the sign bit of state as a marker, then calls loadMedia again with a null media
        // argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadMedia(null, this);
    }
}
