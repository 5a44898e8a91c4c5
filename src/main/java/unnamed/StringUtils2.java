package unnamed;

import android.view.View;

/**
 * String concatenations that the compiler outlined, under the name the project's compiled code uses.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String wrap(String before, String text, String after) {
        return before + text + after;
    }

    /** Gives the view an operation's final state (PendingOperation.applyState). */
    public static void applyState(int state, View view) {
        PendingOperation.applyState(state, view);
    }
}
