package unnamed;

import java.util.Arrays;

/**
 * androidx.collection's ContainerHelpers.binarySearch (package-private there): the index of the key
 * in the first size entries, or the bitwise complement of where it would go, as Arrays.binarySearch
 * answers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int binarySearch(int size, int key, int[] keys) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    public static int binarySearch(long[] keys, int size, long key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
