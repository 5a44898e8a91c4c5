/*
 * Sets up the app process at launch and keeps crash-loop bookkeeping. A secondary process only
 * gets its own WebView data directory suffix and returns, so all other work in onCreate runs in
 * the main process alone. In the main process, onCreate creates the service notification channel,
 * points the logger and repositories at the application context, seeds the watchdog timestamps and
 * tracks network state. It then wraps the default crash handler, enqueues the periodic watchdog
 * work, schedules the nightly restart and starts the foreground watchdog service. isCrashLooping
 * and recordCrashTimestamp share one comma-separated list of crash times in the crash_guard
 * preferences.
 */
package com.zenvitix.infoboard

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import com.zenvitix.infoboard.model.AppState
import com.zenvitix.infoboard.receiver.NightlyRestartReceiver
import com.zenvitix.infoboard.service.WatchdogService
import com.zenvitix.infoboard.ui.MainActivity
import com.zenvitix.infoboard.worker.WatchdogWorker
import unnamed.AppCrashHandler
import unnamed.AppLogger
import unnamed.AppRepository
import unnamed.BandwidthMeter
import unnamed.BuildConfig
import unnamed.CacheBudget
import unnamed.MediaRepository
import unnamed.NetworkStateCallback
import unnamed.SettingsRepository
import java.util.Collections
import java.util.concurrent.TimeUnit

class MyApplication : Application(), Configuration.Provider {

    /**
     * Exposed as a plain Java field with no getter or setter; it starts null and nothing in this
     * class assigns it.
     */
    @JvmField var mainActivity: MainActivity? = null
    /**
     * Never assigned in this class, so reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appState: AppState

    /**
     * WorkManager reads this through Configuration.Provider; only the minimum logging level
     * differs from the builder defaults: DEBUG for debug builds, ERROR otherwise.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val builder = Configuration.Builder()
            // Respect build type for logging level
            val logLevel = if (BuildConfig.DEBUG) android.util.Log.DEBUG else android.util.Log.ERROR
            builder.setMinimumLoggingLevel(logLevel)

            return builder.build()
        }

    override fun onCreate() {
        super.onCreate()

        // Secondary processes only get their own WebView data directory
        val processName = Application.getProcessName()
        // For a process named "pkg:web" the suffix becomes "web". Processes may not share one
        // WebView data directory, and setDataDirectorySuffix throws if WebView is already in use
        // in this process, which the catch absorbs.
        if (processName != null && processName != packageName) {
            try {
                // Suffix is the part after ':', or the whole name if there is none
                val processLabel = processName.substringAfter(":")
                WebView.setDataDirectorySuffix(processLabel)
            } catch (e: Exception) {
                // Ignore
            }
            // Returning here keeps secondary processes from registering callbacks, replacing the
            // crash handler, enqueueing work or starting the service.
            return
        }

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val serviceChannel =
                notificationManager.getNotificationChannel("zenvitix_service")

        // The channel is created only when missing; low importance means its notifications make no
        // sound, and badges are turned off.
        if (serviceChannel == null) {
            val name = "Nordvale Service"
            val descriptionText = "Keeps Nordvale running reliably"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel =
                    NotificationChannel("zenvitix_service", name, importance).apply {
                        description = descriptionText
                        setShowBadge(false)
                    }
            notificationManager.createNotificationChannel(channel)
        }

        // Logger writes into the app's files directory
        AppLogger.logDir = applicationContext.filesDir

        // Initialize Global Repository
        AppRepository.appContext = applicationContext

        // Initialize Global Bandwidth Meter
        BandwidthMeter.INSTANCE.attach(applicationContext)

        // Calculate cache budget
        CacheBudget.INSTANCE.initialize(applicationContext)

        // Runs only after AppRepository.appContext, the bandwidth meter and the cache budget have
        // been set above.
        AppRepository.refreshMediaList(applicationContext)

        // Initialize WebView watchdog timers
        val now = System.currentTimeMillis()
        // All these timers start from the same launch time, so elapsed-time checks on them count
        // from this start.
        AppRepository.lastForegroundTime.set(now)
        AppRepository.lastRebuildTime.set(now)
        AppRepository.lastKeepAliveTime.set(now)
        AppRepository.pageStartTime.set(now)
        
        val appPrefs = getSharedPreferences("watchdog_prefs", Context.MODE_PRIVATE)
        // Read from preferences rather than set to now, so the last watchdog restart time survives
        // process restarts; it is 0 when none was stored.
        AppRepository.lastWatchdogRestart.set(appPrefs.getLong("last_rebirth_ts", 0L))
        
        AppRepository.lastFlipTime.set(now)
        AppRepository.lastViewVisibleTime.set(now)
        if (BuildConfig.DEBUG_LOG) {
            AppLogger.log("[WebView] Rebuild timer initialized: next scheduled rebuild in 3h 0m (and after 1h WebView visible time).")
        }

        // Initialize MediaRepository
        MediaRepository.appContext = applicationContext

        // Register the default network callback once
        if (!SettingsRepository.networkCallbackRegistered) {
            // The safe cast yields null instead of throwing, and network tracking is then skipped.
            val connectivityManager =
                    applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetwork
                // Seeds the online flag before the callback exists: true only when there is an
                // active network whose capabilities include INTERNET; missing capabilities count
                // as offline.
                SettingsRepository.isOnline.set(
                        activeNetwork != null &&
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                )
                val callback = NetworkStateCallback()
                // If registration throws, the error is logged and networkCallbackRegistered stays
                // false, so registration is tried again the next time this block runs.
                runCatching { connectivityManager.registerDefaultNetworkCallback(callback) }
                        .onSuccess { SettingsRepository.networkCallbackRegistered = true }
                        .exceptionOrNull()
                        ?.let { e ->
                            AppLogger.log("ERROR: SettingsRepository network callback registration failed: ${e.message}")
                        }
            }
        }

        // Install Global Watchdog to capture and log any crashes
        Thread.setDefaultUncaughtExceptionHandler(
                AppCrashHandler(
                        this,
                        this,
                        Thread.getDefaultUncaughtExceptionHandler()
                )
        )

        // Schedule the periodic watchdog work (15 min interval, 5 min initial delay)
        val watchdogWork = PeriodicWorkRequest.Builder(WatchdogWorker::class.java, 15, TimeUnit.MINUTES)
            .setInitialDelay(5, TimeUnit.MINUTES)
            .build()

        // Enqueued under the unique name WatchdogWorker with KEEP, so while work of that name is
        // pending or running the new request is dropped and the 5-minute delay does not restart.
        WorkContinuationImpl(
                WorkManagerImpl.getInstance(this),
                "WatchdogWorker",
                ExistingWorkPolicy.KEEP,
                Collections.singletonList(watchdogWork),
        ).enqueue()

        NightlyRestartReceiver.schedule(this)

        // Start the watchdog foreground service
        try {
            val serviceIntent = Intent(this, WatchdogService::class.java)
            // startForegroundService can throw when the system refuses a foreground service start;
            // the failure is only logged and startup carries on.
            startForegroundService(serviceIntent)
        } catch (e: Exception) {
            AppLogger.log("ERROR: Failed to start WatchdogService: ${e.message}")
        }
    }

    /** Check if the app is in a crash loop (3 crashes within 1 minute) */
    fun isCrashLooping(): Boolean {
        val prefs = getSharedPreferences("crash_guard", Context.MODE_PRIVATE)
        val timestampsString = prefs.getString("crash_timestamps", "") ?: ""
        // A missing or blank list means no recorded crashes.
        if (timestampsString.isBlank()) return false
        
        val now = System.currentTimeMillis()
        // Entries that do not parse as Long are dropped. With stored 1000,50000,65000 and now
        // 70000, the ages are 69000, 20000 and 5000 ms, so two count as recent and the result is
        // false.
        val timestamps = timestampsString.split(",").mapNotNull { it.toLongOrNull() }
        val recentCrashes = timestamps.filter { now - it < 60000L }
        return recentCrashes.size >= 3
    }

    /** Record a crash timestamp */
    fun recordCrashTimestamp() {
        val prefs = getSharedPreferences("crash_guard", Context.MODE_PRIVATE)
        val timestampsString = prefs.getString("crash_timestamps", "") ?: ""
        val now = System.currentTimeMillis()
        // Prunes entries 60 s old or older before appending now, so the list stays short. An empty
        // string splits into one blank entry, which toLongOrNull drops. Example: stored
        // 10000,65000 with now 80000 saves 65000,80000.
        val recentCrashes = timestampsString.split(",")
            .mapNotNull { it.toLongOrNull() }
            .filter { now - it < 60000L }
        val updated = recentCrashes + now
        prefs.edit().putString("crash_timestamps", updated.joinToString(",")).apply()
    }

    override fun onTerminate() {
        // Any exception from releaseCache is swallowed so that super.onTerminate still runs.
        try { AppRepository.instance.releaseCache() } catch (e: Exception) {}
        super.onTerminate()
    }
}
