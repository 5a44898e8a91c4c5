package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zenvitix.infoboard.MyApplication
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Logs an uncaught exception, records it for the crash-loop guard, releases the screen's player
 * and WebView, schedules a restart unless the app is crash-looping, then hands the exception on to
 * the previous handler.
 */
class AppCrashHandler(
    private val context: Context,
    private val app: MyApplication,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            AppLogger.log("ERROR: Uncaught exception on ${thread.name}: ${throwable.stackTraceToString()}")
            app.recordCrashTimestamp()
            app.mainActivity?.let { activity ->
                // Teardown runs on the main thread; another thread waits for it, at most 2 s.
                val latch = CountDownLatch(1)
                val teardown = DispatchRunnable(activity, 25, latch)
                if (Looper.myLooper() == Looper.getMainLooper()) teardown.run()
                else if (Handler(Looper.getMainLooper()).post(teardown)) latch.await(2, TimeUnit.SECONDS)
            }
            if (app.isCrashLooping()) {
                AppLogger.log("ERROR: Crash loop detected (3 crashes within 60 s); not restarting")
            } else {
                RestartHelper.prepareRestart(context, null)
            }
        } catch (e: Exception) {
            // The previous handler must still run.
        }
        previous?.uncaughtException(thread, throwable)
    }
}
