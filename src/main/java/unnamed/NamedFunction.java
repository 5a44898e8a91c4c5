package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The named return-type check (NamedFunction1), under the name UnitOperation extends.
 */
public abstract class NamedFunction extends NamedFunction1 {
    public NamedFunction(String name, Function1 type) {
        super(name, type);
    }
}
