/*
 * Declares an empty interface with an empty nested Entry interface.
 */
package unnamed

interface TypeRegistry {
    interface Entry
}
