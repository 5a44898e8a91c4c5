/*
 * Merges a list of package fragment providers into one by asking each child in list order and
 * combining their answers. getPackageFragments and collectPackageFragments gather every child's
 * fragments for a name. isEmpty reports true only when no child has any, and getSubPackagesOf
 * unions the children's sub-packages. label is the toString text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class CompositeSelector implements PackageFragmentProviderOptimized {
    public final List children;
    public final String label;

    public CompositeSelector(List list, String str) {
        // The list is stored as given, so later changes to it change which children are asked.
        this.children = list;
        this.label = str;
        list.size();
        CollectionsKt.toList(list).size();
    }

    @Override
    public final List getPackageFragments(FqName candidate) {
        // Throws NullPointerException for a null name before any child is asked.
        candidate.getClass();
        ArrayList arrayList = new ArrayList();
        for (PackageFragmentProvider selectable : (List<PackageFragmentProvider>) this.children) {
            PackageFragmentProviderKt.collectPackageFragmentsOptimizedIfPossible(selectable, candidate, arrayList);
        }
        // Returns a new list holding what the children added, in child order.
        return CollectionsKt.toList(arrayList);
    }

    @Override
    public final boolean isEmpty(FqName candidate) {
        candidate.getClass();
        List list = this.children;
        // With no children, every name counts as empty.
        if (list.isEmpty()) {
            return true;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Stops at the first child that reports fragments for the name.
            if (!PackageFragmentProviderKt.isEmpty((PackageFragmentProvider) it.next(), candidate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void collectPackageFragments(FqName candidate, Collection arrayList) {
        candidate.getClass();
        for (PackageFragmentProvider selectable : (List<PackageFragmentProvider>) this.children) {
            PackageFragmentProviderKt.collectPackageFragmentsOptimizedIfPossible(selectable, candidate, arrayList);
        }
    }

    @Override
    public final Collection getSubPackagesOf(FqName candidate, Function1 nameFilter) {
        candidate.getClass();
        // The HashSet merges a sub-package reported by several children into one entry and keeps
        // no order.
        HashSet hashSet = new HashSet();
        for (PackageFragmentProvider selectable : (List<PackageFragmentProvider>) this.children) {
            hashSet.addAll(selectable.getSubPackagesOf(candidate, nameFilter));
        }
        return hashSet;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
