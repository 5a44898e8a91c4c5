package unnamed;

import android.view.WindowInsetsController;

/**
 * Sets the light-bar appearance flags of a WindowInsetsController: 16 for the navigation bars,
 * 8 for the status bars; a value of 0 clears the flag.
 */
public final class SystemBarsAppearance {
    private SystemBarsAppearance() {
    }

    public static void setNavigationBars(WindowInsetsController insetsController, int appearance) {
        insetsController.setSystemBarsAppearance(appearance, 16);
    }

    public static void setStatusBars(WindowInsetsController insetsController, int appearance) {
        insetsController.setSystemBarsAppearance(appearance, 8);
    }
}
