/*
 * Implements RecordDao by wrapping each operation in a block object and running it against the
 * RoomDatabase through DatabaseRunner.run. The registration and the name query pass different flag
 * pairs, and only the query returns a value, cast to List.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkName;

import java.util.List;

public final class DatabaseQueryHelper implements RecordDao {

    public final RoomDatabase database;
    public final StatementCache cache;

    public DatabaseQueryHelper(RoomDatabase database) {
        this.database = database;
        this.cache = new StatementCache(3);
    }

    @Override
    public final void registerListener(WorkName record) {
        DaoBlock block = new DaoBlock(this, 5, record);
        DatabaseRunner.run(this.database, false, true, block);
    }

    @Override
    public final List queryByName(String name) {
        // Throws NullPointerException for a null name before any database work starts.
        name.getClass();
        QueryBlock block = new QueryBlock(name, 6);
        return (List) DatabaseRunner.run(this.database, true, false, block);
    }
}
