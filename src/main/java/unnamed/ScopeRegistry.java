package unnamed;

import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Collects the annotations of a class's members: one list per ScopeKey, filled by the visitors
 * that backend makes.
 */
public class ScopeRegistry {
    public final HashMap lists = new HashMap();
    public final Backend backend;

    public ScopeRegistry(Backend backend) {
        this.backend = backend;
    }

    /** Makes the visitor that reads one annotation of the given class into the result list. */
    public interface Backend {
        KotlinJvmBinaryClass.AnnotationArgumentVisitor create(ClassId annotationClass, SourceElement source, List result);
    }
}
