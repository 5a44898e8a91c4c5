/*
 * Switches a window's status and navigation bars between light and dark appearance by editing
 * window flags and the decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public final class WindowAppearanceController extends AppearanceController {

    public final Window window;

    public WindowAppearanceController(Window window, SoftwareKeyboardControllerCompat controllerHost) {
        this.window = window;
    }

    @Override
    public final void setLightNavigationBar(boolean isLight) {
        // Turning light on clears one window flag, adds another, then ORs bit 16 into the decor
        // view's visibility. Turning it off only clears that bit and leaves the window flags
        // unchanged.
        if (isLight) {
            this.window.clearFlags(134217728);
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            return;
        }
        clearSystemUiFlag(16);
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        if (isLight) {
            this.window.clearFlags(67108864);
            this.window.addFlags(Integer.MIN_VALUE);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            return;
        }
        clearSystemUiFlag(8192);
    }

    public final void clearSystemUiFlag(int flag) {
        View decorView = this.window.getDecorView();
        // flag ^ -1 is the bitwise complement, so the AND clears only the given bit and keeps
        // every other visibility bit; for example, flag 8192 removes just that bit.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (flag ^ (-1)));
    }
}
