/*
 * Single-method contract mapping a character sequence and an int to an int.
 */
package unnamed;

interface IndexOfFinder {
    int indexOf(CharSequence charSequence, int i);
}
