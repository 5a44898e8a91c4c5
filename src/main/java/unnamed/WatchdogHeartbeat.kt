package unnamed

import androidx.lifecycle.Lifecycle
import com.zenvitix.infoboard.ui.MainActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay

/** Every 30 s refreshes the watchdog timestamps and toggles the keep-alive view; writes the
 *  heartbeat file every 60 s and runs the storage check every 60 iterations. */
suspend fun watchdogHeartbeat(activity: MainActivity) {
    val intervalMs = 30_000L
    val storagePassLimit = 60L
    var keepAliveToggle = 0
    var heartbeatPasses = 0L
    var storagePasses = 0L
    while (true) {
        AppRepository.lastKeepAliveTime.set(System.currentTimeMillis())
        activity.keepAliveView.translationX = if (keepAliveToggle != 0) 0f else 1f
        activity.keepAliveView.alpha = if (keepAliveToggle == 0) 0.99f else 1f
        keepAliveToggle = if (keepAliveToggle == 0) 1 else 0

        // This timestamp is refreshed only while the activity is resumed.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            AppRepository.lastForegroundTime.set(System.currentTimeMillis())
        }

        // With intervalMs at 30 000 ms this fires on every second pass, every 60 s.
        if (intervalMs * ++heartbeatPasses >= 60_000L) {
            try {
                val file = File(activity.filesDir, "watchdog_heartbeat.txt")
                // fd.sync forces the bytes to the device before the stream closes.
                FileOutputStream(file).use { it.write(System.currentTimeMillis().toString().toByteArray()); it.fd.sync() }
            } catch (e: Exception) {
                // The heartbeat file is best-effort
            }
            heartbeatPasses = 0L
        }

        // 60 passes at 30 s each: the storage check runs every 30 minutes.
        if (++storagePasses >= storagePassLimit) {
            AppRepository.checkStoragePressure(activity)
            storagePasses = 0L
        }

        delay(intervalMs)
    }
}
