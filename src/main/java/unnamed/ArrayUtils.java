package unnamed;

/**
 * androidx.collection's ContainerHelpers.binarySearch (package-private there): the index of the key
 * in the first size entries, or the bitwise complement of where it would go.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int binarySearch(int size, int key, int[] keys) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = keys[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearch(long[] keys, int size, long key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = keys[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
