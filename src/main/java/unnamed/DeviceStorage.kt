/*
 * Suspending entry points for the stored device settings. Loading and saving pass the raw
 * continuation to AppRepository, while lastUpdated and reset run a DeviceStorageTask on the IO
 * dispatcher.
 */
package unnamed

import com.zenvitix.infoboard.model.DeviceSettings
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The stored device settings file, through AppRepository and DeviceStorageTask. */
object DeviceStorage {
    /**
     * The continuation is handed over uninterceptedly, so the caller resumes on whatever thread
     * AppRepository resumes it.
     */
    suspend fun loadSettings(): DeviceSettings? =
        suspendCoroutineUninterceptedOrReturn<Any?> { AppRepository.runDeviceStorageTask(it) } as DeviceSettings?

    suspend fun saveSettings(settings: DeviceSettings, raw: JSONObject) {
        suspendCoroutineUninterceptedOrReturn<Any?> { AppRepository.saveDeviceSettings(settings, raw, it) }
    }

    /**
     * Differs from reset only in the task's last constructor argument, 2 here versus 0.
     */
    suspend fun lastUpdated(): String? =
        withContext(Dispatchers.IO, DeviceStorageTask(2, null, 2) as suspend CoroutineScope.() -> Any?) as String?

    suspend fun reset() {
        withContext(Dispatchers.IO, DeviceStorageTask(2, null, 0) as suspend CoroutineScope.() -> Any?)
    }
}
