package unnamed;

/**
 * The scope a MediaItemRequest resolves its request in. It declares no members.
 */
public interface Scope {
}
