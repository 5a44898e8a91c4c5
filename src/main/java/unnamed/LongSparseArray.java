package unnamed;

import java.util.Arrays;

/**
 * androidx.collection.LongSparseArray, with its state open as DrawableManager uses it (private in the
 * library). Sentinel.DELETED marks a removed slot.
 */
public final class LongSparseArray {
    public boolean garbage;
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int size;

    /** The value under the key, or null. */
    public Object get(long key) {
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);
        if (index < 0 || this.values[index] == Sentinel.DELETED) {
            return null;
        }
        return this.values[index];
    }

    /** Puts the value under the key, reusing a removed slot where it fits. */
    public void put(long key, Object value) {
        int index = ArrayUtils.binarySearch(this.keys, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        index = ~index;
        if (index < this.size && this.values[index] == Sentinel.DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
            index = ~ArrayUtils.binarySearch(this.keys, this.size, key);
        }
        if (this.size >= this.keys.length) {
            int capacity = this.size * 2;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }

    /** Drops the removed slots. */
    private void gc() {
        int kept = 0;
        for (int i = 0; i < this.size; i++) {
            Object value = this.values[i];
            if (value != Sentinel.DELETED) {
                this.keys[kept] = this.keys[i];
                this.values[kept] = value;
                kept++;
            }
        }
        Arrays.fill(this.values, kept, this.size, null);
        this.size = kept;
        this.garbage = false;
    }
}
