/*
 * Iterates an ArrayListWrapper in reverse by driving an iterator over its backing list the other
 * way: each forward step is a backward step of the delegate, and the reverse. The start index
 * becomes a backing position through ListUtils.toBackingPosition, and the index methods mirror the
 * delegate's indices against the wrapper's size.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMutableListIterator;

public final class ReversedListIterator implements ListIterator, KMutableListIterator {
    public final ListIterator delegate;
    public final ArrayListWrapper list;

    public ReversedListIterator(ArrayListWrapper arrayListWrapper, int index) {
        this.list = arrayListWrapper;
        this.delegate = arrayListWrapper.list.listIterator(ListUtils.toBackingPosition(arrayListWrapper, index));
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void add(Object element) {
        ListIterator listIterator = this.delegate;
        listIterator.add(element);
        // Stepping back over the new element leaves it behind the cursor in reverse order, as
        // ListIterator.add requires: the next previous() returns it and next() is unaffected.
        listIterator.previous();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        return this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        int previousIndex = this.delegate.previousIndex();
        // With size 5 and the delegate at the end of the backing list, previousIndex is 4, so the
        // reversed nextIndex is 0.
        return (this.list.size() - 1) - previousIndex;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return this.delegate.next();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        int nextIndex = this.delegate.nextIndex();
        // With the delegate in the same place, nextIndex is 5, which gives -1, the position before
        // the reversed start.
        return (this.list.size() - 1) - nextIndex;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        this.delegate.set(element);
    }
}
