/*
 * Source-only annotation that may be repeated on one class, function or constructor; for the JVM,
 * those repeated uses are wrapped in the nested Container, whose value array holds them all.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.jvm.internal.RepeatableContainer

/**
 * Repeated uses on one element are gathered into Container.
 */
@JvmRepeatable(Repeatable2.Container::class)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Repeatable
@SinceKotlin("1.2")
annotation class Repeatable2 {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
    @RepeatableContainer
    annotation class Container(
        val value: Array<Repeatable2>,
    )
}
