package unnamed;

public class RequestAdapter extends EventPublisher {
    public RequestAdapter() {
    }

    /**
     * The insets implementation is initialised right after the superclass receives it.
     */
    public RequestAdapter(WindowInsetsCompat windowInsets) {
        super(windowInsets);
        windowInsets.impl.initialize();
    }

    @Override
    public void onInit(WindowInsetsCompat windowInsets) {
    }

    @Override
    public void publish(int fraction, Insets2 startState) {
        super.publish(fraction, startState);
    }
}
