/*
 * A Checkable that is generic over its own type, with a nested Callback giving one onComplete
 * signal.
 */
package unnamed;

import android.widget.Checkable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    interface Callback<C> {
        void onComplete();
    }
}
