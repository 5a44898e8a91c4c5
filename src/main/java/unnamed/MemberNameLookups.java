package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The member lookups LazyValue's kind 1 gathers: e gives the set of names, b the variables and c
 * the functions for one name. reportNull reports a null where none is allowed.
 */
public final class MemberNameLookups {
    public final Function0 e;
    public final Function1 b;
    public final Function1 c;

    public MemberNameLookups(Function0 e, Function1 b, Function1 c) {
        this.e = e;
        this.b = b;
        this.c = c;
    }

    public static void reportNull(int code) {
        throw new IllegalStateException("Unexpected null (check " + code + ")");
    }
}
