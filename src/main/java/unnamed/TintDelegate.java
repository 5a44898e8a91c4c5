package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.zenvitix.infoboard.R;

/**
 * The tinting rules that DrawableManager applies: which drawable ids take a colour filter of
 * colorControlNormal, of colorControlActivated or of colorBackground (multiplied), and the tint
 * list of a drawable id.
 */
public abstract class TintDelegate {
    public final int[] controlNormalIds;
    public final int[] controlActivatedIds;
    public final int[] backgroundMultiplyIds;

    public TintDelegate(int[] controlNormalIds, int[] controlActivatedIds, int[] backgroundMultiplyIds) {
        this.controlNormalIds = controlNormalIds;
        this.controlActivatedIds = controlActivatedIds;
        this.backgroundMultiplyIds = backgroundMultiplyIds;
    }

    /** The tint list of the drawable id, or null for none. */
    public abstract ColorStateList getTintList(Context context, int resId);

    public static boolean contains(int[] ids, int id) {
        for (int each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }

    /** Gives the drawable (mutated) a colour filter of the colour; a null mode is SRC_IN. */
    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(DrawableManager.getColorFilter(color, mode == null ? DrawableManager.defaultTintMode : mode));
    }

    /**
     * The three layers of a rating bar (background, secondary progress, progress), drawn with the
     * star of the given size, repeated along the bar.
     */
    public static LayerDrawable createDrawable(DrawableManager manager, Context context, int sizeResId) {
        int starSize = context.getResources().getDimensionPixelSize(sizeResId);
        Bitmap star = starBitmap(manager.getDrawable(context, R.drawable.abc_star_black_48dp), starSize);
        Bitmap halfStar = starBitmap(manager.getDrawable(context, R.drawable.abc_star_half_black_48dp), starSize);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{tiled(context, star), tiled(context, halfStar), tiled(context, star)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    private static BitmapDrawable tiled(Context context, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        return drawable;
    }

    private static Bitmap starBitmap(Drawable star, int starSize) {
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        star.setBounds(0, 0, starSize, starSize);
        star.draw(new Canvas(bitmap));
        return bitmap;
    }
}
