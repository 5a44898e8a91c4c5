package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.Type;

/**
 * One adapter lookup in an AdapterLookupScope: the type looked up, the field it is for (or
 * null), its cache key, and the adapter once resolved.
 */
public final class TypeFrame {
    public final Type type;
    public final String name;
    public final Object key;
    public JsonAdapter adapter;

    public TypeFrame(Type type, String name, Object key) {
        this.type = type;
        this.name = name;
        this.key = key;
    }
}
