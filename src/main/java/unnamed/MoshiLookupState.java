package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lookup state an AdapterLookupScope works on, which Moshi keeps private: b holds the
 * thread's lookup scope in progress, c caches resolved adapters by key.
 */
public final class MoshiLookupState {
    public final ThreadLocal b = new ThreadLocal();
    public final Map c = new LinkedHashMap();
}
