package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The key under which a coroutine context holds its ContextElement.
 */
public final class ContextElementKey implements CoroutineContext.Key<ContextElement> {
}
