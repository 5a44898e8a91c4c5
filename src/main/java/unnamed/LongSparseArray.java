package unnamed;

import java.util.Arrays;

/**
 * androidx.collection.LongSparseArray, with its state open as DrawableManager uses it (private in the
 * library): w = garbage, x = keys, y = values, z = size; d = put, b = get. Sentinel.DELETED marks a removed slot.
 */
public final class LongSparseArray {
    public boolean w;
    public long[] x = new long[10];
    public Object[] y = new Object[10];
    public int z;

    /** The value under the key, or null. */
    public Object b(long key) {
        int index = ArrayUtils.binarySearch(this.x, this.z, key);
        if (index < 0 || this.y[index] == Sentinel.DELETED) {
            return null;
        }
        return this.y[index];
    }

    /** Puts the value under the key, reusing a removed slot where it fits. */
    public void d(long key, Object value) {
        int index = ArrayUtils.binarySearch(this.x, this.z, key);
        if (index >= 0) {
            this.y[index] = value;
            return;
        }
        index = ~index;
        if (index < this.z && this.y[index] == Sentinel.DELETED) {
            this.x[index] = key;
            this.y[index] = value;
            return;
        }
        if (this.w && this.z >= this.x.length) {
            gc();
            index = ~ArrayUtils.binarySearch(this.x, this.z, key);
        }
        if (this.z >= this.x.length) {
            int capacity = this.z * 2;
            this.x = Arrays.copyOf(this.x, capacity);
            this.y = Arrays.copyOf(this.y, capacity);
        }
        System.arraycopy(this.x, index, this.x, index + 1, this.z - index);
        System.arraycopy(this.y, index, this.y, index + 1, this.z - index);
        this.x[index] = key;
        this.y[index] = value;
        this.z++;
    }

    /** Drops the removed slots. */
    private void gc() {
        int kept = 0;
        for (int i = 0; i < this.z; i++) {
            Object value = this.y[i];
            if (value != Sentinel.DELETED) {
                this.x[kept] = this.x[i];
                this.y[kept] = value;
                kept++;
            }
        }
        Arrays.fill(this.y, kept, this.z, null);
        this.z = kept;
        this.w = false;
    }
}
