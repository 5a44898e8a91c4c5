package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.impl.constraints.ConstraintsState

/**
 * The one default-network callback that registerNetworkRequest shares between its requests on
 * API 30 and above, with the last state it saw.
 */
object ConstraintController : ConnectivityManager.NetworkCallback() {
    val lock = Any()
    val requests = mutableMapOf<(ConstraintsState) -> Unit, NetworkRequest>()
    var initialized = false
    var lastFlag: Boolean? = null
    var lastCapabilities: NetworkCapabilities? = null

    /**
     * Drops one request; the callback is unregistered with the last one.
     */
    fun removeCallback(cm: ConnectivityManager, onConstraintState: (ConstraintsState) -> Unit) {
        synchronized(lock) {
            requests.remove(onConstraintState)
            if (requests.isEmpty()) {
                cm.unregisterNetworkCallback(this)
                initialized = false
                lastFlag = null
                lastCapabilities = null
            }
        }
    }
}
