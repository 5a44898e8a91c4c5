/*
 * Deferred computation whose invoke picks one of five branches by kind and casts input to the type
 * that branch needs. Kind 0 builds a scope for a type parameter, 1 gathers the variables and
 * functions for every member name, 2 returns the input list, 3 builds primitive-to-array type
 * mappings, and any other kind allocates an empty LazyArrayElement array. Nothing is cached here,
 * so each invoke call recomputes its result.
 */
package unnamed;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements Function0<Object> {
    /**
     * If input does not match the type expected for kind, invoke fails with ClassCastException.
     */
    public final int kind;
    public final Object input;

    public LazyValue(int tag, Object data) {
        kind = tag;
        input = data;
    }

    @Override
    public final Object invoke() {
        // There is no memoization in this method; a caller that wants one result must keep the
        // first return value.
        switch (kind) {
            case 0: {
                final TypeParameterScopeInput ref = (TypeParameterScopeInput) input;
                // The scope intersects the upper bounds of the type parameter. For a parameter
                // named T the debug name is "Scope for type parameter T".
                return TypeIntersectionScope.Companion.create((new StringBuilder("Scope for type parameter ")).append(((Name) ref.name).asString()).toString(), ((TypeParameterDescriptor) ref.typeParameter).getUpperBounds());
            }
            case 1: {
                final MemberNameLookups wrapper = (MemberNameLookups) input;
                // A HashSet drops any descriptor that is returned more than once across names.
                final Collection result = new HashSet();
                // The name set is computed once per invoke and then looped over.
                for (final Name type : (Set<Name>) wrapper.names.invoke()) {
                    // A null type or null result calls MemberNameLookups.reportNull with a code. If that returns, throw
                    // null ends with a NullPointerException.
                    if (type == null) {
                        MemberNameLookups.reportNull(5);
                        throw null;
                    } else {
                        final Collection variables = (Collection) wrapper.variables.invoke(type);
                        if (variables == null) {
                            MemberNameLookups.reportNull(7);
                            throw null;
                        } else {
                            // Variables are added before functions, but the HashSet keeps no
                            // order, so the sequence has no effect on the result.
                            result.addAll(variables);
                            final Collection functions = (Collection) wrapper.functions.invoke(type);
                            if (functions == null) {
                                MemberNameLookups.reportNull(3);
                                throw null;
                            } else {
                                result.addAll(functions);
                            }
                        }
                    }
                }
                return result;
            }
            case 2: {
                // The list is returned as is, not copied.
                return ((List) input);
            }
            case 3: {
                final BuiltInClassLookup module = (BuiltInClassLookup) input;
                // EnumMap keys follow PrimitiveType declaration order.
                final EnumMap<PrimitiveType, SimpleType> map = new EnumMap(PrimitiveType.class);
                final HashMap<SimpleType, SimpleType> mappings = new HashMap();
                final HashMap<SimpleType, SimpleType> reverseMappings = new HashMap();
                // Every primitive type must resolve both of its names. Any failure reaches throw null, so a
                // partial PrimitiveTypeMappings is never built.
                for (final PrimitiveType from : PrimitiveType.values()) {
                    final String fromName = from.getTypeName().asString();
                    if (fromName == null) {
                        BuiltInClassLookup.reportNull(46);
                    } else {
                        final SimpleType fromAnnotation = module.getBuiltInClassByName(fromName).getDefaultType();
                        if (fromAnnotation == null) {
                            BuiltInClassLookup.reportNull(47);
                        } else {
                            final String toName = from.getArrayTypeName().asString();
                            if (toName == null) {
                                BuiltInClassLookup.reportNull(46);
                            } else {
                                final SimpleType toAnnotation = module.getBuiltInClassByName(toName).getDefaultType();
                                if (toAnnotation == null) {
                                    BuiltInClassLookup.reportNull(47);
                                } else {
                                    // Using INT as an example, map gets INT to the IntArray type,
                                    // mappings gets the Int type to the IntArray type, and
                                    // reverseMappings gets IntArray back to Int.
                                    map.put(from, toAnnotation);
                                    mappings.put(fromAnnotation, toAnnotation);
                                    reverseMappings.put(toAnnotation, fromAnnotation);
                                    // continue skips the throw below, so a primitive reaches the
                                    // maps only after both of its types have resolved.
                                    continue;
                                }
                            }
                        }
                    }
                    // Reached only after a reportNull call. If reportNull returns, throw null
                    // raises a NullPointerException.
                    throw null;
                }
                return new PrimitiveTypeMappings(map, mappings, reverseMappings);
            }
            default: {
                // Allocates a LazyArrayElement array the same length as the input, with all elements null. For
                // example, 3 inputs give a LazyArrayElement[3] of nulls.
                return new LazyArrayElement[((Object[]) input).length];
            }
        }
    }
}
