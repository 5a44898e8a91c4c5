package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement

interface NamedSource {
    /**
     * Only member; implementers return their SourceElement on each call.
     */
    fun sourceInfo(): SourceElement
}
