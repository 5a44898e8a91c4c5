package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * androidx.sqlite's SupportSQLiteProgram with its bind calls under the names the project's compiled code uses
 * (d = bindNull, o = bindDouble, b = bindLong, k = bindString, c = bindBlob).
 */
public interface dd3 extends SupportSQLiteProgram {
    void d(int index);

    void o(int index, double value);

    void b(int index, long value);

    void k(int index, String value);

    void c(int index, byte[] value);

    @Override
    default void bindNull(int index) {
        d(index);
    }

    @Override
    default void bindDouble(int index, double value) {
        o(index, value);
    }

    @Override
    default void bindLong(int index, long value) {
        b(index, value);
    }

    @Override
    default void bindString(int index, String value) {
        k(index, value);
    }

    @Override
    default void bindBlob(int index, byte[] value) {
        c(index, value);
    }
}
