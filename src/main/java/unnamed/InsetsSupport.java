package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * ViewCompat's setOnApplyWindowInsetsListener, under the name RegistrationStateObserver's compiled
 * code uses.
 */
public final class InsetsSupport {
    private InsetsSupport() {
    }

    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
