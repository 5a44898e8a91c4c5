package unnamed

import kotlin.contracts.Effect
import kotlin.contracts.ExperimentalContracts

/**
 * Adds no members to Effect; only the annotations distinguish it.
 */
@RetainedMarker2
@ApiMarker
@ExperimentalContracts
interface Configurable : Effect
