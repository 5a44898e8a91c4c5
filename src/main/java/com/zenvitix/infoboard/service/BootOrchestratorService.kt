/*
 * A foreground service that shows an ongoing startup notification with id 1002 in onCreate,
 * creating the shared channel if it is missing. On each start command it resets elapsed and posts
 * a TargetDispatchRunnable built with this service to the main thread. mainHandler and elapsed are
 * exposed as plain JVM fields.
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
import unnamed.TargetDispatchRunnable

class BootOrchestratorService : Service() {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var elapsed = 0L

    private val heartbeatTask = TargetDispatchRunnable(3, this)

    override fun onCreate() {
        super.onCreate()
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is shared with WatchdogService, so whichever service runs first creates
        // it and the other reuses it.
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
            .setContentText("Starting up...")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        // Entering the foreground in onCreate happens before onStartCommand, as a service started
        // with startForegroundService must do promptly.
        startForeground(1002, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        elapsed = 0L
        mainHandler.post(heartbeatTask)
        // START_NOT_STICKY means the system does not recreate the service after it is killed until
        // something starts it again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Removing pending posts keeps the task from running on the main thread after the service
        // is destroyed.
        mainHandler.removeCallbacks(heartbeatTask)
        super.onDestroy()
    }
}
