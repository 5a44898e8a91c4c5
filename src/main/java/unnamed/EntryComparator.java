package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.Pair;

/**
 * Orders the per-media entries of a BandwidthSnapshot (media id to a Pair of bytes and
 * request count) by bytes, largest first. Kind 1 is the only ordering the callers ask for.
 */
public final class EntryComparator implements Comparator<Object> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        long firstBytes = ((Number) ((Pair) ((Map.Entry) first).getValue()).getFirst()).longValue();
        long secondBytes = ((Number) ((Pair) ((Map.Entry) second).getValue()).getFirst()).longValue();
        return Long.compare(secondBytes, firstBytes);
    }
}
