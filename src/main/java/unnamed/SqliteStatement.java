package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Forwards each dd3 bind call to the SQLiteProgram. Bind indices are 1-based, as in SQLite.
 */
public class SqliteStatement implements dd3 {
    public final SQLiteProgram program;

    public SqliteStatement(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void d(final int index) {
        program.bindNull(index);
    }

    @Override
    public final void o(final int index, final double value) {
        program.bindDouble(index, value);
    }

    @Override
    public final void b(final int index, final long value) {
        program.bindLong(index, value);
    }

    @Override
    public final void k(final int index, final String value) {
        program.bindString(index, value);
    }

    @Override
    public final void c(final int index, final byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public final void clearBindings() {
        program.clearBindings();
    }

    @Override
    public final void close() {
        // Releases the program. Do not bind to it again after this.
        program.close();
    }
}
