/*
 * Collects the suspend helpers behind coroutine-based work. They bridge a ChannelFlow into a
 * collector, settle deferreds and future completers from a block, and track a network constraint
 * through ConnectivityManager callbacks. They also fetch media files through Glide in parallel,
 * combine constraint flows for a work spec, and start a WorkManager worker. Only the network path
 * shares state: on API 30+ every tracker is entered in ConstraintController.requests under
 * ConstraintController.lock, and one default-network callback serves them all. Below API 30, each
 * tracker registers its own callback. The file-wide opt-in is needed for the internal ChannelFlow
 * API.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.zenvitix.infoboard.model.Media
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.awaitWithin
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.utils.workForeground
import com.bumptech.glide.Glide
import com.zenvitix.infoboard.glide.StableS3ImageGlideUrl
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.internal.ChannelFlow
import androidx.work.Constraints
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec

private typealias ChannelFlowSource = ChannelFlow<Any?>
private typealias CompletableResult = CompletableDeferred<Any?>
private typealias Listener = CallbackToFutureAdapter.Completer<Any?>

/**
 * Logger tags that WorkManager's logger prefixes, one for the network tracker and one for worker
 * startup.
 */
private val NETWORK_CONSTRAINT_TAG = Logger.tagWithPrefix("NetworkRequestConstraintController")
private val WORKER_WRAPPER_TAG = Logger.tagWithPrefix("WorkerWrapper")

/**
 * Produces the flow's channel inside this scope and forwards every element to the collector.
 * coroutineScope keeps the call suspended until the producer finishes, and cancelling the
 * collector also cancels the producer.
 */
internal suspend fun ChannelFlowSource.collectIntoSink(collector: FlowCollector<Any?>) = coroutineScope {
    // An optional channel (-3) is produced as a buffered one (-2).
    collector.emitAll(produceImpl(this))
}

/**
 * Stores the supplier's value into the shared Ref, so a caller holding the same Ref sees it once
 * this returns.
 */
internal suspend fun assignResult(result: Ref.ObjectRef<Any?>, source: ValueSupplier) {
    result.element = source.get()
}

/**
 * Completes the deferred with everything the repo's store loads, wrapped in ListResult. If loadAll
 * throws, the deferred stays incomplete and the exception reaches the caller.
 */
internal suspend fun completeWithList(completable: CompletableResult, repo: Repo) {
    val list = repo.store.loadAll()
    completable.complete(ListResult(list))
}

/**
 * Runs the block in the given scope and settles the completer through exactly one of set,
 * setCancelled or setException, so the future never stays pending when the block ends.
 */
internal suspend fun runWithListener(coroutineScope: CoroutineScope, block: suspend CoroutineScope.() -> Any?, listener: Listener) {
    try {
        listener.set(block(coroutineScope))
    } catch (cause: CancellationException) {
        // Mark the listener as cancelled and release its references once the future is cancelled.
        // References are cleared only when this call actually cancelled the future. A future that
        // had already completed keeps them.
        listener.setCancelled()
    } catch (throwable: Throwable) {
        // Any other failure, Errors included, goes to the future instead of being thrown to the
        // caller.
        listener.setException(throwable)
    }
}

/**
 * Sends ConstraintsState updates for the constraints' network requirement into this producer until
 * the channel closes. A NetworkRequest already set on the constraints is used as is. Otherwise one
 * is built from requiredNetworkType, and NOT_REQUIRED leaves it null.
 */
internal suspend fun ProducerScope<ConstraintsState>.registerNetworkRequest(constraints: Constraints, controller: NetworkRequestController) {
    var request = constraints.requiredNetworkRequest()
    if (request == null) {
        val type = constraints.requiredNetworkType
        if (type != NetworkType.NOT_REQUIRED) {
            // The base request needs internet on a validated connection. Removing the not-VPN and
            // not-restricted capabilities lets VPN and restricted networks satisfy it too.
            var builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            // The temporarily-unmetered capability is only requested on API 30+. On older versions
            // that type goes through the ordinal switch instead.
            if (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED) {
                request = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED).build()
            } else {
                // Ordinals 2, 3 and 4 require an unmetered, a not-roaming or a cellular network.
                when (type.ordinal) {
                    2 -> builder = builder.addCapability(11)
                    3 -> builder = builder.addCapability(18)
                    4 -> builder = builder.addTransportType(0)
                }
                request = builder.build()
            }
        }
    }
    // With no request there is nothing to track, so the channel closes and the flow ends without
    // emitting.
    if (request == null) {
        channel.close()
        return
    }
    // Starts the controller's timeout wait in a child coroutine. The first state delivered, by any
    // path, cancels it.
    val timeoutJob = launch { controller.awaitTimeout(this@registerNetworkRequest) }
    // trySend returns a failure instead of suspending when the channel can't take the value, so
    // the callback thread is not held up.
    val onConstraintState: (ConstraintsState) -> Unit = { state ->
        timeoutJob.cancel(null)
        trySend(state)
    }
    val unregister: () -> Unit
    if (Build.VERSION.SDK_INT >= 30) {
        val cm = controller.connectivityManager
        // All trackers share one default-network callback. The first entry registers it, and later
        // entries get the cached state at once instead of waiting for the next network change.
        synchronized(ConstraintController.lock) {
            val requests = ConstraintController.requests
            val wasEmpty = requests.isEmpty()
            requests[onConstraintState] = request
            if (wasEmpty) {
                Logger.get().debug(NETWORK_CONSTRAINT_TAG, "NetworkRequestConstraintController register shared callback")
                cm.registerDefaultNetworkCallback(ConstraintController)
            } else if (ConstraintController.initialized && ConstraintController.lastFlag != null) {
                Logger.get().debug(NETWORK_CONSTRAINT_TAG, "NetworkRequestConstraintController send initial capabilities")
                val capabilities = ConstraintController.lastCapabilities
                val flag = ConstraintController.lastFlag!!
                // Either a cached true flag or capabilities the request can't satisfy reports
                // ConstraintsNotMet.
                onConstraintState(if (!flag && request.canBeSatisfiedBy(capabilities)) ConstraintsMet else ConstraintsNotMet(7))
            }
        }
        // Unregistering passes this tracker's lambda and the same manager to
        // ConstraintController.removeCallback.
        unregister = { ConstraintController.removeCallback(cm, onConstraintState) }
    } else {
        val cm = controller.connectivityManager
        // Below API 30, each tracker registers its own callback for its exact request.
        val constraintCallback = ConstraintCallback(onConstraintState)
        var registered = false
        try {
            Logger.get().debug(NETWORK_CONSTRAINT_TAG, "NetworkRequestConstraintController register callback")
            cm.registerNetworkCallback(request, constraintCallback)
            registered = true
        } catch (e: RuntimeException) {
            // Only an exception whose class name contains TooManyRequestsException is absorbed:
            // the tracker reports not met and keeps running. Any other RuntimeException propagates
            // out of the producer.
            if (!e.javaClass.name.contains("TooManyRequestsException")) {
                throw e
            }
            val logger = Logger.get()
            logger.debug(NETWORK_CONSTRAINT_TAG, "NetworkRequestConstraintController couldn't register callback", e)
            onConstraintState(ConstraintsNotMet(7))
        }
        // registered guards unregistering, so a callback the platform refused is never passed to
        // unregisterNetworkCallback.
        unregister = {
            if (registered) {
                cm.unregisterNetworkCallback(constraintCallback)
            }
        }
    }
    // Suspends until the collector cancels or the channel closes, then runs the unregister step
    // chosen above.
    awaitClose { unregister() }
}

/**
 * Resolves every media file concurrently on the IO dispatcher and maps media id to result. If two
 * media share an id, the later one in list order wins. The first failure cancels the remaining
 * downloads and is rethrown.
 */
internal suspend fun List<Media>.fetchAllMedia(context: Context) = coroutineScope {
    map { media ->
        async(Dispatchers.IO) {
            media.fetchMediaId(context)
        }
    }.awaitAll().toMap()
}

/**
 * Moves to the IO dispatcher because resolveMediaFile blocks on Glide's future. The id is read
 * before the switch and paired with the file afterwards.
 */
internal suspend fun Media.fetchMediaId(context: Context): Pair<Int, Any?> {
    val mediaId = id
    val result = withContext(Dispatchers.IO) {
        resolveMediaFile(path, s3key, context)
    }
    return mediaId to result
}

/**
 * runCatching catches every Throwable, CancellationException included. A cancelled block therefore
 * completes the deferred exceptionally instead of rethrowing.
 */
internal suspend fun completeWithResult(completable: CompletableResult, coroutineScope: CoroutineScope, block: suspend CoroutineScope.() -> Any?) {
    runCatching { block(coroutineScope) }.onSuccess { completable.complete(it) }.onFailure { completable.completeExceptionally(it) }
}

/**
 * Tracks only the controllers that apply to this work spec and combines their flows with
 * CombinedFlow. Each distinct combined state goes to the listener through FunctionCollector, and
 * the call suspends for as long as collection runs.
 */
internal suspend fun CollectionHolder.collectMatching(request: WorkSpec, listener: OnConstraintsStateChangedListener) {
    val flows = controllers.filter { it.isApplicable(request) }.map { it.track(request.constraints) }
    CombinedFlow(flows.toList().toTypedArray()).distinctUntilChanged().collect(FunctionCollector(listener, request))
}

/**
 * Starts the worker and suspends until its future completes, returning that future's result.
 */
internal suspend fun WorkHolder.startWorkTask(worker: ListenableWorker, foregroundHandler: ForegroundUpdater): Any? {
    val spec = workSpec
    val appContext = context
    val executor = taskExecutor
    // Expedited work on older platforms is prepared on the main executor first.
    if (spec.isExpedited && Build.VERSION.SDK_INT < 31) {
        val mainExecutor = executor.mainExecutor
        withContext(mainExecutor.asCoroutineDispatcher()) {
            setupForeground(worker, spec, foregroundHandler, appContext)
        }
    }
    Logger.get().debug(WORKER_WRAPPER_TAG, "Starting work for ${spec.workerClassName}")
    // startWork is called only after any foreground setup has finished on the main executor.
    val future = worker.startWork()
    return awaitWork(future, worker)
}

/**
 * Downloads the media's file into Glide's disk cache, under its S3 key when it has one, and returns
 * it; blocks, so call it off the main thread.
 */
internal fun resolveMediaFile(path: String, s3key: String?, context: Context): File =
    Glide.with(context).downloadOnly().load(s3key?.let { StableS3ImageGlideUrl(path, it) } ?: path).submit().get()

/** Constraints.requiredNetworkRequest, read as a call. */
private fun Constraints.requiredNetworkRequest(): NetworkRequest? = requiredNetworkRequest

/** ConstraintController.hasConstraint: whether the controller applies to the work. */
private fun androidx.work.impl.constraints.controllers.ConstraintController.isApplicable(spec: WorkSpec): Boolean = hasConstraint(spec)

/** WorkSpec.expedited. */
private val WorkSpec.isExpedited: Boolean get() = expedited

/** TaskExecutor.mainThreadExecutor. */
private val TaskExecutor.mainExecutor: Executor get() = mainThreadExecutor

/** WorkForegroundKt.workForeground, on this work's task executor. */
private suspend fun WorkHolder.setupForeground(worker: ListenableWorker, spec: WorkSpec, foregroundHandler: ForegroundUpdater, appContext: Context) =
    workForeground(appContext, spec, worker, foregroundHandler, taskExecutor)

/** WorkerWrapperKt.awaitWithin: awaits the worker's future, cancelling the worker when the wait is cancelled. */
private suspend fun <T> awaitWork(future: ListenableFuture<T>, worker: ListenableWorker): T = future.awaitWithin(worker)
