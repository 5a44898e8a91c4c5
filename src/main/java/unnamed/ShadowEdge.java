/*
 * Draws the shadow of a straight segment from (x, y) to start. A rectangle as long as the segment
 * and shadowSize thick is filled with a three-color vertical gradient taken from the
 * ShadowContext. The rectangle is then placed by a matrix that moves its origin to (x, y) and
 * turns its x axis along the segment. The static colors array is rewritten on each draw, so it
 * holds the colors of the latest context drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Shadow of a straight edge, drawn as a gradient rectangle rotated along the edge.
 */
public final class ShadowEdge extends Edge {
    public final Point start;
    public final float x;
    public final float y;

    public ShadowEdge(Point point, float x, float y) {
        this.start = point;
        this.x = x;
        this.y = y;
    }

    @Override // unnamed.Edge
    public final void draw(Matrix matrix, ShadowContext shadowContext, int shadowSize, Canvas canvas) {
        Point point = this.start;
        float pointX = point.x;
        float originY = this.y;
        float pointY = point.y;
        float originX = this.x;
        // Example: from (0, 0) to (3, 4) gives length 5, and angleDegrees returns about 53.13.
        float hypot = (float) Math.hypot(pointX - originX, pointY - originY);
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        Matrix matrix2 = this.edgeMatrix;
        matrix2.set(matrix);
        matrix2.preTranslate(originX, originY);
        matrix2.preRotate(angleDegrees());
        shadowContext.getClass();
        // Grows the zero-height rectangle to shadowSize and lifts it so it spans -shadowSize to 0,
        // on one side of the edge line.
        rectF.bottom += shadowSize;
        rectF.offset(0.0f, -shadowSize);
        int[] colors = ShadowContext.colors;
        colors[0] = shadowContext.colorStart;
        colors[1] = shadowContext.colorMid;
        colors[2] = shadowContext.colorEnd;
        Paint paint = shadowContext.paint;
        paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, colors, ShadowContext.positions, Shader.TileMode.CLAMP));
        // save and restore keep the concatenated edge matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float angleDegrees() {
        Point point = this.start;
        // atan2 keeps the quadrant, so an edge pointing left or down-left turns the whole way.
        double atan = Math.atan2(point.y - this.y, point.x - this.x);
        return (float) Math.toDegrees(atan);
    }
}
