package unnamed

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet as vz

/** kotlinx FlowCollector; d is emit. */
private typealias xt0 = FlowCollector<Any?>

/** kotlinx Flow; e is collect. */
private typealias fq = Flow<Any?>

/** Whatever value invokeBlock hands its block. */
private typealias eh2 = Any?

suspend fun registerFeedReceiver(feed: cj2, arg: sh) {
    val ig1 = ig(arg, feed)
    val a = arg.a
    // Listener add, first-time setup and the initial read all run under a.c.
    synchronized(a.c) {
        val added: Boolean = a.d.add(ig1)
        // A duplicate listener is ignored and gets no initial state.
        if (added) {
            val listenerCount: Int = a.d.size
            // The first listener reads the initial state and registers the receiver
            if (listenerCount == 1) {
                val obj = a.b()
                a.e = obj
                val manager: zu1 = zu1.d()
                manager.a(oz.a, a.javaClass.simpleName + ": initial state = " + a.e)
                zu1.d().a(vj.a, a.javaClass.simpleName + ": registering receiver")
                a.b.registerReceiver(a.f, a.a())
            }
            ig1.a(a.e)
        }
    }
    // Runs outside the lock.
    aj2.a(feed, hg(arg, 0, ig1))
}

suspend fun collectFeedState(feed: cj2, eq1: eq) {
    eq1.c(feed)
}

suspend fun collectFlowState(collector: xt0, fq1: fq) {
    fq1.e(collector)
}

suspend fun invokeBlock(receiver: suspend (eh2) -> Any?, arg: eh2): Any? = receiver(arg)

suspend fun invokeWithHeldValue(block: suspend (Any?) -> Any?, holder: vr2): Any? = block(holder.w)

suspend fun reportConstraintTimeout(feed: cj2) {
    r80.a(1_000L)
    zu1.d().a(tx3.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
    feed.h(vz(7))
}

suspend fun releaseAfterValue(valueProvider: () -> Any?, fk: fk3) {
    try {
        fk3.b(fk)
    } finally {
        // Runs even when b throws.
        valueProvider.invoke()
    }
}

suspend fun runTransformStep(xt: xt0, value: Any?) {
    xt.d(value)
}

/** SendChannel.trySend. */
private fun cj2.h(state: ConstraintsState) = trySend(state)

/** FlowCollector.emit. */
private suspend fun xt0.d(value: Any?) = emit(value)

/** Flow.collect. */
private suspend fun fq.e(collector: xt0) = collect(collector)
