package unnamed

import kotlin.SinceKotlin as StableMarker
import kotlin.contracts.ExperimentalContracts as InterfaceMarker

/**
 * Adds no members; it only marks Configurable types through its annotations.
 */
@RetainedMarker2
@StableMarker("1.3")
@InterfaceMarker
interface Registrable : Configurable
