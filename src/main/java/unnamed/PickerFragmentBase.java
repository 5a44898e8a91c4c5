package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base fragment of MaterialDatePickerFragment. The library's own picker fragment is
 * package-private.
 */
public abstract class PickerFragmentBase<S> extends Fragment {
    /** The context the fragment is attached to (getContext). */
    public android.content.Context getHostContext() {
        return getContext();
    }
}
