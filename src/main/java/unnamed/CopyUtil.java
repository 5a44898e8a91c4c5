package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Collection;
import java.util.List;

/**
 * Glide's Util.getSnapshot, under the name the fragments use.
 */
public final class CopyUtil {
    private CopyUtil() {
    }

    /** A list copy of the collection that later changes to it do not touch. */
    public static List snapshot(Collection collection) {
        return Util.getSnapshot(collection);
    }
}
