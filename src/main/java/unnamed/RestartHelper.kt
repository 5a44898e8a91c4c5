package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zenvitix.infoboard.ui.MainActivity

/** Schedules MainActivity to start again a moment after this process ends. */
object RestartHelper {
    @JvmStatic
    fun prepareRestart(context: Context, intent: Intent?) {
        val launch = intent ?: Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pending = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.set(AlarmManager.RTC, System.currentTimeMillis() + 1_000L, pending)
        AppLogger.log("EVENT: Restart scheduled: MainActivity relaunches in 1 s")
    }
}
