package unnamed;

import java.util.Collection;

/**
 * Looks up supertypes for a program element and resolves types within a supertype context.
 */
public interface ScopeResolver
{
	Collection resolveSupertypes(ca0 program, xy0 predicate);

	pt resolveType(c62 supertype, iv1 supertypeContext);
}
