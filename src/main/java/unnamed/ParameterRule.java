package unnamed;

import java.util.List;

/**
 * Two rules share this class, selected by kind. Kind 0 checks the second value parameter against
 * KProperty<*>. Any other kind rejects varargs and default values.
 */
public final class ParameterRule implements SignatureCheck {
    public static final ParameterRule SECOND_PARAMETER_PROPERTY = new ParameterRule(0);
    public static final ParameterRule NO_VARARGS_OR_DEFAULTS = new ParameterRule(1);

    public final int kind;

    public ParameterRule(int i2) {
        this.kind = i2;
    }

    @Override
    public final boolean check(FunctionDecl md) {
        int i2 = this.kind;
        boolean result = false;
        switch (i2) {
            case 0: {
                // Index 1 is the second value parameter. A function with fewer than two parameters
                // throws here rather than failing the check.
                VariableDecl property = (ParameterDecl) md.valueParameters().get(1);
                ModuleDecl module = DeclarationUtils.moduleOf(property);
                ClassDecl propertyClass = ClassLookup.findClass(module, KnownClassIds.kProperty);
                SimpleTypeRef propertyType;
                // If KProperty cannot be resolved in the parameter's module, the check fails.
                if (propertyClass == null) {
                    propertyType = null;
                } else {
                    TypeAttributes attributes = TypeAttributes.empty;
                    List parameters = propertyClass.typeConstructor().parameters();
                    TypeParameterDecl typeParameter = (TypeParameterDecl) CollectionUtils.single(parameters);
                    propertyType = TypeFactory.simpleType(attributes, propertyClass,
                            ListUtils.listOf(new StarTypeArgument(typeParameter)));
                }
                if (propertyType != null) {
                    // Nullability is stripped first, so a nullable parameter type still matches.
                    // KProperty<*> must be a subtype of the parameter type, so declared supertypes
                    // also pass.
                    TypeRef parameterType = TypeOps.withNullability(property.getType(), false);
                    result = SubtypeChecker.DEFAULT.isSubtypeOf(propertyType, parameterType);
                }
                return result;
            }
        }
        List list = md.valueParameters();
        // An empty parameter list passes. Any one parameter with a default value or a vararg fails
        // the whole check.
        if (!list.isEmpty()) {
            for (ParameterDecl parameter : (List<ParameterDecl>) list) {
                if (!ParameterChecks.hasDefaultValue(parameter) && parameter.varargElementType() == null) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final String getDescription() {
        int i2 = this.kind;
        switch (i2) {
            case 0: {
                return "second parameter must be of type KProperty<*> or its supertype";
            }
        }
        return "should not have varargs or parameters with default values";
    }

    @Override
    public final String report(FunctionDecl md) {
        // Both kinds produce their report the same way; only getDescription differs.
        int i2 = this.kind;
        switch (i2) {
            case 0: {
                return CoreUtils.describeFailure(this, md);
            }
        }
        return CoreUtils.describeFailure(this, md);
    }
}
