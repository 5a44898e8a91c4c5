package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of EventPublisher: a platform insets builder, started empty or from the given insets.
 * The library's own builder implementations are package-private.
 */
public abstract class BasePublisher {
    public final WindowInsets.Builder builder;

    public BasePublisher() {
        this.builder = new WindowInsets.Builder();
    }

    public BasePublisher(WindowInsetsCompat windowInsets) {
        WindowInsets platformInsets = windowInsets.toWindowInsets();
        this.builder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    public abstract void publish(int typeMask, Insets insets);
}
