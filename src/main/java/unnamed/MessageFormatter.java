package unnamed;

/**
 * String concatenations that the compiler outlined, under the name the project's compiled code uses.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String join(String before, int number, String after) {
        return before + number + after;
    }

    public static String format(int done, int total, String before, String between) {
        return before + done + between + total;
    }

    public static StringBuilder begin(long number, String before, String after) {
        return new StringBuilder(before).append(number).append(after);
    }

    public static String concat(StringBuilder builder, String text, String after) {
        return builder.append(text).append(after).toString();
    }
}
