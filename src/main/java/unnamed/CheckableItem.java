package unnamed;

import android.widget.Checkable;

@qx2
public interface CheckableItem<T extends CheckableItem<T>> extends Checkable {
    interface Callback<C> {
        void onComplete();
    }
}
