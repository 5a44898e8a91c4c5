package unnamed;

import java.util.HashMap;

/**
 * The table that LookupFunction reads: entries and buckets, each by EntryKey.
 */
public final class LookupTable {
    public final HashMap entryMap = new HashMap();
    public final HashMap bucketMap = new HashMap();
}
