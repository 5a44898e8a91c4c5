/*
 * A single-method callback that hands one string to its receiver, so a lambda can implement it.
 */
package unnamed;

public interface StringCallback {
    void accept(String resolvedPath);
}
