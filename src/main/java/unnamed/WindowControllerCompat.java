package unnamed;

import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/**
 * Sets whether a window's status and navigation bars are drawn for a light background, through
 * the platform's WindowInsetsController.
 */
public abstract class WindowControllerCompat {
    public final WindowInsetsController insetsController;
    public final SoftwareKeyboardControllerCompat softwareKeyboardController;

    public WindowControllerCompat(WindowInsetsController insetsController, SoftwareKeyboardControllerCompat softwareKeyboardController) {
        this.insetsController = insetsController;
        this.softwareKeyboardController = softwareKeyboardController;
    }

    public abstract void setLightStatusBar(boolean isLight);

    public abstract void setLightNavigationBar(boolean isLight);
}
