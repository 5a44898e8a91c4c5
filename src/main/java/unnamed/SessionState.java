package unnamed;

import java.util.concurrent.atomic.LongAdder;

/**
 * One network transfer that BandwidthTransferListener attributes to a media id, with the bytes it
 * has moved so far.
 */
public final class SessionState {
    public final int mediaId;
    public final LongAdder bytes = new LongAdder();

    public SessionState(int mediaId) {
        this.mediaId = mediaId;
    }
}
