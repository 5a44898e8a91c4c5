package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;

/**
 * Member scope whose name sets are all empty.
 */
public final class EmptyMemberScope extends MemberScopeImpl {

    /**
     * Shared instance. The class holds no state, so one instance suffices.
     */
    public static final EmptyMemberScope EMPTY = new EmptyMemberScope();

    @Override
    public final Set getFunctionNames() {
        // All three name sets return the same EmptySet.INSTANCE instance.
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getVariableNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySet.INSTANCE;
    }
}
