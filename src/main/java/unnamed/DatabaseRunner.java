package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Runs a block on a Room database off the main thread, on its readable or writable connection,
 * inside a transaction when asked.
 */
public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    public static Object run(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        SupportSQLiteDatabase db = readOnly ? database.getOpenHelper().getReadableDatabase() : database.getOpenHelper().getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(db);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(db);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
