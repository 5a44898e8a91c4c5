/*
 * Lets Java code iterate an array as an Iterable. iterator delegates to Kotlin's asIterable over
 * values and returns a new iterator on each call. kind is stored but not read here.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.ArraysKt;

/**
 * An array seen as an Iterable (Kotlin's Array.asIterable).
 */
public final class ArrayIterable implements Iterable {
    public final int kind;
    public final Object[] values;

    public ArrayIterable(int kind, Object[] values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public Iterator iterator() {
        return ArraysKt.asIterable(this.values).iterator();
    }
}
