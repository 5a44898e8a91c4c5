package unnamed;

import java.util.Iterator;

import com.google.common.base.Function;
import com.google.common.collect.Iterators;

/**
 * Guava's TransformedIterator (package-private there): the backing iterator's elements passed through a
 * function, as Iterators.transform returns them; remove removes from the backing iterator.
 */
public final class TransformingIterator implements Iterator {
    private final Iterator delegate;

    public TransformingIterator(Iterator backing, Function function) {
        this.delegate = Iterators.transform(backing, function);
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.delegate.next();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }
}
