package unnamed;

import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Passing false sends 0 for the bar, so the light flag is cleared.
 */
public final class WindowAppearanceController2 extends WindowControllerCompat {
    // 16 is the light navigation bars appearance flag.
    @Override
    public final void setLightNavigationBar(boolean z) {
        SystemBarsAppearance.setNavigationBars(insetsController, z ? 16 : 0);
    }

    // 8 is the light status bars appearance flag.
    @Override
    public final void setLightStatusBar(boolean z) {
        SystemBarsAppearance.setStatusBars(insetsController, z ? 8 : 0);
    }

    public WindowAppearanceController2(WindowInsetsController windowInsetsController, SoftwareKeyboardControllerCompat imeController) {
        super(windowInsetsController, imeController);
    }
}
