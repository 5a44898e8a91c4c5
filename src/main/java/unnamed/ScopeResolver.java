/*
 * Scope lookups: resolveSupertypes takes a DescriptorKindFilter and a Function1 and returns a
 * Collection, and resolveType maps a Name and a LookupLocation to a ClassifierDescriptor.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public interface ScopeResolver
{
	Collection resolveSupertypes(DescriptorKindFilter program, Function1 predicate);

	ClassifierDescriptor resolveType(Name supertype, LookupLocation supertypeContext);
}
