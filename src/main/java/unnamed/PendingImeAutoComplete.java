package unnamed;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

/**
 * A search field whose soft keyboard is shown once it can be: hasPendingShowSoftInputRequest is set while that request waits,
 * and TargetDispatchRunnable case 13 shows the keyboard and clears it.
 */
public class PendingImeAutoComplete extends SearchView.SearchAutoComplete {
    public boolean hasPendingShowSoftInputRequest;

    public PendingImeAutoComplete(Context context) {
        super(context);
    }
}
