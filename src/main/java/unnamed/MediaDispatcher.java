package unnamed;

/**
 * Resolves a media request in a scope, for MediaItemRequest.
 */
public interface MediaDispatcher {
    Object resolve(Scope scope, MediaRequest request);
}
