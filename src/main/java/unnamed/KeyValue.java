package unnamed;

import kotlin.collections.IndexedValue;

/**
 * Kotlin's IndexedValue (an element with its index), with the index as key and the element as value.
 */
public final class KeyValue {
    public final int key;
    public final Object value;

    public KeyValue(IndexedValue indexedValue) {
        this.key = indexedValue.getIndex();
        this.value = indexedValue.getValue();
    }
}
