package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The default members of kotlin.coroutines.CoroutineContext.Element (Element.DefaultImpls), under the name the fragments use.
 */
public final class CoroutineContextImpl {
    private CoroutineContextImpl() {
    }

    public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext plus(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static CoroutineContext.Element get(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
