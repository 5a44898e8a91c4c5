package unnamed

import kotlin.contracts.Effect as ConfigBase
import kotlin.contracts.ExperimentalContracts as CoroutinesMarker
import unnamed.RetainedMarker2 as ConfigDocs

/**
 * Adds no members to ConfigBase; only the annotations distinguish it.
 */
@ConfigDocs
@ApiMarker
@CoroutinesMarker
interface Configurable : ConfigBase
