package unnamed;

/**
 * What LazyValue's type-parameter scope captures: name is the parameter's name, typeParameter the type
 * parameter itself.
 */
public final class TypeParameterScopeInput {
    public final Object name;
    public final Object typeParameter;

    public TypeParameterScopeInput(Object name, Object typeParameter) {
        this.name = name;
        this.typeParameter = typeParameter;
    }
}
