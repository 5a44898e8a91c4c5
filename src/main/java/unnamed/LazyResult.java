package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue;

/**
 * kotlin-reflect's nullable lazy value of a storage manager (StorageManager.createNullableLazyValue): the
 * provider runs once, on the first read.
 */
public final class LazyResult implements NullableLazyValue {
    private final NullableLazyValue value;

    public LazyResult(StorageManagerHolder shared, Function0 computable) {
        this.value = shared.storageManager.createNullableLazyValue(computable);
    }

    @Override
    public Object invoke() {
        return this.value.invoke();
    }
}
