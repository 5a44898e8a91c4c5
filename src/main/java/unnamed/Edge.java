package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A path operation that draws its own shadow; edgeMatrix is its scratch transform.
 */
public abstract class Edge {
    public final Matrix edgeMatrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowContext shadowContext, int shadowSize, Canvas canvas);
}
