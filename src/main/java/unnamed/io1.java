package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base class (kotlin.jvm.internal.Lambda, constructed with its arity), under the name the fragments use.
 */
public abstract class io1 extends Lambda<Object> {
    public io1(int arity) {
        super(arity);
    }
}
