/*
 * Top-level suspend functions that serve as coroutine bodies for the screen, the network layer and
 * the constraint tracker. One group bridges a broadcast-based constraint tracker into a
 * channel-backed producer: it registers a listener, pushes state and removes the listener when the
 * producer closes. Another group fills the registration view, auto-dismisses a dialog and feeds
 * the combined sync step and connecting flag to an observer. The rest forward flow values or run a
 * block with a cleanup step. A category fetch turns every non-cancellation failure into Empty.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenvitix.infoboard.R
import com.zenvitix.infoboard.network.ZenviTixApi
import com.zenvitix.infoboard.ui.MainActivity
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import unnamed.FetchResult.Empty

/**
 * Suspends for as long as the producer stays open, so the listener stays attached until the
 * producer is closed or its collector is cancelled.
 */
suspend fun registerFeedReceiver(feed: ProducerScope<ConstraintsState>, arg: TrackedConstraintController) {
    val listener = TrackerListener(arg, feed)
    val tracker = arg.tracker
    // Listener add, first-time setup and the initial read all run under tracker.lock.
    synchronized(tracker.lock) {
        val added: Boolean = tracker.listeners.add(listener)
        // A false result means this listener was already in the set, so no initial state is sent
        // and no receiver is registered again.
        if (added) {
            val listenerCount: Int = tracker.listeners.size
            // The first listener reads the initial state and registers the receiver
            if (listenerCount == 1) {
                val obj = tracker.readSystemState()
                tracker.currentState = obj
                val manager: Logger = Logger.get()
                manager.debug(ConstraintTrackerLog.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                Logger.get().debug(BroadcastTrackerLog.TAG, tracker.javaClass.simpleName + ": registering receiver")
                tracker.appContext.registerReceiver(tracker.broadcastReceiver, tracker.intentFilter())
            }
            // Each newly added listener gets the current state at once, so the producer has a
            // value to emit before any broadcast arrives.
            listener.onConstraintChanged(tracker.currentState)
        }
    }
    // After the producer closes, arg and the listener are handed to ListenerRemover for cleanup.
    feed.awaitClose(ListenerRemover(arg, 0, listener))
}

suspend fun collectFeedState(feed: ProducerScope<ConstraintsState>, flow: ChannelFlowCollector) {
    flow.collectTo(feed)
}

suspend fun collectFlowState(collector: FlowCollector<Any?>, flow: Flow<Any?>) {
    flow.collect(collector)
}

suspend fun invokeBlock(receiver: suspend (Any?) -> Any?, arg: Any?): Any? = receiver(arg)

/**
 * Reads holder.value once at call time, so later changes to the holder are not seen by the block.
 */
suspend fun invokeWithHeldValue(block: suspend (Any?) -> Any?, holder: HeldValue): Any? = block(holder.value)

/**
 * Waits 10 seconds. It clears autoDismissDialog only when the dialog is still showing, so a dialog
 * the user already closed leaves the field as it is.
 */
suspend fun dismissAfterDelay(dialog: AlertDialog, activity: MainActivity) {
    delay(10_000L)
    if (dialog.isShowing) {
        dialog.dismiss()
        activity.autoDismissDialog = null
    }
}

suspend fun showRegistration(activity: MainActivity, code: String?) {
    // A null code returns before any view is touched.
    code ?: return
    activity.registrationView?.findViewById<TextView?>(R.id.registrationCodeText)?.setText(code)
    activity.registrationView?.findViewById<TextView?>(R.id.apiUrlText)?.setText(NetworkModule.baseUrl)
    // The bitmap is built on the Default dispatcher, off the main thread. A null result is passed
    // to setImageBitmap, which clears the image.
    val bmp = withContext(Dispatchers.Default, CacheHealthTask(activity, code, null, 8) as suspend CoroutineScope.() -> Any?) as Bitmap?
    activity.registrationView?.findViewById<ImageView?>(R.id.qrImageView)?.setImageBitmap(bmp)
}

/** Feeds the registration progress (handshake attempts) with the connecting flag to the screen. */
suspend fun loadSlotState(target: MutableStateFlow<Boolean>, activity: MainActivity) {
    val progress = RegistrationStateObserver(activity, null, 2) as suspend (Pair<Int, Boolean>) -> Unit
    // combine emits a pair only after both flows have emitted once, and then again on each later
    // change of either one.
    combine(activity.viewModel.syncStep, target) { step, connecting -> Pair(step, connecting) }.collect(progress)
}

suspend fun reportConstraintTimeout(feed: ProducerScope<ConstraintsState>) {
    // Runs only if the coroutine is not cancelled within 1000 ms. trySend does not suspend, and a
    // failed send is ignored.
    delay(1_000L)
    Logger.get().debug(WorkConstraintsTrackerLog.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
    feed.trySend(ConstraintsNotMet(7))
}

suspend fun fetchCategories(deviceKey: String): Any? {
    return try {
        Log.d("MediaRepository", "Fetching categories for deviceKey: $deviceKey")
        val api: ZenviTixApi = NetworkModule.api
        // use closes the response body after parsing, even when the parser throws.
        api.getCategories(deviceKey, 1).use { responseBody ->
            CategoryParser.parse(responseBody)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled fetch is not reported as Empty.
        throw e
    } catch (e: Exception) {
        AppLogger.log("fetchCategories error: " + e.message)
        val TAG: String = "MediaRepository"
        Log.e(TAG, "Fetch error", e)
        // Any other failure returns Empty.
        Empty
    }
}

/**
 * The value returned by valueProvider is discarded. Only its side effect counts.
 */
suspend fun releaseAfterValue(valueProvider: () -> Any?, step: SuspendStep) {
    try {
        step.run()
    } finally {
        // Runs even when the step throws.
        valueProvider.invoke()
    }
}

suspend fun runTransformStep(collector: FlowCollector<Any?>, value: Any?) {
    collector.emit(value)
}
