package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lookup state an AdapterLookupScope works on, which Moshi keeps private: lookupChainThreadLocal
 * holds the thread's lookup scope in progress, adapterCache caches resolved adapters by key.
 */
public final class MoshiLookupState {
    public final ThreadLocal lookupChainThreadLocal = new ThreadLocal();
    public final Map adapterCache = new LinkedHashMap();
}
