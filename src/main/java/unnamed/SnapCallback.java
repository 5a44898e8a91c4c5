/*
 * A TypedCallback fixed to Object, with no members of its own.
 */
package unnamed;

public interface SnapCallback extends TypedCallback<Object> {}
