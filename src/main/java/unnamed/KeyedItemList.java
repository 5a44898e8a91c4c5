/*
 * Answers package fragment queries over a fixed list of PackageDescriptor items by comparing each
 * item's FqName with the requested key for equality. getPackageFragments returns the matches as a
 * new list, collectPackageFragments appends them to a caller's collection, and isEmpty reports
 * whether none match. getSubPackagesOf wraps the items in an IterableSequence, maps them through
 * Mapper.TO_KEY, and keeps the entries accepted by a PredicateFunction built from the key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class KeyedItemList implements PackageFragmentProviderOptimized {
    /**
     * Every element must be a PackageDescriptor, because each method casts it. Any other type
     * throws ClassCastException.
     */
    public final ArrayList items;

    public KeyedItemList(ArrayList items) {
        this.items = items;
    }

    @Override
    public final List getPackageFragments(FqName key) {
        Iterable source = this.items;
        ArrayList destination = new ArrayList();
        for (Object element : source) {
            PackageDescriptor it = (PackageDescriptor)element;
            FqName candidate = it.getFqName();
            if (!Intrinsics.areEqual(candidate, key)) continue;
            destination.add(element);
        }
        return destination;
    }

    @Override
    public final boolean isEmpty(FqName key) {
        ArrayList source = this.items;
        boolean empty = source.isEmpty();
        if (empty) {
            return true;
        }
        for (Object element : source) {
            PackageDescriptor it = (PackageDescriptor)element;
            FqName candidate = it.getFqName();
            // Stops at the first match, so duplicate keys cost no extra scanning.
            if (!Intrinsics.areEqual(candidate, key)) continue;
            return false;
        }
        return true;
    }

    @Override
    public final void collectPackageFragments(FqName key, Collection output) {
        Iterable source = this.items;
        Collection destination = output;
        for (Object element : source) {
            PackageDescriptor it = (PackageDescriptor)element;
            FqName candidate = it.getFqName();
            if (!Intrinsics.areEqual(candidate, key)) continue;
            destination.add(element);
        }
    }

    @Override
    public final Collection getSubPackagesOf(FqName key, Function1 predicate) {
        IterableSequence itemSource = new IterableSequence(1, this.items);
        TransformingSequence keys = new TransformingSequence(itemSource, Mapper.TO_KEY);
        PredicateFunction matchesKey = new PredicateFunction(key, 1);
        // The sequence is consumed here, so the result is a list fixed at call time.
        return SequencesKt.toList(new FilteringSequence(keys, true, matchesKey));
    }
}
