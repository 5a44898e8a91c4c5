/*
 * A foreground service, shown as notification 1001 on the shared channel, that posts a
 * TargetDispatchRunnable 90 seconds after creation. When started with the bring-to-front action,
 * it launches MainActivity. The launch is skipped while watchdog_standdown.txt exists in filesDir,
 * and NightlyRestartReceiver deletes that file. Launch failures are caught and logged by type.
 * Every start returns START_STICKY, so the system recreates the service after it is killed.
 */
package com.zenvitix.infoboard.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.zenvitix.infoboard.R
import com.zenvitix.infoboard.ui.MainActivity
import unnamed.AppLogger
import unnamed.TargetDispatchRunnable
import java.io.File

/**
 * Foreground watchdog service. Posts a delayed check on start and brings MainActivity
 * to the front when asked to, unless standdown is active.
 */
class WatchdogService : Service() {

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var elapsed = 0L

    private val checkTask = TargetDispatchRunnable(19, this)

    override fun onCreate() {
        super.onCreate()
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (nm.getNotificationChannel("zenvitix_service") == null) {
            val channel = NotificationChannel(
                "zenvitix_service",
                "ZenviTix Service",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Keeps ZenviTix running reliably"
                setShowBadge(false)
            }
            nm.createNotificationChannel(channel)
        }
        val notification = Notification.Builder(this, "zenvitix_service")
            .setContentTitle("ZenviTix")
            .setContentText("Watchdog active")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        startForeground(1001, notification)
        // The delay is counted from onCreate, not from each start command, so repeated starts do
        // not post the task again.
        mainHandler.postDelayed(checkTask, 90_000L)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action == "com.zenvitix.infoboard.action.BRING_MAIN_TO_FRONT") {
            // The flag file is checked on each request, so creating or deleting it takes effect
            // without restarting the service.
            if (File(filesDir, "watchdog_standdown.txt").exists()) {
                AppLogger.log("Watchdog: bringMainActivityToFront skipped — standdown active")
                return START_STICKY
            }
            try {
                val launch = Intent(this, MainActivity::class.java)
                // NEW_TASK is required to start an activity from a service. CLEAR_TOP together
                // with SINGLE_TOP reuses an existing MainActivity on top instead of stacking a new
                // instance.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(launch)
                AppLogger.log("WatchdogService: bringMainActivityToFront launched MainActivity")
            } catch (e: SecurityException) {
                AppLogger.log("ERROR: WatchdogService: bringMainActivityToFront SecurityException: ${e.message}")
            } catch (e: android.content.ActivityNotFoundException) {
                AppLogger.log("ERROR: WatchdogService: bringMainActivityToFront ActivityNotFoundException: ${e.message}")
            } catch (e: Exception) {
                AppLogger.log("ERROR: WatchdogService: bringMainActivityToFront failed: ${e.message}")
            }
        }
        // Intents with another action or none are ignored. A null intent arrives when the system
        // recreates this sticky service.
        return START_STICKY
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(checkTask)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
