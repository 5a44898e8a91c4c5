package unnamed;

/**
 * An entry of an EntryTable: its key and value.
 */
public final class TableEntry {
    public final EntryKey key;
    public final Object value;

    public TableEntry(EntryKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
