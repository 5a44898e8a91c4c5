package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as SourceInfo

interface NamedSource {
    /**
     * Only member; implementers return their SourceInfo on each call.
     */
    fun sourceInfo(): SourceInfo
}
