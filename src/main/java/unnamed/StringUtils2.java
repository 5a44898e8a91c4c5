package unnamed;

/**
 * String concatenations that the compiler outlined, under the name the project's compiled code uses.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String wrap(String before, String text, String after) {
        return before + text + after;
    }
}
