/*
 * Delivers one result of type O through a single callback method.
 */
package unnamed

interface Callback2<O> {

    fun onResult(result: O)
}
