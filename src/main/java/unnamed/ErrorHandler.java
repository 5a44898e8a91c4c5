package unnamed;

import kotlinx.coroutines.CancelHandler;

/**
 * kotlinx.coroutines' CancelHandler, whose invoke is onError here.
 */
public interface ErrorHandler extends CancelHandler {
    void onError(Throwable cause);

    @Override
    default void invoke(Throwable cause) {
        onError(cause);
    }
}
