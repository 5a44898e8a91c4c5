package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A named return-type check: type maps the built-ins to the type a function must return. The
 * library's own ReturnsCheck has a private constructor, so BooleanType and UnitOperation extend this one.
 */
public abstract class ReturnsCheck {
    public final String name;
    public final Function1 type;

    public ReturnsCheck(String name, Function1 type) {
        this.name = name;
        this.type = type;
    }
}
