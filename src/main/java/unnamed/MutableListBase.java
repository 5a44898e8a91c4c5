package unnamed;

import kotlin.collections.AbstractMutableList;

/**
 * kotlin.collections.AbstractMutableList, under the name the fragments use; the int the compiled code passes is unused.
 */
public abstract class MutableListBase<E> extends AbstractMutableList<E> {
    protected MutableListBase(int unused) {
        super();
    }
}
