package unnamed;

/**
 * A captured variable (Kotlin's Ref.ObjectRef) that MediaItemRequest reads; value is its element.
 */
public final class RequestContext {
    public Object value;
}
