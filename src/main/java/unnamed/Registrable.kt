/*
 * Configurable subtype that requires contracts opt-in, carries RetainedMarker2, and adds nothing.
 */
package unnamed

import kotlin.contracts.ExperimentalContracts

@RetainedMarker2
@SinceKotlin("1.3")
@ExperimentalContracts
interface Registrable : Configurable
