/*
 * Switches the system bars between light and dark appearance through the platform
 * WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class WindowAppearanceController2 extends WindowControllerCompat {
    // 16 is the light navigation bars appearance flag.
    @Override
    public final void setLightNavigationBar(boolean light) {
        // The mask limits the change to that one flag: true sets it, false clears it, and other
        // appearance flags stay as they are.
        insetsController.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    // 8 is the light status bars appearance flag.
    @Override
    public final void setLightStatusBar(boolean light) {
        // Same masking as above, applied to the status bars flag.
        insetsController.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public WindowAppearanceController2(WindowInsetsController windowInsetsController, SoftwareKeyboardControllerCompat imeController) {
        super(windowInsetsController, imeController);
    }
}
