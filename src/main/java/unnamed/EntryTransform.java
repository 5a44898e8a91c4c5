package unnamed;

import java.util.Map;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

/**
 * The entry functions of a BiTransform: kind 1 maps an entry to an entry with the transformed
 * value, any other kind to the transformed value alone.
 */
public final class EntryTransform implements Function {
    public final BiTransform transformer;
    public final int kind;

    public EntryTransform(BiTransform transformer, int kind) {
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Map.Entry entry = (Map.Entry) input;
        Object value = this.transformer.apply(entry.getKey(), entry.getValue());
        return this.kind == 1 ? Maps.immutableEntry(entry.getKey(), value) : value;
    }
}
