/*
 * Annotation visitor that sends each nested annotation to owner.loadAnnotationVisitor, always with
 * the same items list, so every nested annotation works on one shared list. visitEnd does nothing.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ItemsCallback implements KotlinJvmBinaryClass.AnnotationVisitor {
    public final BinaryAnnotationLoader owner;
    public final ArrayList items;

    public ItemsCallback(BinaryAnnotationLoader type, ArrayList data) {
        owner = type;
        items = data;
    }

    @Override
    public final void visitEnd() {}

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement classDescriptor) {
        // The visitor is built per annotation, but items is the same list each time.
        return owner.loadAnnotationVisitor(classId, classDescriptor, items);
    }
}
