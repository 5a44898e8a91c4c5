package unnamed;

import java.util.Arrays;

/**
 * androidx.collection.SparseArrayCompat of tint lists by drawable id, with the arrays open as DrawableManager
 * reads them (private in the library); DELETED marks a removed slot.
 */
public class TintInfo {
    /** The marker a removed slot holds (SparseArrayCompat's private DELETED). */
    public static final Object DELETED = new Object();

    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;

    /** Puts the value under the key, keeping the keys sorted. */
    public void append(int key, Object value) {
        int index = ArrayUtils.binarySearch(this.size, key, this.keys);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        index = ~index;
        if (this.size == this.keys.length) {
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
}
