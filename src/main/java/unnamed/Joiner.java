/*
 * Joins list elements with the separator between neighbours, using toString for elements that are
 * not CharSequences. For example, [a, b, c] with ", " gives "a, b, c", and an empty list gives an
 * empty string.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        // A null separator fails here, at construction.
        separator.getClass();
        this.separator = separator;
    }

    public static CharSequence toCharSequence(Object o) {
        // A null element throws NullPointerException.
        Objects.requireNonNull(o);
        return o instanceof CharSequence ? (CharSequence) o : o.toString();
    }

    public final void appendAll(StringBuilder sb, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                ((Appendable) sb).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) sb).append(separator);
                    ((Appendable) sb).append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so this path is treated as impossible.
            throw new AssertionError(e);
        }
    }

    public final String join(List list) {
        Iterator iterator = list.iterator();
        StringBuilder sb = new StringBuilder();
        appendAll(sb, iterator);
        return sb.toString();
    }
}
