package unnamed;

import okio.Sink;

/**
 * okio.ForwardingSink, with the sink it forwards to as the field delegate.
 */
public abstract class ForwardingSink extends okio.ForwardingSink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
