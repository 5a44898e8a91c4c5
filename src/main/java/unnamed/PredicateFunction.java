package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * kind 0 looks the target up in a Bindable; any other kind tests whether a Candidate is a direct
 * child of the target.
 */
public final class PredicateFunction extends Lambda implements Function1 {
    public final int kind;
    public final FqName target;

    public PredicateFunction(FqName candidate, int i) {
        super(1);
        this.kind = i;
        this.target = candidate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FqName candidate = this.target;
        switch (i) {
            case 0:
                Annotations bindable = (Annotations) obj;
                // getClass() makes a null argument throw NullPointerException.
                bindable.getClass();
                return bindable.findAnnotation(candidate);
            default:
                FqName candidate2 = (FqName) obj;
                candidate2.getClass();
                // True for a direct child of the target.
                return Boolean.valueOf(!candidate2.isRoot() && candidate2.parent().equals(candidate));
        }
    }
}
