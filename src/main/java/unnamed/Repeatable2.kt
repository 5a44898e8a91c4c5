package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.SinceKotlin as StableMarker
import kotlin.annotation.Repeatable as RepeatableMarker
import kotlin.jvm.internal.RepeatableContainer as RepeatableContainerMarker

/**
 * Repeated uses on one element are gathered into RepeatableContainer.
 */
@JvmRepeatable(Repeatable2.RepeatableContainer::class)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@RepeatableMarker
@StableMarker("1.2")
annotation class Repeatable2 {

    /**
     * Keep retention and targets aligned with Repeatable2; the container must cover every place it
     * repeats.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
    @RepeatableContainerMarker
    annotation class RepeatableContainer(
        val value: Array<Repeatable2>,
    )
}
