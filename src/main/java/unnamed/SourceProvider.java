package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * Provides a {@link JavaElement}.
 */
public interface SourceProvider extends SourceElement {
    /**
     * The containing file is declared by SourceElement.
     */
    JavaElement getSource();
}
