/*
 * Single-method fun interface, so a lambda can serve as the cancel action.
 */
package unnamed

fun interface Cancellable {

    fun cancel()

}
