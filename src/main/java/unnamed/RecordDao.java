package unnamed;

import androidx.work.impl.model.WorkName;

import java.util.List;

/**
 * Stores work names and looks up the work specs registered under a name.
 */
public interface RecordDao {
    void registerListener(WorkName record);

    List queryByName(String name);
}
