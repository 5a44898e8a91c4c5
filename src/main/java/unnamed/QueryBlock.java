package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The query that DatabaseQueryHelper.queryByName runs: the ids of the work specs stored under
 * the name.
 */
public final class QueryBlock implements Function1 {
    public final String name;
    public final int kind;

    public QueryBlock(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        ArrayList ids = new ArrayList();
        try (Cursor cursor = ((SupportSQLiteDatabase) db).query(new SimpleSQLiteQuery("SELECT work_spec_id FROM workname WHERE name=?", new Object[]{this.name}))) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
