package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import kotlinx.coroutines.channels.ProducerScope

// The WorkManager and kotlinx parts that ActivityCoroutine's constraint-tracking functions call,
// where their libraries keep them private or they are not identified.

/** ConstraintTracker's private TAG. */
object ConstraintTrackerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}

/** BroadcastReceiverConstraintTracker's private TAG. */
object BroadcastTrackerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}

/** WorkConstraintsTracker's private TAG, which NetworkRequestConstraintController logs under. */
object WorkConstraintsTrackerLog {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}

/**
 * WorkManager's BroadcastReceiverConstraintTracker with the state its ConstraintTracker keeps
 * private: the application context, the lock, the listeners, the current state and the receiver;
 * readSystemState reads the system state and intentFilter is the receiver's filter.
 */
abstract class BroadcastTracker(@JvmField val appContext: Context) {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = LinkedHashSet<TrackerListener>()

    @JvmField
    var currentState: Any? = null

    abstract val broadcastReceiver: BroadcastReceiver

    abstract fun readSystemState(): Any?

    abstract fun intentFilter(): IntentFilter

    /** ConstraintTracker.removeListener: removing the last listener unregisters the receiver. */
    fun removeListener(listener: TrackerListener) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                Logger.get().debug(BroadcastTrackerLog.TAG, javaClass.simpleName + ": unregistering receiver")
                appContext.unregisterReceiver(broadcastReceiver)
            }
        }
    }
}

/** WorkManager's BaseConstraintController, with its private tracker. */
abstract class TrackedConstraintController(@JvmField val tracker: BroadcastTracker) {
    abstract val reason: Int

    abstract fun isConstrained(value: Any?): Boolean
}

/**
 * The listener BaseConstraintController.track adds to its tracker: onConstraintChanged sends
 * ConstraintsNotMet(reason) while the value constrains the work, else ConstraintsMet.
 */
class TrackerListener(private val controller: TrackedConstraintController, private val feed: ProducerScope<ConstraintsState>) {
    fun onConstraintChanged(value: Any?) {
        feed.channel.trySend(if (controller.isConstrained(value)) ConstraintsNotMet(controller.reason) else ConstraintsMet)
    }
}

/** The awaitClose block of BaseConstraintController.track (kind 0): it removes the listener from the tracker. */
class ListenerRemover(private val controller: TrackedConstraintController, private val kind: Int, private val listener: TrackerListener) : () -> Unit {
    override fun invoke() {
        controller.tracker.removeListener(listener)
    }
}

/** kotlinx ChannelFlow's protected collectTo: sends the flow's values into the producer scope. */
interface ChannelFlowCollector {
    suspend fun collectTo(scope: ProducerScope<ConstraintsState>)
}

/** A kotlinx object holding the value its block is invoked with; not identified. */
class HeldValue(@JvmField val value: Any?)

/** A kotlinx step that releaseAfterValue runs; not identified. */
interface SuspendStep {
    suspend fun run()
}
