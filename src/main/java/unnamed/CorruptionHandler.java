/*
 * Handles a corruption report by finding or caching a DbWrapper in the DbRefHolder, logging it and
 * deleting database files. The cached wrapper is reused while it wraps an equal database and is
 * replaced otherwise. An open database is closed first and then every attached file is deleted,
 * with the main path as a fallback.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.List;

/**
 * Responds to SQLite corruption by deleting the affected database files through
 * DatabaseFiles.deleteFile.
 */
public final class CorruptionHandler implements DatabaseErrorHandler {
    public final SupportSQLiteOpenHelper.Callback callback;
    public final DbRefHolder dbHolder;

    public CorruptionHandler(SupportSQLiteOpenHelper.Callback callback, DbRefHolder dbRefHolder) {
        this.callback = callback;
        this.dbHolder = dbRefHolder;
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase database) {
        database.getClass();
        DbRefHolder dbHolder = this.dbHolder;
        DbWrapper callDbRef = (DbWrapper) dbHolder.ref;
        // Reuse the cached wrapper only while it still wraps this database
        if (callDbRef == null || !callDbRef.db.equals(database)) {
            callDbRef = new DbWrapper(database);
            dbHolder.ref = callDbRef;
        }
        database = callDbRef.db;
        this.callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + callDbRef + ".path");
        // A closed database cannot be asked for its attached databases, so only its own path is
        // deleted, and nothing is deleted when that path is null.
        if (!database.isOpen()) {
            String path = database.getPath();
            if (path != null) {
                DatabaseFiles.deleteFile(path);
                return;
            }
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            try {
                // If listing fails, attachedDbs stays null and the finally block deletes the main
                // path instead.
                attachedDbs = database.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            try {
                callDbRef.close();
            } catch (IOException unused2) {
            }
        } finally {
            if (attachedDbs != null) {
                // The attached list includes the main database, so its file goes along with the
                // others; each pair's second holds the path.
                for (Pair pair : attachedDbs) {
                    Object attachedPath = pair.second;
                    attachedPath.getClass();
                    DatabaseFiles.deleteFile((String) attachedPath);
                }
            } else {
                String path = database.getPath();
                if (path != null) {
                    DatabaseFiles.deleteFile(path);
                }
            }
        }
    }
}
