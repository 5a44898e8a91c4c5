/*
 * Holds the state of one annotation's argument visit: the loader that created it, the annotation's
 * descriptor and ClassId, the arguments gathered by name, and the caller's list that receives the
 * finished annotation. Subclasses supply the visit methods.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * Collects the arguments of one annotation by name; at its end the annotation goes into result.
 */
public abstract class AnnotationArgumentsCollector implements AnnotationArgumentsTarget, KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final AnnotationLoader loader;
    public final ClassDescriptor annotationClass;
    public final ClassId annotationClassId;
    /**
     * The map is created empty for each collector, so one annotation's arguments never mix with
     * another's.
     */
    public final HashMap arguments = new HashMap();
    public final List result;

    public AnnotationArgumentsCollector(AnnotationLoader loader, ClassDescriptor annotationClass, ClassId annotationClassId, List result) {
        this.loader = loader;
        this.annotationClass = annotationClass;
        this.annotationClassId = annotationClassId;
        this.result = result;
    }
}
