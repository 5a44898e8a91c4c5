package unnamed;

/**
 * An entry of a hash table's bucket chain; E is the entry type itself.
 */
interface Node<K, V, E extends Node<K, V, E>> {
}
