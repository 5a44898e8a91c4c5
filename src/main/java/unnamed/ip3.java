package unnamed;

import com.bumptech.glide.util.Util;

/**
 * Glide's com.bumptech.glide.util.Util, under the name and letter the fragments use.
 */
public final class ip3 {
    private ip3() {
    }

    /** Util.isValidDimensions: both sizes positive or Target.SIZE_ORIGINAL. */
    public static boolean i(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
