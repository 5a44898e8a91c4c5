package unnamed

import kotlin.SubclassOptInRequired
import kotlinx.coroutines.flow.FlowCollector

/**
 * Combines ValueSource2 and FlowCollector; adds no members of its own.
 */
@SubclassOptInRequired
interface ValueStream<T> : ValueSource2<T>, FlowCollector<T>
