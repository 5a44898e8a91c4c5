package unnamed;

/**
 * Key of a table entry; id is what the table is indexed by.
 */
public final class EntryKey {
    public final Object id;

    public EntryKey(Object id) {
        this.id = id;
    }
}
