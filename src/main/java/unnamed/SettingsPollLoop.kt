package unnamed

import com.zenvitix.infoboard.model.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Periodic settings poll with exponential back-off.
 *
 * Interval: 30 s base, doubling with each consecutive failure, capped at 5 min.
 * Up to 5 s of random jitter is added per cycle.
 */
class SettingsPollLoop(
    private val repository: PlaylistViewModel,
    private val tag: String,
) {
    suspend fun run(scope: CoroutineScope) {
        // Number of consecutive failures since the last successful poll.
        // Drives the exponential back-off multiplier (0 = base interval).
        var consecutiveFailures = 0

        while (scope.isActive) {
            val state = this@SettingsPollLoop.repository.state.value
            // Zero stands for "nothing displayed" when the state is not Displaying.
            val currentMediaId = if (state is AppState.Displaying) state.currentMedia.id else 0

            val status = withContext(Dispatchers.IO) {
                this@SettingsPollLoop.repository.fetchDeviceSettings(tag, currentMediaId)
            }

            val delayMs = when (status) {
                is ParsedSettings -> {
                    // Logs recovery only on the first success after one or more failures.
                    if (consecutiveFailures > 0) {
                        AppLogger.log("[SettingsPoll] Server recovered — resetting backoff")
                    }
                    consecutiveFailures = 0
                    // Must load before save below, or the comparisons would always see equal
                    // values.
                    val cached = DeviceStorage.loadSettings()
                    // With nothing cached, any non-null last_updated counts as a change.
                    val lastUpdatedChanged = cached?.last_updated != status.settings.last_updated
                    val settingsChanged = cached != status.settings
                    DeviceStorage.saveSettings(status.settings, status.raw)
                    if (settingsChanged && !lastUpdatedChanged) {
                        val message = "ViewModel: device settings file updated (known fields changed, same last_updated; e.g. logging_enabled=" +
                            status.settings.logging_enabled + ")"
                        if (BuildConfig.DEBUG_LOG) {
                            AppLogger.log(message)
                        }
                    }
                    if (lastUpdatedChanged) {
                        AppLogger.log("EVENT: " + "ViewModel: Settings change detected (new: ${status.settings.last_updated})")
                        val previous = cached?.last_updated?.takeIf { it.isNotEmpty() } ?: "<none>"
                        AppLogger.log("EVENT: " + "[SYNC] last_updated: $previous -> ${status.settings.last_updated}")
                        // The view model is notified on Main before the device refresh starts.
                        withContext(Dispatchers.Main) {
                            this@SettingsPollLoop.repository.onSettingsChanged()
                        }
                        this@SettingsPollLoop.repository.applyPlaylistSafely(status.settings.device_key)
                    } else {
                        withContext(Dispatchers.Main) {
                            this@SettingsPollLoop.repository.onSettingsUnchanged()
                        }
                    }
                    // Applied on every successful poll, whether or not settings changed.
                    this@SettingsPollLoop.repository.uploadLogsIfDebug(status.settings.logging_enabled, tag)
                    // After a success the wait is always the 30 s base plus jitter.
                    30_000L
                }
                // Returning ends run entirely, so no further polls happen.
                ApiErrorResult -> {
                    // Stop polling and let the view model handle the error.
                    this@SettingsPollLoop.repository.handleDeviceRemoved(); return
                }
                else -> {
                    // Any other failure: count it and increase the wait interval.
                    consecutiveFailures++
                    // Based on the failure count before this one, capped at 5 minutes.
                    val interval = minOf(30_000L * (1L shl (consecutiveFailures - 1).coerceIn(0, 4)), 300_000L)
                    // Example: failures 1, 2, 3, 4 give 30, 60, 120, 240 s; failure 5 onward is
                    // capped at 300 s.
                    AppLogger.log("[SettingsPoll] Consecutive failure #$consecutiveFailures — backing off to ${interval / 1000}s")
                    interval
                }
            }

            // Add up to 5 s of random jitter.
            val waitMs = (0..5_000).random() + delayMs
            // Only a backing-off wait can be cut short; the normal 30 s wait always runs in full.
            if (consecutiveFailures > 0) {
                // While backing off, a network online event ends the wait early.
                val onlineEvent = withTimeoutOrNull(waitMs) {
                    SettingsRepository.settingsChannel.receive()
                }
                if (onlineEvent != null) {
                    AppLogger.log("[SettingsPoll] Network online event — canceling backoff, immediate settings fetch")
                    // Resetting makes the loop poll again at once and restarts back-off at 30 s.
                    consecutiveFailures = 0
                }
            } else {
                delay(waitMs)
            }
        }
    }
}
