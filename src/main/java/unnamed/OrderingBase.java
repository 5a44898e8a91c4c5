package unnamed;

import com.google.common.collect.Ordering;

/**
 * Guava's com.google.common.collect.Ordering, under the name the fragments use; the int the compiled code passes is unused.
 */
public abstract class OrderingBase<T> extends Ordering<T> {
    protected OrderingBase(int unused) {
        super();
    }
}
