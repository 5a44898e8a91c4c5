package com.zenvitix.infoboard.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitix.infoboard.ui.MainActivity
import unnamed.AppLogger

class NightlyRestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or any other action is ignored.
        if (intent?.action != "com.zenvitix.infoboard.NIGHTLY_RESTART_ALARM") return

        // Clear the standdown flag if set.
        try {
            // Deleting the flag lets the watchdog bring MainActivity to front again. Errors are
            // swallowed so the restart still happens.
            val flagFile = java.io.File(context.filesDir, "watchdog_standdown.txt")
            if (flagFile.exists()) {
                flagFile.delete()
                AppLogger.d("EVENT: [Standdown] Cleared standdown flag on nightly restart")
            }
        } catch (e: Exception) {}

        AppLogger.d("Watchdog: Nightly restart triggered by AlarmManager.")
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, which gets the extra through
        // onNewIntent rather than being recreated.
        val main = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("nightly_restart_now", true)
        }
        context.startActivity(main)
    }
}
