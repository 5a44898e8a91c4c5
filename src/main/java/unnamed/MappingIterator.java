package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;

/**
 * Kotlin's IndexingIterator over source, giving each element as a KeyValue of its index and value.
 */
public final class MappingIterator implements Iterator {
    public final Iterator source;
    public final IndexingIterator indexing;

    public MappingIterator(Iterator source) {
        this.source = source;
        this.indexing = new IndexingIterator(source);
    }

    @Override
    public boolean hasNext() {
        return this.indexing.hasNext();
    }

    @Override
    public Object next() {
        return new KeyValue((IndexedValue) this.indexing.next());
    }
}
