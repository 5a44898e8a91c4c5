/*
 * Wraps a supplier and calls it until one call returns, then serves that cached value to every
 * later get. Swapping the delegate for the UNINITIALIZED sentinel marks the value as stored.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier {
    public static final Supplier UNINITIALIZED = () -> {
        throw new IllegalStateException();
    };
    public volatile Supplier delegate;
    public Object value;
    public final Object lock = new Object();

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    /**
     * The check outside the lock skips locking once the value is stored, and the check inside it
     * keeps two threads from both calling the delegate. value is written before the volatile
     * delegate write, so any reader that sees the sentinel also sees value. If the delegate
     * throws, the delegate stays in place and the next get retries.
     */
    @Override
    public final Object get() {
        if (this.delegate != UNINITIALIZED) {
            synchronized (this.lock) {
                if (this.delegate != UNINITIALIZED) {
                    Object value = this.delegate.get();
                    this.value = value;
                    this.delegate = UNINITIALIZED;
                    return value;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder().append("Suppliers.memoize(");
        Object shown = this.delegate;
        if (shown == UNINITIALIZED) {
            shown = "<supplier that returned " + this.value + ">";
        }
        return sbAppend.append(shown).append(")").toString();
    }
}
