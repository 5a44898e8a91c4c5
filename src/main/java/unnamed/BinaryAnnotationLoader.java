/*
 * Subclasses kotlin-reflect's binary-class annotation loader so that loadAnnotationVisitor can
 * make the protected loadAnnotationIfNotSpecial public. The ClassId, source element and result
 * list are passed through unchanged, and concrete subclasses still supply the base class's
 * abstract members.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * The annotation loader an ItemsCallback reports to; loadAnnotationVisitor opens the loader's protected
 * loadAnnotationIfNotSpecial to it.
 */
public abstract class BinaryAnnotationLoader extends AbstractBinaryClassAnnotationLoader {
    public BinaryAnnotationLoader(KotlinClassFinder kotlinClassFinder) {
        super(kotlinClassFinder);
    }

    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor loadAnnotationVisitor(ClassId classId, SourceElement source, List result) {
        return loadAnnotationIfNotSpecial(classId, source, result);
    }
}
