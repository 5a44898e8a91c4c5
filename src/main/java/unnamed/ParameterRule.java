/*
 * Implements two Kotlin reflection checks on function descriptors, chosen by kind: instance 0
 * requires the second value parameter to accept a KProperty<*>, instance 1 rejects vararg
 * parameters and parameters with default values. check gives the verdict, getDescription the
 * matching message, and invoke hands both kinds to Check's default implementation.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.util.Check;
import kotlin.reflect.jvm.internal.impl.util.Check.DefaultImpls;

public final class ParameterRule implements Check {
    /**
     * Kind 0; its check reads parameter index 1, so the function must have at least two value
     * parameters or the get throws.
     */
    public static final ParameterRule SECOND_PARAMETER_PROPERTY = new ParameterRule(0);
    /**
     * Kind 1; any kind other than 0 takes this rule's branches.
     */
    public static final ParameterRule NO_VARARGS_OR_DEFAULTS = new ParameterRule(1);

    public final int kind;

    public ParameterRule(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean check(FunctionDescriptor md) {
        int kind = this.kind;
        boolean result = false;
        switch (kind) {
            case 0: {
                ValueParameterDescriptor property = (ValueParameterDescriptor) md.getValueParameters().get(1);
                ModuleDescriptor module = DescriptorUtilsKt.getModule(property);
                // If KProperty cannot be found in the module or its dependencies, propertyType
                // stays null and the check fails.
                ClassDescriptor propertyClass = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.kProperty);
                SimpleType propertyType;
                if (propertyClass == null) {
                    propertyType = null;
                } else {
                    TypeAttributes attributes = TypeAttributes.Companion.getEmpty();
                    List parameters = propertyClass.getTypeConstructor().getParameters();
                    // single throws unless KProperty has exactly one type parameter; it is filled
                    // with a star projection to form KProperty<*>.
                    TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) CollectionsKt.single(parameters);
                    propertyType = KotlinTypeFactory.simpleNotNullType(attributes, propertyClass,
                            CollectionsKt.listOf(new StarProjectionImpl(typeParameter)));
                }
                if (propertyType != null) {
                    KotlinType parameterType = TypeUtilsKt.makeNotNullable(property.getType());
                    // Passes when KProperty<*> is a subtype of the parameter's non-null type, so
                    // the parameter may be KProperty<*> or a supertype: Any? becomes Any and
                    // passes, while KProperty1<*, *> fails.
                    result = KotlinTypeChecker.DEFAULT.isSubtypeOf(propertyType, parameterType);
                }
                return result;
            }
        }
        List list = md.getValueParameters();
        // An empty parameter list passes; otherwise the first parameter with a default value,
        // declared or inherited from an overridden function, or with a vararg element type fails
        // the check.
        if (!list.isEmpty()) {
            for (ValueParameterDescriptor parameter : (List<ValueParameterDescriptor>) list) {
                if (!DescriptorUtilsKt.declaresOrInheritsDefaultValue(parameter) && parameter.getVarargElementType() == null) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getDescription() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return "second parameter must be of type KProperty<*> or its supertype";
            }
        }
        // Message for kind 1 and any kind other than 0.
        return "should not have varargs or parameters with default values";
    }

    @Override
    public final String invoke(FunctionDescriptor md) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Both branches delegate identically to Check's default invoke.
                return DefaultImpls.invoke(this, md);
            }
        }
        return DefaultImpls.invoke(this, md);
    }
}
