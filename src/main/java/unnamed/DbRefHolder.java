package unnamed;

/**
 * Holds the wrapper of the database that an open helper last handed out, so that
 * CorruptionHandler can reuse it.
 */
public final class DbRefHolder {
    public DbWrapper ref;

    public DbRefHolder(DbWrapper ref) {
        this.ref = ref;
    }
}
