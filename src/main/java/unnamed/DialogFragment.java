package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The parts of a dialog fragment (androidx DialogFragment) that its dismiss runnable,
 * TargetDispatchRunnable case 6, uses: the listener told of the dismissal and the dialog it is told of.
 */
public class DialogFragment {
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
}
