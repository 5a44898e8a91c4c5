package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' delay, under the name the compiled code uses. */
object Sleeper {
    suspend fun sleep(timeMillis: Long) = delay(timeMillis)
}

/** kotlinx.coroutines' isActive, under the name the compiled code uses. */
object ScopeChecks {
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

/** kotlinx.coroutines' withContext, under the name the compiled code uses. */
object ContextSwitcher {
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** kotlinx.coroutines' main dispatcher, under the name the compiled code uses. */
object MainContext {
    val dispatcher: CoroutineContext get() = Dispatchers.Main
}
