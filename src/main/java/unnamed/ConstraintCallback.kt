package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.ConstraintsState

/**
 * The network callback of one request below API 30: a matching network meets the constraint, a
 * lost one does not (reason 7).
 */
class ConstraintCallback(
    private val onConstraintState: (ConstraintsState) -> Unit,
) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        onConstraintState(ConstraintsState.ConstraintsMet)
    }

    override fun onLost(network: Network) {
        onConstraintState(ConstraintsState.ConstraintsNotMet(7))
    }
}
