/*
 * Contract for a pool that hands out, takes back, creates and trims objects.
 */
package unnamed;

public interface ObjectPool {
    Object acquire();

    void clear();

    Object create(int i, Class cls);

    void put(Object obj);

    void trim(int i);
}
