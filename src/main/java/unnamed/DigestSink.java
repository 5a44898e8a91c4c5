/*
 * Hashes with SHA-256 each byte passed through write, then hands the same buffer and count to the
 * wrapped sink, so the digest covers exactly the bytes forwarded, in write order.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Segment;
import okio.Sink;

/**
 * Forwarding sink that feeds every written byte into a SHA-256 digest before passing it on to the
 * delegate sink.
 */
public final class DigestSink extends ForwardingSink {
    public final MessageDigest digest;

    public DigestSink(Sink sink) throws NoSuchAlgorithmException {
        super(sink);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.getClass();
        this.digest = messageDigest;
    }

    @Override // okio.ForwardingSink
    public final void write(Buffer buffer, long byteCount) throws IOException {
        // Checking the count against the buffer size first keeps the loop from running past the
        // last segment; a count of 0 hashes nothing and still forwards.
        if (byteCount < 0 || byteCount > buffer.size()) throw new ArrayIndexOutOfBoundsException("size=" + buffer.size() + " offset=0 byteCount=" + byteCount);
        Segment segment = buffer.head;
        segment.getClass();
        long hashed = 0;
        // Reads segments from head without consuming them; e.g. byteCount 10 with 6 readable bytes
        // in head hashes 6, then 4 from the next segment.
        while (hashed < byteCount) {
            int min = (int) Math.min(byteCount - hashed, segment.limit - segment.pos);
            MessageDigest messageDigest = this.digest;
            messageDigest.getClass();
            messageDigest.update(segment.data, segment.pos, min);
            hashed += min;
            segment = segment.next;
            segment.getClass();
        }
        // The delegate then consumes the bytes just hashed.
        this.delegate().write(buffer, byteCount);
    }
}
