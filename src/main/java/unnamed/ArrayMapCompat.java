package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * The array map MenuItemWrapperBase caches its menu wrappers in.
 */
public final class ArrayMapCompat extends SimpleArrayMap {
    public ArrayMapCompat(int capacity) {
        super(capacity);
    }
}
