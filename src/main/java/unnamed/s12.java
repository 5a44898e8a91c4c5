package unnamed;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;

/**
 * kotlin-reflect's MemberScopeImpl, with its three name sets under the letters the fragments use.
 */
public abstract class s12 extends MemberScopeImpl {
    /** getFunctionNames. */
    public abstract Set a();

    /** getVariableNames. */
    public abstract Set c();

    /** getClassifierNames. */
    public abstract Set g();

    @Override
    public Set getFunctionNames() {
        return a();
    }

    @Override
    public Set getVariableNames() {
        return c();
    }

    @Override
    public Set getClassifierNames() {
        return g();
    }
}
