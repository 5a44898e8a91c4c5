package unnamed

import android.net.ConnectivityManager
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.channels.ProducerScope

/**
 * What registerNetworkRequest needs of its network constraint controller: the connectivity
 * manager, and the wait that reports the constraint as not met when no state arrives in time.
 */
interface NetworkRequestController {
    val connectivityManager: ConnectivityManager

    suspend fun awaitTimeout(scope: ProducerScope<ConstraintsState>)
}
