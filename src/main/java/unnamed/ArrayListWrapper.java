package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.AbstractMutableList;

/**
 * List over an ArrayList that maps every index in reverse before touching the backing list.
 * All writes go to the delegate, and iteration uses ReversedListIterator.
 */
public final class ArrayListWrapper extends AbstractMutableList {
    public final ArrayList list;

    public ArrayListWrapper(ArrayList delegate) {
        super();
        this.list = delegate;
    }

    @Override
    public final void add(int index, Object element) {
        // Insertion positions may equal the size, so add maps through reversePositionIndex rather
        // than reverseElementIndex.
        this.list.add(reversePositionIndex(index), element);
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
        return this.list.get(reverseElementIndex(index));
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
        return this.list.set(reverseElementIndex(index), element);
    }

    @Override
    public final Object removeAt(int index) {
        return this.list.remove(reverseElementIndex(index));
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }

    /**
     * The backing index of an element; index must name one of this list's elements.
     */
    private int reverseElementIndex(int index) {
        int lastIndex = size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }

    /**
     * The backing position for an insertion; index may equal the size.
     */
    private int reversePositionIndex(int index) {
        int size = size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        return size - index;
    }
}
