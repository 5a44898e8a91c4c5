package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;

/**
 * Renders one per-media entry of a BandwidthSnapshot for the [BandwidthStats] line, e.g.
 * "12=1.5MB". Kind 1 is the only rendering the callers ask for.
 */
public final class EntryLabel implements Function1<Object, CharSequence> {
    public final int kind;

    public EntryLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object item) {
        Map.Entry entry = (Map.Entry) item;
        long bytes = ((Number) ((Pair) entry.getValue()).getFirst()).longValue();
        return entry.getKey() + "=" + BandwidthMeter.formatMegabytes(bytes);
    }
}
