package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * The annotation loader an AnnotationArgumentsVisitor reports to: it starts the collector of a
 * nested annotation and tells repeatable-annotation containers apart. The library's own loader
 * keeps these members protected.
 */
public abstract class AnnotationLoader {
    public final ModuleDescriptor module;

    public AnnotationLoader(ModuleDescriptor module) {
        this.module = module;
    }

    /**
     * Starts collecting the arguments of an annotation of the given class; the finished annotation
     * is added to result.
     */
    public abstract AnnotationArgumentsCollector loadAnnotation(ClassId classId, SourceElement source, List result);

    public abstract boolean isRepeatableContainer(ClassId classId);
}
