package unnamed;

/**
 * Provides a {@link DataStream}.
 */
public interface SourceProvider extends Closeable2 {
    /**
     * Closing is declared by Closeable2.
     */
    DataStream getSource();
}
