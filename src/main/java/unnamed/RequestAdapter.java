/*
 * EventPublisher subclass that changes nothing: both constructors forward, onInit is an empty
 * hook, and publish passes the fraction and start insets straight to the superclass.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class RequestAdapter extends EventPublisher {
    public RequestAdapter() {
    }

    /**
     * Starts from the given insets.
     */
    public RequestAdapter(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }

    public void onInit(WindowInsetsCompat windowInsets) {
    }

    @Override
    public void publish(int fraction, Insets startState) {
        super.publish(fraction, startState);
    }
}
