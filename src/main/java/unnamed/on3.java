package unnamed;

import kotlin.ResultKt;

/**
 * Kotlin's Result check, under the name the project's compiled code uses.
 */
public final class on3 {
    private on3() {
    }

    /** Rethrows the exception that a failed resume carries. */
    public static void Z(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin-reflect's PackageFragmentProvider.collectPackageFragmentsOptimizedIfPossible. */
    public static void j(kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider provider, kotlin.reflect.jvm.internal.impl.name.FqName fqName, java.util.Collection packageFragments) {
        kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt.collectPackageFragmentsOptimizedIfPossible(provider, fqName, packageFragments);
    }
}
