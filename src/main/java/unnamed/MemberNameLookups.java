package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The member lookups LazyValue's kind 1 gathers: names gives the set of names, variables the
 * variables and functions the functions for one name. reportNull reports a null where none is allowed.
 */
public final class MemberNameLookups {
    public final Function0 names;
    public final Function1 variables;
    public final Function1 functions;

    public MemberNameLookups(Function0 names, Function1 variables, Function1 functions) {
        this.names = names;
        this.variables = variables;
        this.functions = functions;
    }

    public static void reportNull(int code) {
        throw new IllegalStateException("Unexpected null (check " + code + ")");
    }
}
