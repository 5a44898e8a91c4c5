package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * A factory of view models (ViewModelProvider.Factory).
 */
public interface ModelFactory extends ViewModelProvider.Factory {
}
