/*
 * Package-private marker whose parameters default to non-null under both annotations.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@NonnullByDefault
@ParametersAreNonnullByDefault
interface NonNullParameters2 {}
