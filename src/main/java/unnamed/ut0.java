package unnamed;

/**
 * Element type of the array LazyValue's default kind sizes its result by. It declares no members.
 */
public final class ut0 {
}
