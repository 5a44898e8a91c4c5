/*
 * Gathers the elements of one array-valued annotation argument, named fieldName, and hands the
 * finished array to its collector in visitEnd. Each visit method turns one element into a constant
 * value and appends it to arguments in arrival order. Nested annotations are loaded through the
 * loader and visited by a separate visitor. visitEnd either stores the elements as a typed array
 * under the matching annotation parameter or, for the value argument of a repeatable container,
 * unpacks the contained annotations into the collector's result list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public final class AnnotationArgumentsVisitor implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final ArrayList arguments;
    public final Name fieldName;
    /**
     * Supplies the module used to build constants and loads nested annotations.
     */
    public final AnnotationLoader this$0;
    /**
     * Must be an AnnotationArgumentsCollector by the time visitEnd runs, since it is cast there.
     */
    public final AnnotationArgumentsTarget this$1;

    public AnnotationArgumentsVisitor(AnnotationLoader loader, Name name, AnnotationArgumentsTarget target) {
        this.this$0 = loader;
        this.fieldName = name;
        this.this$1 = target;
        this.arguments = new ArrayList();
    }

    @Override
    public final void visitEnd() {
        AnnotationArgumentsCollector collector = (AnnotationArgumentsCollector) this.this$1;
        ArrayList elements = this.arguments;
        ClassDescriptor annotationClass = collector.annotationClass;
        Name name = this.fieldName;
        // The parameter's declared type becomes the array's type; without a matching parameter the
        // elements cannot be stored as a named argument.
        ValueParameterDescriptor parameter = DescriptorResolverUtils.getAnnotationParameterByName(name, annotationClass);
        if (parameter != null) {
            HashMap hashMap = collector.arguments;
            List value = CollectionsKt.compact(elements);
            KotlinType type = parameter.getType();
            // Replaces any earlier value stored under the same name; an empty array still records
            // the argument.
            hashMap.put(name, new TypedArrayValue(value, type));
            return;
        }
        // Without a matching parameter, elements are kept only for a repeatable container's value
        // argument; under any other name they are dropped.
        if (collector.loader.isRepeatableContainer(collector.annotationClassId) && Intrinsics.areEqual(name.asString(), "value")) {
            ArrayList annotations = new ArrayList();
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only annotation elements are unpacked; constants or error values in the same
                // array are skipped.
                if (next instanceof AnnotationValue) {
                    annotations.add(next);
                }
            }
            Collection destination = collector.result;
            for (AnnotationValue argument : (ArrayList<AnnotationValue>) annotations) {
                // Each contained annotation goes into the collector's result as its own
                // descriptor, not as one container value.
                destination.add((AnnotationDescriptor) argument.getValue());
            }
        }
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        ArrayList result = new ArrayList();
        // The nested annotation gets its own result list, which is passed both to the load and to
        // the returned visitor.
        AnnotationArgumentsCollector annotationDescriptor = this.this$0.loadAnnotation(classId, SourceElement.NO_SOURCE, result);
        return new NestedAnnotationVisitor(annotationDescriptor, this, result);
    }

    @Override
    public final void visit(Object obj) {
        ConstantValue value = ConstantValueFactory.INSTANCE.createConstantValue(obj, this.this$0.module);
        if (value != null) {
            this.arguments.add(value);
            return;
        }
        // An object ConstantValueFactory cannot convert becomes an error value naming the field,
        // so the array keeps one element per visited value.
        String str = "Unsupported annotation argument: " + this.fieldName;
        ArrayList arrayList = this.arguments;
        ErrorValue.ErrorValueWithMessage errorArgument = new ErrorValue.ErrorValueWithMessage(str);
        arrayList.add(errorArgument);
    }

    @Override
    public final void visitEnum(ClassId klassId, Name enumEntryName) {
        this.arguments.add(new EnumValue(klassId, enumEntryName));
    }

    @Override
    public final void visitClassLiteral(ClassLiteralValue value) {
        this.arguments.add(new KClassValue(new KClassValue.Value.NormalClass(value)));
    }
}
