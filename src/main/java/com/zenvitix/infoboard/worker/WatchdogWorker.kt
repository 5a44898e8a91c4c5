package com.zenvitix.infoboard.worker

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.WatchdogCheckSuspend

/**
 * Background watchdog worker; runs its check on a coroutine dispatcher.
 */
@UnstableApi
class WatchdogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /** The context the worker was created with: the same object as getApplicationContext(). */
    @JvmField
    val context: Context = context

    /**
     * The check runs on the IO dispatcher, and its value becomes the worker's Result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        (WatchdogCheckSuspend(this@WatchdogWorker, null, 2) as suspend CoroutineScope.() -> Result).invoke(this)
    }

    companion object {
        /**
         * Process-wide and shared by all worker instances; it starts at zero in each new process.
         */
        @JvmField
        internal val restartCounter = AtomicInteger(0)
    }
}
