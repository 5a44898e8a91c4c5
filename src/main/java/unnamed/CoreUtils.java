package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.Check;

/**
 * Static helpers of the Kotlin runtime that compiled code calls.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The report of a modifier check: null when it passes, else its description. */
    public static String describeFailure(Check check, FunctionDescriptor functionDescriptor) {
        return Check.DefaultImpls.invoke(check, functionDescriptor);
    }
}
