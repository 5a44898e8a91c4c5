/*
 * Fragment that shows a DateSelector's text-input view. onCreate reads the theme, selector and
 * calendar constraints from saved state, or from the arguments on first creation. onCreateView
 * inflates under that theme, and onSaveInstanceState writes the same three keys back, so the key
 * strings in both places must stay identical. onCreate must run before onCreateView, which
 * dereferences dateSelector.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.OnSelectionChangedListener;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class MaterialDatePickerFragment<S> extends PickerFragmentBase {
    public DateSelector dateSelector;
    public CalendarConstraints calendarConstraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so the arguments supply the values; if they
        // are absent too, the getInt call below throws NullPointerException.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        this.themeResId = savedInstanceState.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelector) savedInstanceState.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarConstraints) savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a ContextThemeWrapper makes every inflated view take
        // themeResId without changing the host context.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getHostContext(), this.themeResId));
        // The listener does nothing, so this fragment does not report selection changes.
        return this.dateSelector.onCreateTextInputView(inflater, container, savedInstanceState, this.calendarConstraints, new OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(Object selection) {
            }
        });
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("THEME_RES_ID_KEY", this.themeResId);
        outState.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
