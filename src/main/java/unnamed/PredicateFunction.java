/*
 * A one-argument function whose two behaviours both use one FqName, picked by kind. Kind 0 looks
 * that annotation up in an Annotations object. Any other kind tests whether a given name sits
 * directly under it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PredicateFunction extends Lambda implements Function1 {
    public final int kind;
    public final FqName target;

    public PredicateFunction(FqName target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        FqName target = this.target;
        switch (kind) {
            case 0:
                Annotations annotations = (Annotations) argument;
                // getClass() makes a null argument fail at once with a NullPointerException.
                annotations.getClass();
                return annotations.findAnnotation(target);
            default:
                FqName candidate = (FqName) argument;
                candidate.getClass();
                // True for a direct child of the target.
                return Boolean.valueOf(!candidate.isRoot() && candidate.parent().equals(target));
        }
    }
}
