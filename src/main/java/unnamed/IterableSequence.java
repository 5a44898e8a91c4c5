/*
 * Lets an Iterable be read as a Kotlin Sequence. Each iterator() call takes a new iterator from
 * it, so repeated passes work when the Iterable allows them.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * An Iterable seen as a Sequence (Kotlin's Iterable.asSequence).
 */
public final class IterableSequence implements Sequence {
    public final int kind;
    public final Iterable items;

    public IterableSequence(int kind, Iterable items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return this.items.iterator();
    }
}
