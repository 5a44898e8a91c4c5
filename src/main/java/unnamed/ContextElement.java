/*
 * Carries an ElementScope inside a Kotlin coroutine context so that it can be found again through
 * its key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Every instance returns the one static KEY, so a context holds at most one of these. Lookup and
 * combination go through DefaultImpls.
 */
public final class ContextElement implements CoroutineContext.Element {
    public static final ContextElementKey KEY = new ContextElementKey();
    /**
     * This is the scope the element carries. It is fixed at construction, and the check in the
     * constructor keeps it from being null.
     */
    public final ElementScope scope;

    public ContextElement(ElementScope elementScope) {
        // getClass() makes a null scope fail here with a NullPointerException instead of later.
        elementScope.getClass();
        this.scope = elementScope;
    }

    @Override
    public final Object fold(Object obj, Function2 suspendBlock) {
        // A lone element is folded by applying the operation once, to the accumulator and this
        // element.
        return suspendBlock.invoke(obj, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }
}
