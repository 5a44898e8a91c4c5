/*
 * Contract for objects that expose an int-array state, accept changes to it and can reset it.
 */
package unnamed;

public interface StateAware {

    boolean onStateChange(int[] state);

    int[] getState();

    void reset();
}
