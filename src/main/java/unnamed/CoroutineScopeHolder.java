package unnamed;

/**
 * Holds the wrapper of the database that an open helper last handed out, so that
 * CorruptionHandler can reuse it.
 */
public final class CoroutineScopeHolder {
    public DbWrapper ref;

    public CoroutineScopeHolder(DbWrapper ref) {
        this.ref = ref;
    }
}
