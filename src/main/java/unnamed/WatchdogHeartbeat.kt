package unnamed

import androidx.lifecycle.Lifecycle
import com.zenvitix.infoboard.ui.MainActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay

/** Every 30 s refreshes the watchdog timestamps and toggles the keep-alive view; writes the
 *  heartbeat file every 60 s and runs the storage check every 60 iterations. */
suspend fun watchdogHeartbeat(activity: MainActivity) {
    val L = 30_000L
    val gcLimit = 60L
    var s = 0
    var pngCount = 0L
    var gcCount = 0L
    while (true) {
        AppRepository.lastKeepAliveTime.set(System.currentTimeMillis())
        activity.keepAliveView.translationX = if (s != 0) 0f else 1f
        activity.keepAliveView.alpha = if (s == 0) 0.99f else 1f
        s = if (s == 0) 1 else 0

        // This timestamp is refreshed only while the activity is resumed.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            AppRepository.lastForegroundTime.set(System.currentTimeMillis())
        }

        // With L at 30 000 ms this fires on every second pass, every 60 s.
        if (L * ++pngCount >= 60_000L) {
            try {
                val file = File(activity.filesDir, "watchdog_heartbeat.txt")
                // fd.sync forces the bytes to the device before the stream closes.
                FileOutputStream(file).use { it.write(System.currentTimeMillis().toString().toByteArray()); it.fd.sync() }
            } catch (e: Exception) {
                // The heartbeat file is best-effort
            }
            pngCount = 0L
        }

        // 60 passes at 30 s each: the storage check runs every 30 minutes.
        if (++gcCount >= gcLimit) {
            AppRepository.checkStoragePressure(activity)
            gcCount = 0L
        }

        delay(L)
    }
}
