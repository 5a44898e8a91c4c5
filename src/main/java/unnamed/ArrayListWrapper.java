/*
 * Presents a backing ArrayList as a Kotlin mutable list whose positions are remapped through
 * ListUtils on every indexed access, while size and clear go straight to the delegate. Iteration
 * from any starting index uses ReversedListIterator over this wrapper, so iterators see the same
 * remapped positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.collections.AbstractMutableList;

public final class ArrayListWrapper extends AbstractMutableList {
    /**
     * Stored exactly as the constructor receives it, so writes through this wrapper land in the
     * caller's ArrayList and the caller's changes show up here.
     */
    public final ArrayList list;

    public ArrayListWrapper(ArrayList delegate) {
        super();
        this.list = delegate;
    }

    @Override
    public final void add(int index, Object element) {
        // Insertion maps through toBackingPosition rather than toBackingIndex, since an insertion
        // point may equal the size while an element index may not.
        this.list.add(ListUtils.toBackingPosition(this, index), element);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final int getSize() {
        return this.list.size();
    }

    @Override
    public final Object get(int index) {
        return this.list.get(ListUtils.toBackingIndex(this, index));
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final Object set(int index, Object element) {
        return this.list.set(ListUtils.toBackingIndex(this, index), element);
    }

    @Override
    public final Object removeAt(int index) {
        return this.list.remove(ListUtils.toBackingIndex(this, index));
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
