package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * kotlin-reflect's StorageManager of a deserialization, which makes its lazy values (see LazyResult).
 */
public final class SharedExecutor {
    public final StorageManager storageManager;

    public SharedExecutor(StorageManager storageManager) {
        this.storageManager = storageManager;
    }
}
