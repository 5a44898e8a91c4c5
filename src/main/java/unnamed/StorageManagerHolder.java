package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

/**
 * Holds kotlin-reflect's StorageManager of a deserialization, which makes its lazy values (see LazyResult).
 */
public final class StorageManagerHolder {
    public final StorageManager storageManager;

    public StorageManagerHolder(StorageManager storageManager) {
        this.storageManager = storageManager;
    }
}
