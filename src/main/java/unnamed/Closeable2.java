package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * kotlin-reflect's SourceElement (where a declaration comes from), under the name SourceProvider extends.
 */
public interface Closeable2 extends SourceElement {
}
