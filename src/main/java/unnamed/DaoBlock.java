/*
 * A Function1 that takes a SupportSQLiteDatabase and inserts the held WorkName record through the
 * owner's cache, then returns Unit; invoke never reads kind.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.model.WorkName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The insert that DatabaseQueryHelper.registerListener runs on the database.
 */
public final class DaoBlock implements Function1 {
    public final DatabaseQueryHelper owner;
    public final int kind;
    public final WorkName record;

    public DaoBlock(DatabaseQueryHelper owner, int kind, WorkName record) {
        this.owner = owner;
        this.kind = kind;
        this.record = record;
    }

    @Override
    public Object invoke(Object db) {
        // The argument must be a SupportSQLiteDatabase, or the cast throws ClassCastException.
        this.owner.cache.insert((SupportSQLiteDatabase) db, this.record);
        return Unit.INSTANCE;
    }
}
