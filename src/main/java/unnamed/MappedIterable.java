package unnamed;

import java.util.Iterator;

/**
 * Kotlin's IndexingIterable (what withIndex returns): iterates the source as KeyValue pairs of index and element.
 */
public final class MappedIterable implements Iterable {
    public final int kind;
    public final Iterable source;

    public MappedIterable(int kind, Iterable source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this.source.iterator());
    }
}
