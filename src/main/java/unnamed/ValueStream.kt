package unnamed

import kotlin.SubclassOptInRequired as StreamMarker
import kotlinx.coroutines.flow.FlowCollector as ValueFlow

/**
 * Combines ValueSource2 and ValueFlow; adds no members of its own.
 */
@StreamMarker
interface ValueStream<T> : ValueSource2<T>, ValueFlow<T>
