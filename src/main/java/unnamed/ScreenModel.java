package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models that ViewModelFactory makes.
 */
public abstract class ScreenModel extends ViewModel {
}
