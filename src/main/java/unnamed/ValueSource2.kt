package unnamed

import kotlin.SubclassOptInRequired

/**
 * Extends Interceptor without new members; tagged with SubclassOptInRequired.
 */
@SubclassOptInRequired
interface ValueSource2<T> : Interceptor<T>
