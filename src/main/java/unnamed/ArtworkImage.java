/*
 * Puts a bitmap into the held ImageView and makes the view visible. Wrapping the bitmap in a
 * BitmapDrawable with the view's resources sizes it for the display density. It touches a view, so
 * it must run on the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a decoded image in a player's image view (DispatchRunnable kind 24).
 */
public final class ArtworkImage {
    public final ImageView imageView;

    public ArtworkImage(ImageView imageView) {
        this.imageView = imageView;
    }

    public static void show(ArtworkImage artwork, Bitmap bitmap) {
        artwork.imageView.setImageDrawable(new BitmapDrawable(artwork.imageView.getResources(), bitmap));
        artwork.imageView.setVisibility(View.VISIBLE);
    }
}
