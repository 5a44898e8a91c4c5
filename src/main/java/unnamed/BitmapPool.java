/*
 * Declares a source of Bitmap objects, together with an allocator contract that pairs each obtain
 * call for a bitmap, byte array or int array with a matching release call.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BitmapPool {

    public interface BitmapAllocator {
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        byte[] obtainByteArray(int size);

        int[] obtainIntArray(int size);

        void releaseBitmap(Bitmap bitmap);

        void releaseByteArray(byte[] bytes);

        void releaseIntArray(int[] values);
    }

    /**
     * Source retention means this memberless annotation is dropped after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BitmapPoolMode {
    }

    Bitmap getBitmap();
}
