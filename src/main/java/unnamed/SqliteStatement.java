/*
 * Adapter that lets code written against SupportSQLiteProgram drive a platform SQLiteProgram. It
 * keeps no state besides the wrapped program, so bindings and their lifetime belong to that
 * program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Forwards each SupportSQLiteProgram bind call to the SQLiteProgram. Bind indices are 1-based, as in SQLite.
 */
public class SqliteStatement implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public SqliteStatement(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void bindNull(final int index) {
        program.bindNull(index);
    }

    @Override
    public final void bindDouble(final int index, final double value) {
        program.bindDouble(index, value);
    }

    @Override
    public final void bindLong(final int index, final long value) {
        program.bindLong(index, value);
    }

    @Override
    public final void bindString(final int index, final String value) {
        // The platform bindString rejects a null value with IllegalArgumentException, so a null
        // must go through bindNull instead.
        program.bindString(index, value);
    }

    @Override
    public final void bindBlob(final int index, final byte[] value) {
        // As with strings, a null blob is rejected by the platform, so use bindNull.
        program.bindBlob(index, value);
    }

    @Override
    public final void clearBindings() {
        // Resets every bound argument on the wrapped program to null.
        program.clearBindings();
    }

    @Override
    public final void close() {
        // Closes the wrapped program, so this statement must not be used after this call.
        program.close();
    }
}
