/*
 * Finds Throwable.addSuppressed(Throwable) by reflection once, when the class loads, and keeps it
 * in a static field. The field stays null when no public method of that name takes exactly one
 * Throwable parameter.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableExtensions {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;
        int i = 0;
        Method method = null;
        // getMethods lists public methods, inherited ones included, and the loop stops at the
        // first match.
        while (true) {
            if (i >= length) {
                break;
            }
            Method candidate = methods[i];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = candidate.getParameterTypes();
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                    method = candidate;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        // Looks for getSuppressed as well; the result is not kept.
        for (Method other : methods) {
            if (Intrinsics.areEqual(other.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
