package unnamed;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * androidx.work Data's toString entry lambda (kind 3, the only kind the fragments use): "key : value", arrays by content.
 */
public final class DataEntryToString extends Lambda<String> implements Function1<Object, String> {
    public final int kind;

    public DataEntryToString(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public String invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object value = entry.getValue();
        return entry.getKey() + " : " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
    }
}
