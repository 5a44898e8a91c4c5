/*
 * A Container of T that carries HolderMarker and adds no members.
 */
package unnamed

@HolderMarker
interface Holder<T> : Container<T> {
}
