package unnamed

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app's log. Every line goes to logcat and, once logDir is set, is appended to
 * Signage_3_LogFile.txt there by the rotating writer (MediaTaskLambda kind 0), one line at a time.
 */
object AppLogger {
    @JvmStatic
    var logDir: File? = null

    private val writer = Dispatchers.IO.limitedParallelism(1)

    private fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())

    /** The line as logged: a timestamp, then the message. */
    @JvmStatic
    fun format(msg: String): String = timestamp() + " " + msg

    @JvmStatic
    fun log(msg: String) {
        val time = timestamp()
        val line = "$time $msg"
        Log.d("SignageApp", line)
        val dir = logDir ?: return
        GlobalScope.launch(writer) { MediaTaskLambda(dir, time, line + "\n", null, 0).invoke(this) }
    }
}
