/*
 * ViewModel factory that ignores the requested class: variant 0 creates a FlagModel with true, any
 * other variant a DefaultModel, and each call returns a new instance.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider.Factory;

public final class ViewModelFactory implements Factory {
    public final int variant;

    public ViewModelFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final ScreenModel create(Class cls) {
        switch (this.variant) {
            case 0:
                return new FlagModel(true);
            default:
                return new DefaultModel();
        }
    }
}
