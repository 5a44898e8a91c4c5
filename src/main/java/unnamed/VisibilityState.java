/*
 * Four states whose ordinals run from 0 to 3 in declared order.
 */
package unnamed;

public enum VisibilityState {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP;
}
