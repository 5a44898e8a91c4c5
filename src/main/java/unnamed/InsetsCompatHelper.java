/*
 * Static one-line wrappers over platform APIs for media parsing and window-insets animation, so
 * callers reach those classes only through these methods. Each wrapper forwards its arguments
 * unchanged and adds no checks of its own. ensureInit has no body and changes no state.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.io.IOException;

public abstract class InsetsCompatHelper {
    // Intentionally does nothing.
    public static void ensureInit() {
    }

    /**
     * Returns the reader's own count of bytes read into bArr, starting at offset i and reading at
     * most i2 bytes.
     */
    public static int readBytes(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws IOException {
        return inputReader.read(bArr, i, i2);
    }

    /**
     * Plain cast: an object that is not an InputReader throws ClassCastException here.
     */
    public static MediaParser.InputReader asInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static WindowInsetsAnimation.Bounds newBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
