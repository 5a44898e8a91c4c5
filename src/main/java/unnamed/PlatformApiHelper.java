/*
 * Static wrappers that reach platform APIs through one class: casts to MediaRouter2 callbacks, a
 * route discovery builder, CloseGuard creation and opening, process exit reasons and system bar
 * behavior; none of them keeps state.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.util.CloseGuard;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class PlatformApiHelper {

    public static MediaRouter2.ControllerCallback asControllerCallback(Object callback) {
        return (MediaRouter2.ControllerCallback) callback;
    }

    public static MediaRouter2.RouteCallback asRouteCallback(Object callback) {
        return (MediaRouter2.RouteCallback) callback;
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(List<String> features) {
        // The false argument turns off active scanning for this discovery preference.
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for all recorded exit reasons of the caller's own
        // package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }

    public static void openCloseGuard(CloseGuard closeGuard) {
        // The string names the call expected to close the guarded resource and is reported if it
        // is never closed.
        closeGuard.open("response.body().close()");
    }

    public static void applySystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
