/*
 * Stands in for one nested annotation inside an array argument. visit, visitClassLiteral,
 * visitEnum, visitAnnotation and visitArray each pass straight to delegate and return its
 * visitors, so deeper nesting is handled there. visitEnd ends the delegate first and only then
 * reads result. It wraps result's single descriptor as an AnnotationValue and appends it to
 * owner.arguments.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

/**
 * Visits an annotation nested in an array argument: every call goes to the annotation's own
 * collector, and at the end the finished annotation becomes one element of the array.
 */
public final class NestedAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final AnnotationArgumentsCollector delegate;
    public final AnnotationArgumentsVisitor owner;
    /**
     * Read at visitEnd, where it must hold exactly one AnnotationDescriptor.
     */
    public final ArrayList result;

    public NestedAnnotationVisitor(AnnotationArgumentsCollector delegate, AnnotationArgumentsVisitor owner, ArrayList result) {
        this.delegate = delegate;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void visit(Name name, Object value) {
        this.delegate.visit(name, value);
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteralValue value) {
        this.delegate.visitClassLiteral(name, value);
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
        this.delegate.visitEnum(name, enumClassId, enumEntryName);
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        return this.delegate.visitAnnotation(name, classId);
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        return this.delegate.visitArray(name);
    }

    @Override
    public void visitEnd() {
        this.delegate.visitEnd();
        // single throws NoSuchElementException on an empty list and IllegalArgumentException on
        // more than one element; an element that is not a descriptor fails the cast.
        this.owner.arguments.add(new AnnotationValue((AnnotationDescriptor) CollectionsKt.single(this.result)));
    }
}
