package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * Glide's com.bumptech.glide.request.target.Target, with its lifecycle and placeholder callbacks under the letters the fragments use.
 */
public interface xe3<R> extends Target<R> {
    void f();

    void h(Drawable errorDrawable);

    void k(Drawable placeholder);

    void m(Drawable placeholder);

    void n();

    void i();

    @Override
    default void onStart() {
        f();
    }

    @Override
    default void onLoadFailed(Drawable errorDrawable) {
        h(errorDrawable);
    }

    @Override
    default void onLoadStarted(Drawable placeholder) {
        k(placeholder);
    }

    @Override
    default void onLoadCleared(Drawable placeholder) {
        m(placeholder);
    }

    @Override
    default void onStop() {
        n();
    }

    @Override
    default void onDestroy() {
        i();
    }
}
