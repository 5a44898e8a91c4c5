/*
 * A two-input function: apply takes two Objects and returns an Object.
 */
package unnamed;

public interface BiTransform<K, V1, V2> {
    Object apply(Object a, Object b);
}
