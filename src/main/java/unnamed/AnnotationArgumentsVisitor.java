package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the elements of one array-valued annotation argument, then stores them on the collector
 * at visitEnd.
 */
public final class AnnotationArgumentsVisitor implements BinaryClass.ArrayArgumentVisitor {
    public final ArrayList arguments;
    public final SymbolName fieldName;
    public final AnnotationLoader this$0;
    public final AnnotationArgumentsTarget this$1;

    public AnnotationArgumentsVisitor(AnnotationLoader loader, SymbolName name, AnnotationArgumentsTarget target) {
        this.this$0 = loader;
        this.fieldName = name;
        this.this$1 = target;
        this.arguments = new ArrayList();
    }

    @Override
    public final void visitEnd() {
        // this$1 must be an AnnotationArgumentsCollector, or this cast throws ClassCastException.
        AnnotationArgumentsCollector obj = (AnnotationArgumentsCollector) this.this$1;
        ArrayList elements = this.arguments;
        ClassSymbol annotationClass = obj.annotationClass;
        SymbolName name = this.fieldName;
        ValueParameter parameter = Sentinel.findParameter(name, annotationClass);
        // When the annotation class declares a matching parameter, the array is stored under that
        // name with the parameter's type.
        if (parameter != null) {
            HashMap hashMap = obj.arguments;
            List value = CollectionUtils.compact(elements);
            TypeInfo type = parameter.getType();
            hashMap.put(name, new TypedArrayArgument(value, type));
            return;
        }
        // With no matching parameter, only the "value" array of a repeatable container is kept,
        // and its nested annotations go into result. In every other case the collected elements
        // are dropped.
        if (obj.loader.isRepeatableContainer(obj.annotationClassId) && FontCallback.areEqual(name.asString(), "value")) {
            ArrayList arrayList = new ArrayList();
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Elements that are not annotations are ignored here.
                if (next instanceof AnnotationArgument) {
                    arrayList.add(next);
                }
            }
            Collection destination = obj.result;
            for (AnnotationArgument argument : (ArrayList<AnnotationArgument>) arrayList) {
                destination.add((AnnotationInfo) argument.value);
            }
        }
    }

    @Override
    public final BinaryClass.ArgumentVisitor visitAnnotation(ClassIdentifier classId) {
        ArrayList result = new ArrayList();
        // A nested annotation collects into its own list, which is handed to the nested visitor
        // together with this visitor.
        AnnotationArgumentsCollector annotationDescriptor = this.this$0.loadAnnotation(classId, SourceElements.NONE, result);
        return new NestedAnnotationVisitor(annotationDescriptor, this, result);
    }

    @Override
    public final void visit(Object obj) {
        ConstantArgument value = Visibility.createConstant(obj, this.this$0.module);
        if (value != null) {
            this.arguments.add(value);
            return;
        }
        // A value that cannot be made a constant still takes a slot as an error argument, so the
        // element count is kept.
        String str = "Unsupported annotation argument: " + this.fieldName;
        ArrayList arrayList = this.arguments;
        ErrorArgument errorArgument = new ErrorArgument(str);
        arrayList.add(errorArgument);
    }

    @Override
    public final void visitEnum(ClassIdentifier klassId, SymbolName enumEntryName) {
        this.arguments.add(new EnumArgument(klassId, enumEntryName));
    }

    @Override
    public final void visitClassLiteral(ClassLiteral value) {
        this.arguments.add(new ClassArgument(new ClassArgumentValue(value)));
    }
}
