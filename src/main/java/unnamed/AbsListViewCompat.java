/*
 * Each method forwards straight to the matching AbsListView call; @DoNotInline keeps that call
 * inside this class instead of letting it be inlined into callers.
 */
package unnamed;

import android.widget.AbsListView;
import androidx.annotation.DoNotInline;

/**
 * Static helpers for the selected-child-view flag of {@link AbsListView}.
 */
public abstract class AbsListViewCompat {

    @DoNotInline
    public static boolean isSelectedChildEnabled(AbsListView listView) {
        return listView.isSelectedChildViewEnabled();
    }

    @DoNotInline
    public static void setSelectedChildEnabled(AbsListView listView, boolean enabled) {
        listView.setSelectedChildViewEnabled(enabled);
    }

}
