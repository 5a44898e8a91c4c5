package unnamed;

import android.graphics.Paint;

/**
 * The colours and paint of a shape's shadow. colors and positions are the gradient's three stops,
 * shared by every edge that draws.
 */
public class ShadowContext {
    public static final int[] colors = new int[3];
    public static final float[] positions = {0.0f, 0.5f, 1.0f};

    public final Paint paint = new Paint();
    public int colorStart;
    public int colorMid;
    public int colorEnd;
}
