package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

// The obfuscated WorkManager and kotlinx parts that ActivityCoroutineLib's functions call, under the
// names they call them by.

/** kotlinx ProducerScope: the callback flow a constraint controller sends its states into. */
typealias cj2 = ProducerScope<ConstraintsState>

/** androidx.work.Logger, with get() as d() and debug(tag, message) as a(). */
class zu1(private val logger: Logger) {
    fun a(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic
        fun d(): zu1 = zu1(Logger.get())
    }
}

/** ConstraintTracker's private TAG. */
object oz {
    @JvmField
    val a: String = Logger.tagWithPrefix("ConstraintTracker")
}

/** BroadcastReceiverConstraintTracker's private TAG. */
object vj {
    @JvmField
    val a: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}

/** WorkConstraintsTracker's private TAG, which NetworkRequestConstraintController logs under. */
object tx3 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}

/** kotlinx.coroutines.delay, called as DelayKt's static a. */
object r80 {
    suspend fun a(timeMillis: Long) = delay(timeMillis)
}

/** kotlinx.coroutines.channels.awaitClose, called as ProduceKt's static a. */
object aj2 {
    suspend fun a(feed: cj2, block: () -> Unit) = feed.awaitClose(block)
}

/**
 * WorkManager's BroadcastReceiverConstraintTracker with the state its ConstraintTracker keeps
 * private: the application context (b), the lock (c), the listeners (d), the current state (e) and
 * the receiver (f); b() reads the system state and a() is the intent filter.
 */
abstract class BroadcastTracker(@JvmField val b: Context) {
    @JvmField
    val c = Any()

    @JvmField
    val d = LinkedHashSet<ig>()

    @JvmField
    var e: Any? = null

    abstract val f: BroadcastReceiver

    abstract fun b(): Any?

    abstract fun a(): IntentFilter

    /** ConstraintTracker.removeListener: removing the last listener unregisters the receiver. */
    fun removeListener(listener: ig) {
        synchronized(c) {
            if (d.remove(listener) && d.isEmpty()) {
                zu1.d().a(vj.a, javaClass.simpleName + ": unregistering receiver")
                b.unregisterReceiver(f)
            }
        }
    }
}

/** WorkManager's BaseConstraintController, with its private tracker (a). */
abstract class sh(@JvmField val a: BroadcastTracker) {
    abstract val reason: Int

    abstract fun isConstrained(value: Any?): Boolean
}

/**
 * The listener BaseConstraintController.track adds to its tracker: a() sends ConstraintsNotMet(reason)
 * while the value constrains the work, else ConstraintsMet.
 */
class ig(private val controller: sh, private val feed: cj2) {
    fun a(value: Any?) {
        feed.channel.trySend(if (controller.isConstrained(value)) ConstraintsNotMet(controller.reason) else ConstraintsMet)
    }
}

/** The awaitClose block of BaseConstraintController.track (kind 0): it removes the listener from the tracker. */
class hg(private val controller: sh, private val kind: Int, private val listener: ig) : () -> Unit {
    override fun invoke() {
        controller.a.removeListener(listener)
    }
}

/** kotlinx ChannelFlow's protected collectTo (c): sends the flow's values into the producer scope. */
interface eq {
    suspend fun c(scope: cj2)
}

/** An obfuscated kotlinx object holding the value (w) its block is invoked with; not identified. */
class vr2(@JvmField val w: Any?)

/** An obfuscated kotlinx step, run through the static b; not identified. */
interface fk3 {
    suspend fun run()

    companion object {
        suspend fun b(step: fk3) = step.run()
    }
}
