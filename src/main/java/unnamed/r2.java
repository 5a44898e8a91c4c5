package unnamed;

/**
 * What LazyValue's type-parameter scope captures: x is the parameter's name, y the type
 * parameter itself.
 */
public final class r2 {
    public final Object x;
    public final Object y;

    public r2(Object x, Object y) {
        this.x = x;
        this.y = y;
    }
}
