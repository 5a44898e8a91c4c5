package unnamed

import kotlin.SubclassOptInRequired as StreamMarker
import unnamed.Interceptor as ValueHolder

/**
 * Extends ValueHolder without new members; tagged with StreamMarker.
 */
@StreamMarker
interface ValueSource2<T> : ValueHolder<T>
