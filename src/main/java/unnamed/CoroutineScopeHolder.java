package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Holds the wrapper of the database that an open helper last handed out, so that
 * CorruptionHandler can reuse it.
 */
public final class CoroutineScopeHolder {
    public FrameworkSQLiteDatabase ref;

    public CoroutineScopeHolder(FrameworkSQLiteDatabase ref) {
        this.ref = ref;
    }
}
