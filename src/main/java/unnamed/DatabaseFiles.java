package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

/**
 * The database-file deletion of androidx.sqlite's SupportSQLiteOpenHelper.Callback (its private deleteDatabaseFile).
 */
public final class DatabaseFiles {
    private DatabaseFiles() {
    }

    /**
     * Deletes one database file and its journal files. In-memory and blank names are skipped, and
     * a failure is only logged.
     */
    public static void deleteFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
