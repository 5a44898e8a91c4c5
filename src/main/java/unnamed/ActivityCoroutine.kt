package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as m6
import com.zenvitix.infoboard.R
import com.zenvitix.infoboard.network.ZenviTixApi
import com.zenvitix.infoboard.ui.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import unnamed.FetchResult.Empty as EmptyCategories

suspend fun dismissAfterDelay(dialog: m6, activity: MainActivity) {
    r80.a(10_000L)
    // Skips the dismiss if the dialog is already gone after the 10 s wait.
    if (dialog.isShowing) {
        dialog.dismiss()
        activity.autoDismissDialog = null
    }
}

suspend fun showRegistration(activity: MainActivity, code: String?) {
    // A null code leaves the registration views unchanged.
    code ?: return
    activity.registrationView?.findViewById<TextView?>(R.id.registrationCodeText)?.setText(code)
    activity.registrationView?.findViewById<TextView?>(R.id.apiUrlText)?.setText(NetworkModule.baseUrl)
    val bmp = withContext(Dispatchers.Default, CacheHealthTask(activity, code, null, 8) as suspend CoroutineScope.() -> Any?) as Bitmap?
    activity.registrationView?.findViewById<ImageView?>(R.id.qrImageView)?.setImageBitmap(bmp)
}

/** Feeds the registration progress (handshake attempts) with the connecting flag to the screen. */
suspend fun loadSlotState(target: MutableStateFlow<Boolean>, activity: MainActivity) {
    val progress = RegistrationStateObserver(activity, null, 2) as suspend (Pair<Int, Boolean>) -> Unit
    combine(activity.viewModel.syncStep, target) { step, connecting -> Pair(step, connecting) }.collect(progress)
}

suspend fun fetchCategories(deviceKey: String): Any? {
    return try {
        Log.d("MediaRepository", "Fetching categories for deviceKey: $deviceKey")
        val api: ZenviTixApi = NetworkModule.api
        api.getCategories(deviceKey, 1).use { responseBody ->
            CategoryParser.parse(responseBody)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.log("fetchCategories error: " + e.message)
        val TAG: String = "MediaRepository"
        Log.e(TAG, "Fetch error", e)
        // Any other failure returns EmptyCategories.
        EmptyCategories
    }
}

