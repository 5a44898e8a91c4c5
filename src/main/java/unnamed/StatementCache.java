package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

/**
 * Inserts work names for DatabaseQueryHelper; a name already stored for a work spec is kept.
 */
public final class StatementCache {
    public final int kind;

    public StatementCache(int kind) {
        this.kind = kind;
    }

    public final void insert(SupportSQLiteDatabase db, WorkName record) {
        SupportSQLiteStatement statement = db.compileStatement("INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)");
        statement.bindString(1, record.getName());
        statement.bindString(2, record.getWorkSpecId());
        statement.executeInsert();
    }
}
