package unnamed;

/**
 * The value a ContextElement carries in a coroutine context. It declares no members.
 */
public interface ElementScope {
}
