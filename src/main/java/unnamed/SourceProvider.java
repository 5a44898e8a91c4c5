package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Provides a {@link JavaElement}.
 */
public interface SourceProvider extends Closeable2 {
    /**
     * The containing file is declared by SourceElement, through Closeable2.
     */
    JavaElement getSource();
}
