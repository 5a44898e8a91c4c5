/*
 * Exercises the app's keep-alive paths under Robolectric. Each test sets the shared timestamps,
 * counters and marker files those paths read, then fires the trigger directly: a WorkManager pass,
 * a service start, a boot broadcast, an alarm, the default uncaught-exception handler or a rebuild
 * request. It then checks the started services and activities, scheduled alarms, logs and prefs
 * that result. AppRepository and WatchdogWorker keep static state across tests in one JVM, so
 * freshProcess resets it before each test and tearDown undoes the activity, the server and the
 * private WorkManager afterwards. Files in filesDir such as watchdog_standdown.txt and
 * watchdog_heartbeat.txt carry signals between the test and the services. Time checks advance the
 * looper clock with ShadowLooper.idleMainLooper while stored timestamps are offset from the real
 * clock.
 */
package com.zenvitix.infoboard.keepalive

import android.app.ActivityManager
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.Display
import android.view.ViewGroup
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import com.zenvitix.infoboard.MyApplication
import com.zenvitix.infoboard.TestHost
import com.zenvitix.infoboard.receiver.NightlyRestartReceiver
import com.zenvitix.infoboard.service.BootOrchestratorService
import com.zenvitix.infoboard.service.WatchdogService
import com.zenvitix.infoboard.ui.MainActivity
import com.zenvitix.infoboard.worker.WatchdogWorker
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import stubs.ApiStandIn
import unnamed.AppRepository

/**
 * Keeping alive: the watchdog work and service, boot, the nightly restart, the crash guard and the
 * WebView rebuild, each from the trigger the app or Android gives it.
 */
@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    /**
     * The cast gives access to workManagerConfiguration for the test's own WorkManager.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * The action expected on the service intent that a watchdog pass starts.
     */
    private val bringToFront = "com.zenvitix.infoboard.action.BRING_MAIN_TO_FRONT"
    /**
     * Kept so tearDown can end the activity; set back to null when a test ends it itself.
     */
    private var main: ActivityController<MainActivity>? = null
    private var standIn: ApiStandIn? = null
    /**
     * Created by the first runWatchdogPass of a test and reused by the later passes in that test.
     */
    private var workManager: WorkManagerImpl? = null

    @Before
    fun freshProcess() {
        // What a new process starts without: Robolectric keeps the app's statics between tests.
        AppRepository.restartRequested.value = false
        AppRepository.lastBackgroundRecoveryTime.set(0)
        AppRepository.rebuildChannel = null
        // Zeroed so that restarts counted by earlier tests' passes do not carry into this one.
        WatchdogWorker.restartCounter.set(0)
    }

    @After
    fun tearDown() {
        // Lifecycle order is pause, stop, destroy; the chain is skipped when no activity was
        // launched.
        main?.pause()?.stop()?.destroy()
        standIn?.stop()
        // The delegate is cleared before closing, so WorkManager lookups no longer return the
        // closed instance.
        workManager?.let { WorkManagerImpl.setDelegate(null); it.close() }
        // Cleared after each test as well as before, so no later collector sees a true value left
        // behind.
        AppRepository.restartRequested.value = false
    }

    private fun file(name: String) = File(app.filesDir, name)

    private fun logged(text: String) = ShadowLog.getLogsForTag("SignageApp").any { text in it.msg }

    private fun launchMain(): MainActivity {
        standIn = TestHost.standIn().first
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
    }

    /**
     * Pops the next started activity from the shadow's queue, so each call consumes one; it
     * returns null when none is left.
     */
    private fun startedActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Calls the process's default handler directly on the test thread, the way a main-thread crash
     * reaches it, without throwing anything.
     */
    private fun crash() = Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("test crash"))

    /**
     * Keeps only alarms whose PendingIntent starts an activity, so alarms aimed at receivers, such
     * as the nightly one, are not counted.
     */
    private fun restartAlarms() =
        shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms.filter { shadowOf(it.operation).isActivity }

    /**
     * One watchdog pass, run by WorkManager on a device with memory and storage to spare. WorkManager
     * keeps its first instance for the whole JVM, so this test's app gets its own.
     */
    private fun runWatchdogPass() {
        val wm = workManager ?: WorkManagerImpl(app, app.workManagerConfiguration).also {
            workManager = it
            WorkManagerImpl.setDelegate(it)
            // 1 GiB of available memory and a million free blocks, so the pass's memory and
            // storage checks find room.
            shadowOf(app.getSystemService(ActivityManager::class.java)!!)
                .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30 })
            ShadowStatFs.registerStats(app.filesDir, 1_000_000, 1_000_000, 1_000_000)
        }
        val request = OneTimeWorkRequest.from(WatchdogWorker::class.java)
        wm.enqueue(request)
        // Waits for SUCCEEDED specifically; a failed pass makes the assertion time out.
        assertTrue(TestHost.waitUntil(60_000) { wm.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED })
    }

    /** A registered device whose screen has been in the background for over two minutes. */
    private fun backgrounded() {
        // An empty settings file is enough to count as registered here.
        file("Guzel_1_DeviceSettings.json").writeText("{}")
        // 121 s ago, just past the two-minute background threshold.
        AppRepository.lastForegroundTime.set(System.currentTimeMillis() - 121_000)
        // A restart was made a moment ago, so no restart takes this pass.
        AppRepository.lastWatchdogRestart.set(System.currentTimeMillis())
        // Cleared so that nextStartedService afterwards returns only what the pass itself starts.
        shadowOf(app).clearStartedServices()
    }

    @Test
    fun watchdogWorkBringsABackgroundedScreenToFrontAndRebuildsAHungPage() {
        // single() requires the app to have enqueued this unique periodic work exactly once, with
        // no setup by the test.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WatchdogWorker").get().single()
        assertTrue(WatchdogWorker::class.java.name in scheduled.tags)
        assertEquals(TimeUnit.MINUTES.toMillis(15), scheduled.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.MINUTES.toMillis(5), scheduled.initialDelayMillis)
        backgrounded()
        // The page started 601 s ago, just over ten minutes, which the pass reports as a WebView
        // timeout.
        AppRepository.pageStartTime.set(System.currentTimeMillis() - 601_000)
        val rebuilds = AppRepository.rebuildCounter.value as Int

        runWatchdogPass()
        assertTrue(logged("Watchdog: WebView Timeout"))
        assertEquals(rebuilds + 1, AppRepository.rebuildCounter.value)
        // The pass starts WatchdogService with the bring-to-front action and no activity; running
        // that service is what starts MainActivity.
        val bring = shadowOf(app).nextStartedService
        assertEquals(bringToFront, bring.action)
        Robolectric.buildService(WatchdogService::class.java, bring).create().startCommand(0, 1)
        val front = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, front.component!!.className)
        // Masked so that other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, front.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    @Test
    fun backgroundRecoveryWaitsFiveMinutesAndHonoursTheStanddownFlag() {
        backgrounded()
        runWatchdogPass()
        val bring = shadowOf(app).nextStartedService
        assertEquals(bringToFront, bring.action)
        // A second pass right after the first starts no service, because recovery is not repeated
        // within the five-minute wait.
        runWatchdogPass()
        assertNull(shadowOf(app).nextStartedService)

        // With the standdown file present, the same bring-to-front intent starts no activity and
        // logs the skip.
        file("watchdog_standdown.txt").writeText("1")
        Robolectric.buildService(WatchdogService::class.java, bring).create().startCommand(0, 1)
        assertNull(startedActivity())
        assertTrue(logged("skipped — standdown active"))
    }

    @Test
    fun watchdogRestartsWhenFlipAndKeepAliveAreBothStaleAtMostOncePerTenMinutes() {
        // A screen left from another test would act on the request by ending the JVM.
        assertEquals("MainActivity instances still collecting restart requests", 0, AppRepository.restartRequested.subscriptionCount.value)
        // 1 200 001 ms is just over twenty minutes, so both flip and keep-alive are stale.
        val stale = System.currentTimeMillis() - 1_200_001
        AppRepository.lastFlipTime.set(stale)
        AppRepository.lastKeepAliveTime.set(stale)
        // Exactly ten minutes since the last restart, which leaves room for a new one.
        AppRepository.lastWatchdogRestart.set(System.currentTimeMillis() - 600_000)
        runWatchdogPass()
        assertEquals(true, AppRepository.restartRequested.value)
        val prefs = app.getSharedPreferences("watchdog_prefs", Context.MODE_PRIVATE)
        assertEquals("watchdog_heartbeat_timeout", prefs.getString("last_restart_reason", null))

        // Reset and rerun at once: the restart just made blocks another within ten minutes.
        AppRepository.restartRequested.value = false
        runWatchdogPass()
        assertEquals(false, AppRepository.restartRequested.value)

        // A fresh keep-alive means the screen is idle, not hung.
        AppRepository.lastWatchdogRestart.set(0)
        AppRepository.lastKeepAliveTime.set(System.currentTimeMillis())
        runWatchdogPass()
        assertEquals(false, AppRepository.restartRequested.value)
        assertTrue(logged("app idle, no restart"))
    }

    @Test
    fun watchdogServiceRelaunchesMainActivityWhenItsHeartbeatStops() {
        // The app starts WatchdogService at launch; that same intent is reused to run the service.
        val started = shadowOf(app).nextStartedService
        assertEquals(WatchdogService::class.java.name, started.component!!.className)
        launchMain()
        // A minute of looper time lets the running activity write its heartbeat file.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        val heartbeat = file("watchdog_heartbeat.txt")
        // The heartbeat holds a millisecond timestamp, which must be within ten seconds of now.
        assertTrue(System.currentTimeMillis() - heartbeat.readText().toLong() in 0..10_000)
        Robolectric.buildService(WatchdogService::class.java, started).create().startCommand(0, 1)
        // With the activity alive and beating, the service's check starts nothing.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        assertNull(startedActivity())

        main!!.pause().stop().destroy()
        main = null
        // Three minutes without a beat.
        heartbeat.writeText((heartbeat.readText().toLong() - 181_000).toString())
        // With the beat pushed 181 s into the past, the next check relaunches MainActivity with
        // CLEAR_TASK.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(logged("restartMainApp"))
    }

    @Test
    fun heartbeatCheckSkipsInStanddownAndRelaunchesAtMostOncePerFiveMinutes() {
        // The heartbeat is already 181 s old, yet the standdown file suppresses the relaunch.
        file("watchdog_heartbeat.txt").writeText((System.currentTimeMillis() - 181_000).toString())
        file("watchdog_standdown.txt").writeText("1")
        Robolectric.buildService(WatchdogService::class.java).create()
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        assertNull(startedActivity())

        file("watchdog_standdown.txt").delete()
        // Deleting the file lets the next check relaunch.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, startedActivity())
        // A further 90 s, still within five minutes of that relaunch, starts nothing more.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS)
        assertNull(startedActivity())
    }

    @Test
    fun bootStartsTheOrchestratorWhichClearsStanddownAndOpensMainActivity() {
        // Standdown is set beforehand to show that the orchestrator clears it.
        file("watchdog_standdown.txt").writeText("1")
        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        val orchestrator = shadowOf(app).nextStartedService
        assertEquals(BootOrchestratorService::class.java.name, orchestrator.component!!.className)

        // Running the orchestrator opens MainActivity, starts WatchdogService, deletes the
        // standdown file and stops itself.
        val service = Robolectric.buildService(BootOrchestratorService::class.java, orchestrator).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertEquals(WatchdogService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertFalse(file("watchdog_standdown.txt").exists())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun bootWaitsUpTo15SecondsForTheDisplay() {
        // With the display off the orchestrator waits: nothing opens after 14 s, and MainActivity
        // opens anyway at 15 s.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setState(Display.STATE_OFF)
        Robolectric.buildService(BootOrchestratorService::class.java).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS)
        assertNull(startedActivity())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, startedActivity())
    }

    @Test
    fun theNightlyAlarmClearsStanddownAndRestartsMainActivity() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)!!)
        // Found by the receiver its PendingIntent targets; single() requires exactly one such
        // alarm.
        val nightly = alarms.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component?.className == NightlyRestartReceiver::class.java.name
        }
        val at = Calendar.getInstance().apply { timeInMillis = nightly.triggerAtTime }
        assertEquals(listOf(3, 0), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // Strictly in the future and at most one day ahead, so the alarm falls on the next 03:00
        // local time.
        assertTrue(nightly.triggerAtTime - System.currentTimeMillis() in 1..AlarmManager.INTERVAL_DAY)
        assertEquals(AlarmManager.INTERVAL_DAY, nightly.interval)
        file("watchdog_standdown.txt").writeText("1")

        // Firing the alarm clears standdown and starts MainActivity with nightly_restart_now set.
        alarms.fireAlarm(nightly)
        ShadowLooper.idleMainLooper()
        assertFalse(file("watchdog_standdown.txt").exists())
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("nightly_restart_now", false))
    }

    @Test
    fun aCrashOnTheMainThreadReleasesTheScreenAndSchedulesARelaunch() {
        val activity = launchMain()
        // After the handler runs, the activity has torn down its WebView, dropped its playback
        // controller and left exactly one relaunch alarm for MainActivity.
        crash()
        assertTrue(logged("Uncaught exception on ${Thread.currentThread().name}"))
        assertTrue(activity.webViewTornDown)
        assertNull(activity.playbackController)
        val relaunch = restartAlarms().single()
        assertEquals(MainActivity::class.java.name, shadowOf(relaunch.operation).savedIntent.component!!.className)
    }

    @Test
    fun aThirdCrashWithin60SecondsIsALoopAndGetsNoRelaunch() {
        val prefs = app.getSharedPreferences("crash_guard", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        // Two earlier crashes are stored: one 61 s ago, outside the 60 s window, and one 10 s ago.
        prefs.edit().putString("crash_timestamps", "${now - 61_000},${now - 10_000}").commit()
        crash()
        // Only timestamps within 60 s are kept, here 10 s ago and now, so two remain; two is not
        // yet a loop, so a relaunch alarm is set.
        assertEquals(2, prefs.getString("crash_timestamps", "")!!.split(",").size)
        assertEquals(1, restartAlarms().size)
        // A third crash within 60 s counts as a loop: it is logged and no second alarm is added.
        crash()
        assertTrue(logged("Crash loop detected"))
        assertEquals(1, restartAlarms().size)
    }

    @Test
    fun aRebuildRequestPutsAFreshWebViewInTheOldOnesPlace() {
        val activity = launchMain()
        val old = activity.webViewHolder.view
        val container = old.parent as ViewGroup
        val index = container.indexOfChild(old)
        AppRepository.instance.requestRebuild()
        // The rebuild swaps the WebView in place, keeping the same parent, index and id, and
        // detaches the old view.
        assertTrue(TestHost.waitUntil { activity.webViewHolder.view !== old })
        val rebuilt = activity.webViewHolder.view
        assertSame(container, rebuilt.parent)
        assertEquals(index, container.indexOfChild(rebuilt))
        assertEquals(old.id, rebuilt.id)
        assertNull(old.parent)
        assertFalse(activity.shuttingDown)
        assertTrue(logged("Hard rebuild complete"))
        // The new view is set up like the first: a loaded page gets the injected script.
        shadowOf(rebuilt).performSuccessfulPageLoadClientCallbacks()
        rebuilt.loadUrl("https://example.org/")
        // Six seconds of looper time pass before the evaluated script is compared.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(activity.injectedScript, shadowOf(rebuilt).lastEvaluatedJavascript)
    }

    @Test
    fun aScheduledRebuildIsDueAfterThreeHoursWithAnHourOfStalls() {
        val now = System.currentTimeMillis()
        val minute = 60_000L
        AppRepository.lastRebuildTime.set(now - 180 * minute)
        AppRepository.stallAccumulated.set(40 * minute)
        // 180 minutes since the last rebuild with 40 minutes of stalls is not due; a running stall
        // of 20 more minutes makes 60, which is due, but at 179 minutes it is not.
        assertFalse(AppRepository.shouldRebuildWebView())
        // A stall still running counts up to now.
        AppRepository.stallStartTime.set(now - 20 * minute)
        assertTrue(AppRepository.shouldRebuildWebView())
        AppRepository.lastRebuildTime.set(now - 179 * minute)
        assertFalse(AppRepository.shouldRebuildWebView())
        // Reset so that later tests start with no stall recorded.
        AppRepository.stallStartTime.set(0)
        AppRepository.stallAccumulated.set(0)
    }
}
