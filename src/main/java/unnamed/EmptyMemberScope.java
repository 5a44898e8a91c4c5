package unnamed;

import java.util.Set;

/**
 * Member scope whose name sets are all empty.
 */
public final class EmptyMemberScope extends s12 {

    /**
     * Shared instance. The class holds no state, so one instance suffices.
     */
    public static final EmptyMemberScope EMPTY = new EmptyMemberScope();

    @Override
    public final Set a() {
        // All three name sets return the same rl0.w instance.
        return rl0.w;
    }

    @Override
    public final Set c() {
        return rl0.w;
    }

    @Override
    public final Set g() {
        return rl0.w;
    }
}
