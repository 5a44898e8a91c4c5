package unnamed;

/**
 * String concatenations that the compiler outlined, under the name the project's compiled code uses.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderOf(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
