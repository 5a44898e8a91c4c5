/*
 * Holds three unrelated suspend bodies chosen by variant, and create rebuilds an instance with the
 * same variant and target. Variant 0 marks a SuspendState suspended. Variant 1 clears a pending
 * MainActivity shutdown and resets AppRepository.initialized. Variant 2 is a worker health check
 * that logs a memory pulse every sixth run, then checks heartbeat staleness, memory pressure and
 * free storage in turn; each may request a restart, and the later ones are skipped once one has.
 * Black-screen and page-timeout checks follow in any case, while background recovery is skipped
 * after a restart request in the same run.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;

import androidx.work.ListenableWorker;

import com.bumptech.glide.Glide;
import com.zenvitix.infoboard.service.WatchdogService;
import com.zenvitix.infoboard.ui.MainActivity;
import com.zenvitix.infoboard.worker.WatchdogWorker;

import java.io.File;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WatchdogCheckSuspend extends SuspendLambda implements SuspendBlock {
    /**
     * Selects the body run by invoke, create and invokeSuspend, and fixes which type target must
     * have.
     */
    public final int variant;
    public final Object target;

    public WatchdogCheckSuspend(Object target, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // Variants 0 and 1 drop the body's result and return Unit; variant 2 returns the body's
        // ListenableWorker.Result.
        switch (this.variant) {
            case 0:
                ((WatchdogCheckSuspend) create((Unit) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((WatchdogCheckSuspend) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((WatchdogCheckSuspend) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The cast checks target against the type its variant expects, so a mismatched pair fails
        // here with a ClassCastException.
        switch (this.variant) {
            case 0:
                return new WatchdogCheckSuspend((SuspendState) this.target, continuation, 0);
            case 1:
                return new WatchdogCheckSuspend((MainActivity) this.target, continuation, 1);
            default:
                return new WatchdogCheckSuspend((WatchdogWorker) this.target, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(result);
                ((SuspendState) this.target).suspended = true;
                return Unit.INSTANCE;

            case 1:
                ResultKt.throwOnFailure(result);
                if (((MainActivity) this.target).shuttingDown) {
                    ((MainActivity) this.target).shuttingDown = false;
                    // The reset happens only while a shutdown is pending, so a repeat call with
                    // the flag already false does nothing.
                    AppRepository.initialized.set(false);
                }
                return Unit.INSTANCE;

            default:
                ResultKt.throwOnFailure(result);
                Context applicationContext = ((WatchdogWorker) this.target).context;
                long currentTimeMillis = System.currentTimeMillis();
                AppRepository appRepository = AppRepository.instance;
                // Read once, so every ten-minute spacing check below compares against this same
                // value, even after this run requests a restart.
                long lastRestart = AppRepository.lastWatchdogRestart.get();

                // The shared counter makes the pulse fire on every sixth run: runs 1 to 5 raise it
                // to 5, run 6 reaches 6, logs and resets it to 0.
                if (WatchdogWorker.restartCounter.incrementAndGet() >= 6) {
                    WatchdogWorker.restartCounter.set(0);

                    Runtime runtime = Runtime.getRuntime();
                    long bytesPerMb = 1048576;
                    // Used Java heap in whole MB; 150 MB allocated with 50 MB free gives 100.
                    long totalMemory = (runtime.totalMemory() - runtime.freeMemory()) / bytesPerMb;
                    long maxMemory = runtime.maxMemory() / bytesPerMb;
                    long heap = Debug.getNativeHeapAllocatedSize() / bytesPerMb;

                    Object systemService = applicationContext.getSystemService("activity");
                    systemService.getClass();
                    int[] pids = {android.os.Process.myPid()};
                    Debug.MemoryInfo[] processMemoryInfo = ((ActivityManager) systemService).getProcessMemoryInfo(pids);
                    processMemoryInfo.getClass();
                    Debug.MemoryInfo memoryInfo = (Debug.MemoryInfo) ArraysKt.firstOrNull(processMemoryInfo);
                    // getTotalPss reports kilobytes, so dividing by 1024 gives MB; an empty result
                    // array counts as 0.
                    long totalPss = (memoryInfo != null ? memoryInfo.getTotalPss() : 0) / 1024;

                    String summary =
                            "AppMem: " + totalPss + "MB (Java: " + totalMemory + "/" + maxMemory + "MB, Native: " + heap + "MB)";
                    AppLogger.log("Watchdog: Pulse - System healthy. " + summary);
                }

                long flipTime = AppRepository.lastFlipTime.get();
                long keepAliveTime = AppRepository.lastKeepAliveTime.get();
                // 1200000 ms is 20 minutes; a timestamp older than that counts as stale.
                long staleThreshold = 1200000;
                boolean hasViews = true;
                boolean flipStale = currentTimeMillis - flipTime > staleThreshold;
                boolean keepAliveStale = currentTimeMillis - keepAliveTime > staleThreshold;
                boolean restarted = false;

                if (flipStale && keepAliveStale) {
                    // 600000 ms is ten minutes; a heartbeat timeout within that time of
                    // lastWatchdogRestart is neither logged nor requested.
                    if (currentTimeMillis - lastRestart >= 600000) {
                        AppLogger.log("[Watchdog] Both flip and keepAlive stale — triggering restart");
                        AppRepository.requestWatchdogRestart("watchdog_heartbeat_timeout");
                        restarted = true;
                    }
                } else if (flipStale && !keepAliveStale) {
                    AppLogger.log("[Watchdog] Flip stale but keepAlive fresh — app idle, no restart");
                }

                if (!restarted) {
                    Object systemService = applicationContext.getSystemService("activity");
                    systemService.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService;
                    ActivityManager.MemoryInfo systemMemoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(systemMemoryInfo);
                    long bytesPerMb = 1048576;
                    long availMb = systemMemoryInfo.availMem / bytesPerMb;

                    Runtime runtime = Runtime.getRuntime();
                    long totalMemory = runtime.totalMemory();
                    long freeMemory = runtime.freeMemory();
                    long maxMemory = runtime.maxMemory();
                    long usedMb = (totalMemory - freeMemory) / bytesPerMb;
                    long maxMb = maxMemory / bytesPerMb;
                    // Percent of max heap in use, truncated: 172 MB of 200 MB gives 86, over the
                    // limit, while 170 MB gives exactly 85 and is not.
                    long usedPercent = (usedMb * 100) / maxMb;

                    boolean heapHigh = usedPercent > 85;
                    // Under 80 MB of free system memory counts as pressure even when the heap is
                    // fine.
                    boolean systemLow = availMb < 80;

                    if (heapHigh || systemLow) {
                        if (currentTimeMillis - lastRestart >= 600000) {
                            AppLogger.log("Watchdog: Memory pressure (heap=" + usedMb + "/" + maxMb + "MB " + usedPercent + "%, sysAvail=" + availMb + "MB). Triggering restart.");
                            AppRepository.requestWatchdogRestart("watchdog_memory_pressure");
                            restarted = true;
                        }
                    }
                }

                if (!restarted) {
                    StatFs statFs = new StatFs(applicationContext.getFilesDir().getPath());
                    long blockSizeLong = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                    // Below 100 MB free on the files partition, caches are cleared even when the
                    // ten-minute spacing blocks the restart itself.
                    if (blockSizeLong / 1048576 < 100) {
                        AppLogger.log("Watchdog: Storage critically low (" + (blockSizeLong / 1048576) + " MB). Clearing caches and restarting.");
                        synchronized (appRepository) {
                            if (BuildConfig.DEBUG) AppLogger.log("AppRepository: Clearing physical caches...");
                            appRepository.releaseCache();
                            File file = new File(applicationContext.getApplicationContext().getFilesDir(), "exo_video_cache");
                            if (file.exists()) {
                                FilesKt.deleteRecursively(file);
                            }
                        }
                        try {
                            Glide glide = Glide.get(applicationContext);
                            glide.getClass();
                            // Glide's disk cache clear must run off the main thread; the guard
                            // throws first, and the empty catch swallows that and any other
                            // failure so the restart decision still runs.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                throw new IllegalArgumentException("You must call this method on a background thread");
                            }
                            glide.clearDiskCache();
                        } catch (Exception ignored) {
                        }
                        if (currentTimeMillis - lastRestart >= 600000) {
                            AppRepository.requestWatchdogRestart("watchdog_storage_low");
                            restarted = true;
                        }
                    }
                }

                long lastViewTime = AppRepository.lastViewVisibleTime.get();
                long sinceLastView = currentTimeMillis - lastViewTime;
                // Both the black-screen and the background checks apply only once this settings
                // file exists.
                boolean exists = new File(applicationContext.getFilesDir(), "Guzel_1_DeviceSettings.json").exists();
                Collection collection = AppRepository.currentPlaylist;
                // A null or empty playlist means nothing should be on screen, so no black screen
                // is reported.
                if (collection == null || collection.isEmpty()) {
                    hasViews = false;
                }
                // 60000 ms is one minute with no visible view; each such run adds one to the
                // shared restartCounter flow, and past 300000 ms, five minutes, a full restart is
                // requested if the ten-minute spacing allows.
                if (exists && hasViews && sinceLastView > 60000) {
                    AppLogger.log("Watchdog: Black Screen detected. No view visible for " + (sinceLastView / 1000) + "s. Restarting loop.");
                    FlowCollector flowCollector = AppRepository.restartCounter;
                    ((MutableStateFlow) flowCollector).setValue(((Number) ((MutableStateFlow) flowCollector).getValue()).intValue() + 1);
                    if (sinceLastView > 300000 && currentTimeMillis - lastRestart >= 600000) {
                        AppLogger.log("Watchdog: Black screen escalation — soft recovery ineffective for " + (sinceLastView / 1000) + "s. Triggering full restart.");
                        AppRepository.requestWatchdogRestart("watchdog_black_screen_escalation");
                        restarted = true;
                    }
                }

                long backgroundSince = AppRepository.lastForegroundTime.get();
                // Recovery needs the last foreground time to be over two minutes old and no
                // restart request in this run.
                if (exists && (currentTimeMillis - backgroundSince) > 120000 && !restarted) {
                    long lastRecovery = AppRepository.lastBackgroundRecoveryTime.get();
                    // Zero means no earlier recovery; otherwise recoveries are at least five
                    // minutes apart. The time is stored before the service start, so a failed
                    // start still waits out that interval.
                    if (lastRecovery == 0L || System.currentTimeMillis() - lastRecovery >= 300000) {
                        AppRepository.lastBackgroundRecoveryTime.set(currentTimeMillis);
                        boolean canDrawOverlays = Settings.canDrawOverlays(applicationContext);
                        AppLogger.log("Watchdog: Background Recovery. App backgrounded for " + ((currentTimeMillis - backgroundSince) / 1000) + "s. Delegating bring-to-front to WatchdogService (BAL). (overlayPermission=" + canDrawOverlays + ")");
                        Intent intent = new Intent(applicationContext, WatchdogService.class);
                        intent.setAction("com.zenvitix.infoboard.action.BRING_MAIN_TO_FRONT");
                        try {
                            // Each failure is caught and logged with its kind, so none ends the
                            // check early.
                            applicationContext.startForegroundService(intent);
                        } catch (SecurityException e) {
                            AppLogger.log("ERROR: ".concat("Watchdog: Failed to start WatchdogService for foreground recovery (SecurityException): " + e.getMessage()));
                        } catch (IllegalStateException e) {
                            AppLogger.log("ERROR: ".concat("Watchdog: Failed to start WatchdogService for foreground recovery (IllegalStateException): " + e.getMessage()));
                        } catch (Exception e) {
                            AppLogger.log("ERROR: ".concat("Watchdog: Failed to start WatchdogService for foreground recovery: " + e.getMessage()));
                        }
                    }
                }

                // The default is 600 s. A positive pageDurationSeconds value is read as seconds plus 60, so
                // 30 gives 90 s, which is 90000 ms.
                long timeoutSeconds = 600;
                long pageStart = AppRepository.pageStartTime.get();
                // A page start of zero or less means no page is being timed, so the timeout check
                // is skipped.
                if (pageStart > 0) {
                    long pageDuration = AppRepository.pageDurationSeconds.get();
                    if (pageDuration > 0) {
                        timeoutSeconds = pageDuration + 60;
                    }
                    // With no duration set, a page started 700000 ms ago is past 600000 ms and
                    // forces a rebuild.
                    if (currentTimeMillis - pageStart > timeoutSeconds * 1000) {
                        AppLogger.log("Watchdog: WebView Timeout. Page hung for >" + timeoutSeconds + "s. Forcing advance.");
                        appRepository.requestRebuild();
                    }
                }

                // Success is returned whatever the checks found, restart requests included.
                return ListenableWorker.Result.success();
        }
    }
}
