package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;

/**
 * kotlin-reflect's JavaElement (an element of a Java class structure), under the name NamedEntity extends.
 */
public interface Entity extends JavaElement {
}
