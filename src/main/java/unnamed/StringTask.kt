package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1: the log upload that logging_enabled = 1 asks for. The web API has no upload endpoint, so
 * the log stays on the device; the request is recorded with the log's size.
 */
class StringTask(private val deviceKey: String, private val kind: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val log = AppLogger.logDir?.let { File(it, "Signage_3_LogFile.txt") }
        AppLogger.log("EVENT: Log upload requested for $deviceKey: the API has no upload endpoint; log kept on the device (${log?.length() ?: 0} bytes)")
    }
}
