/*
 * Restarts the app every night. schedule() sets a daily wake-up alarm for about 03:00 aimed at
 * this receiver. On that alarm's action, onReceive deletes the standdown flag file and opens
 * MainActivity with an extra that marks the nightly restart.
 */
package com.zenvitix.infoboard.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitix.infoboard.ui.MainActivity
import unnamed.AppLogger
import java.util.Calendar

class NightlyRestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Only the action set in schedule() passes; other or null intents return at once.
        if (intent?.action != "com.zenvitix.infoboard.NIGHTLY_RESTART_ALARM") return

        // Clear the standdown flag if set.
        try {
            // Deleting this file lets WatchdogService bring MainActivity to the front again, since
            // it skips that while the file exists. Errors are swallowed so the restart still goes
            // ahead.
            val flagFile = java.io.File(context.filesDir, "watchdog_standdown.txt")
            if (flagFile.exists()) {
                flagFile.delete()
                AppLogger.log("EVENT: [Standdown] Cleared standdown flag on nightly restart")
            }
        } catch (e: Exception) {}

        AppLogger.log("Watchdog: Nightly restart triggered by AlarmManager.")
        val main = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("nightly_restart_now", true)
        }
        context.startActivity(main)
    }

    companion object {
        /** Schedules the nightly restart alarm: every day at 03:00, replacing an earlier schedule. */
        fun schedule(context: Context) {
            val intent = Intent(context, NightlyRestartReceiver::class.java)
                .setAction("com.zenvitix.infoboard.NIGHTLY_RESTART_ALARM")
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent, so calling
            // schedule() again replaces the alarm.
            val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 3)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // For example, called at 02:00 the first alarm is 03:00 today; called at 03:00 or
                // 10:00 it moves to 03:00 tomorrow.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
        }
    }
}
