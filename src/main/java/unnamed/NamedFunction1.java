package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A named return-type check: type maps the built-ins to the type a function must return. The
 * library's own ReturnsCheck has a private constructor, so BooleanType extends this one.
 */
public abstract class NamedFunction1 {
    public final String name;
    public final Function1 type;

    public NamedFunction1(String name, Function1 type) {
        this.name = name;
        this.type = type;
    }
}
