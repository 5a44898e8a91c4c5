package unnamed;

/**
 * A track that a Source can report as current; its key identifies it.
 */
public interface Track {
    Object getKey();
}
