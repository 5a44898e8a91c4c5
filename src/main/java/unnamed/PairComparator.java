package unnamed;

import java.util.Comparator;
import kotlin.Pair;

/**
 * Orders BandwidthMeter's (day, preference key) pairs by day, oldest first (Kotlin's compareBy on
 * the first value). Kind 2 is the only ordering the callers ask for.
 */
public final class PairComparator implements Comparator<Object> {
    public final int kind;

    public PairComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Comparable) ((Pair) first).getFirst()).compareTo(((Pair) second).getFirst());
    }
}
