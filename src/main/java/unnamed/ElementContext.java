package unnamed;

/**
 * The class-level builder an ElementBuilder belongs to. The library's own builder is private to
 * its package; ElementBuilder does not keep it.
 */
public final class ElementContext {
}
