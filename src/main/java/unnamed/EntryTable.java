package unnamed;

import java.util.TreeMap;

/**
 * Table of entries indexed by their keys' ids, in id order.
 */
public final class EntryTable {
    public final TreeMap entries = new TreeMap();
}
