/*
 * Memberless package-private interface that only carries the nullness-default annotations.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@NonnullElementsDefault
@ParametersAreNonnullByDefault
interface NonNullDefaults {
}
