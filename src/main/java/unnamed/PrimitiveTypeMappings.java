package unnamed;

import java.util.Map;

/**
 * The primitive-type mappings LazyValue's kind 3 builds: each primitive type to its array type,
 * each primitive Kotlin type to its array type, and back.
 */
public final class PrimitiveTypeMappings {
    public final Map primitiveTypeToArrayKotlinType;
    public final Map primitiveKotlinTypeToKotlinArrayType;
    public final Map kotlinArrayTypeToPrimitiveKotlinType;

    public PrimitiveTypeMappings(Map primitiveTypeToArrayKotlinType, Map primitiveKotlinTypeToKotlinArrayType, Map kotlinArrayTypeToPrimitiveKotlinType) {
        this.primitiveTypeToArrayKotlinType = primitiveTypeToArrayKotlinType;
        this.primitiveKotlinTypeToKotlinArrayType = primitiveKotlinTypeToKotlinArrayType;
        this.kotlinArrayTypeToPrimitiveKotlinType = kotlinArrayTypeToPrimitiveKotlinType;
    }
}
