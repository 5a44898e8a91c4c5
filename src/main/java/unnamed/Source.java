package unnamed;

/**
 * Reports its current track, or null when there is none.
 */
public interface Source {
    Track current();
}
