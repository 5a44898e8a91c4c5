/*
 * Holds a raw SQLiteDatabase together with a FrameworkSQLiteDatabase that the constructor builds
 * over it; close and toString forward to that delegate.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.io.IOException;

/**
 * androidx.sqlite's FrameworkSQLiteDatabase over one SQLiteDatabase, with the wrapped database as db.
 */
public final class DbWrapper {
    public final SQLiteDatabase db;
    public final FrameworkSQLiteDatabase delegate;

    public DbWrapper(SQLiteDatabase db) {
        this.db = db;
        this.delegate = new FrameworkSQLiteDatabase(db);
    }

    public void close() throws IOException {
        // db and delegate share one database, so db is closed after this call.
        this.delegate.close();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
