package unnamed

import com.zenvitix.infoboard.model.AppState
import com.zenvitix.infoboard.ui.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The screen's background jobs, by kind: 0 and 1 ask for the playlist again every minute while a
 * sync is pending or no media is assigned, and end when the state changes; 4 shows each pairing
 * code; 5 feeds the registration progress; 6 switches the registration screen online/offline.
 */
class RegistrationTask(private val activity: MainActivity, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        when (kind) {
            0, 1 -> {
                val waiting = if (kind == 0) AppState.PlaylistSyncPending else AppState.NoMedia
                while (viewModel.state.value == waiting) {
                    if (withTimeoutOrNull(60_000L) { viewModel.state.first { it != waiting } } != null) break
                    viewModel.retryPlaylistSync()
                }
            }
            4 -> viewModel.pairingCode.collect { showRegistration(activity, it) }
            5 -> loadSlotState(SettingsRepository.enabledState as MutableStateFlow<Boolean>, activity)
            else -> {
                val online = RecoveryCoroutine(activity, null, 2) as suspend (Boolean) -> Unit
                SettingsRepository.getEnabledFlow().collect { online(it as Boolean) }
            }
        }
    }
}
