/*
 * Declares a member-less package-private interface, usable only as a type tag.
 */
package unnamed;

interface Marker4 {
}
