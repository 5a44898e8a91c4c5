package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Guava's com.google.common.util.concurrent.AbstractFuture, under the name the fragments use.
 */
public abstract class FutureBase<V> extends AbstractFuture<V> {
    protected FutureBase() {
    }
}
