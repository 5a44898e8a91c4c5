/*
 * A ValueProvider of V under another name, with no members of its own.
 */
package unnamed;

interface ValueSource<V> extends ValueProvider<V> {
}
