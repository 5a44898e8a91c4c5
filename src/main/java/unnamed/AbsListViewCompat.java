package unnamed;

import android.widget.AbsListView;

/**
 * Static helpers for the selected-child-view flag of {@link AbsListView}.
 */
public abstract class AbsListViewCompat {

    @NoInline
    public static boolean isSelectedChildEnabled(AbsListView listView) {
        // A direct pass-through with no checks; the setter below acts on the same flag of the
        // given list.
        return listView.isSelectedChildViewEnabled();
    }

    @NoInline
    public static void setSelectedChildEnabled(AbsListView listView, boolean enabled) {
        listView.setSelectedChildViewEnabled(enabled);
    }

}
