/*
 * Orders objects by a fixed chain of two comparators, asking each in array order and stopping at
 * the first nonzero answer. Equality, hash code and text form all come from the comparator array,
 * so two instances built from the same comparators in the same order are equal.
 */
package unnamed;

import com.google.common.collect.Ordering;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends Ordering implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(Comparator comparator, Comparator secondaryComparator) {
        super();
        this.comparators = new Comparator[]{comparator, secondaryComparator};
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int result = 0;
        int i = 0;
        // Example: if the first comparator returns 0 and the second returns -3, the result is -3.
        // If the first returns 5, the second is never called. A result of 0 means every comparator
        // tied.
        while (true) {
            Comparator[] array = this.comparators;
            if (i >= array.length) {
                return 0;
            }
            result = array[i].compare(left, right);
            if (result != 0) {
                return result;
            }
            i++;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundComparator) {
            return Arrays.equals(this.comparators, ((CompoundComparator) object).comparators);
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    public final String toString() {
        return "Ordering.compound(" + Arrays.toString(this.comparators) + ")";
    }
}
