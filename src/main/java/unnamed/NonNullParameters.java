/*
 * Carries the JSR-305 non-null parameter default plus NullabilityDefault, and declares no members.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@NullabilityDefault
interface NonNullParameters {
}
