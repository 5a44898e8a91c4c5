package unnamed;

/**
 * Element type of the array LazyValue's default kind allocates. It declares no members.
 */
public final class LazyArrayElement {
}
