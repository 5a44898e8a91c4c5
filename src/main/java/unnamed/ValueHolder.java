package unnamed;

/**
 * Kotlin's Ref.ObjectRef, under the name the project's compiled code uses: one mutable value.
 */
public final class ValueHolder {
    public Object value;
}
