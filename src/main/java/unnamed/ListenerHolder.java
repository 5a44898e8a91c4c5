/*
 * Extends Holder and declares no members of its own.
 */
package unnamed;

public interface ListenerHolder extends Holder {
}
