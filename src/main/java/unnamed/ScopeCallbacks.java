package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Callbacks of a class's annotation reader.
 */
public interface ScopeCallbacks {
    /** Visits the annotations of a method's parameters. */
    interface Factory {
        KotlinJvmBinaryClass.AnnotationArgumentVisitor createCachedTask(int index, ClassId annotationClass, SourceElement source);
    }
}
