/*
 * Extends the Java element contract with a getter for a Name.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface NamedEntity extends JavaElement {
    Name getName();
}
