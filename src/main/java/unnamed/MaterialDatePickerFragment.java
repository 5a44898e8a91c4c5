package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@AnnotationMarker
public final class MaterialDatePickerFragment<S> extends PickerFragmentBase {
    public DateSelector dateSelector;
    public CalendarBounds calendarConstraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence. On first creation the fragment arguments must supply the
        // same three keys.
        if (savedInstanceState == null) {
            savedInstanceState = this.arguments;
        }
        this.themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelector) savedInstanceState.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarBounds) savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.cloneInContext(new ContextThemeWrapper(getHostContext(), this.themeResId));
        // dateSelector comes only from the parcelable read in onCreate. If that key is missing it
        // is null and this call throws.
        return this.dateSelector.buildView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or restored state will be lost.
        outState.putInt("THEME_RES_ID_KEY", this.themeResId);
        outState.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
