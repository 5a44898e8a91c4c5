package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the per-media entries of a BandwidthSnapshot (media id to a ValuePair of bytes and
 * request count) by bytes, largest first. Kind 1 is the only ordering the callers ask for.
 */
public final class EntryComparator implements Comparator<Object> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        long firstBytes = ((Number) ((ValuePair) ((Map.Entry) first).getValue()).first).longValue();
        long secondBytes = ((Number) ((ValuePair) ((Map.Entry) second).getValue()).first).longValue();
        return Long.compare(secondBytes, firstBytes);
    }
}
