/*
 * Adds no members; it narrows Node with a self-referential bound on T.
 */
package unnamed;

interface SelfBoundNode<K, V, T extends Node<K, V, T>> extends Node<K, V, T> {
}
