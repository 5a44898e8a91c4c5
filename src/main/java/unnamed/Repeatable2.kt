package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Repeated uses on one element are gathered into RepeatableContainer.
 */
@JvmRepeatable(Repeatable2.RepeatableContainer::class)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@TypeMarker4
@RepeatableMarker
@RuntimeMarker
@StableMarker
annotation class Repeatable2 {

    /**
     * Keep retention and targets aligned with Repeatable2; the container must cover every place it
     * repeats.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
    @TypeMarker4
    @RepeatableContainerMarker
    @RuntimeMarker
    annotation class RepeatableContainer(
        val value: Array<Repeatable2>,
    )
}
