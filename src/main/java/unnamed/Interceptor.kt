/*
 * Declares one suspending step that pushes values into a given FlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface Interceptor<T> {
    suspend fun intercept(collector: FlowCollector<T>)
}
