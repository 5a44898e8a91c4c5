/*
 * One Runnable whose run picks its work by taskId and casts target to the type that case needs, so
 * a target of another type fails with ClassCastException. Ids 0 to 18 each have a case, and any
 * other id runs the watchdog heartbeat check. Some cases repost this same instance: 2 through
 * postOnAnimation, and 3 and the default through mainHandler.postDelayed, so each acts as a loop.
 * Case 2 ends when a stop test passes, case 3 ends once a display is found or the wait runs out,
 * and the default reposts on every pass. Case 15 drains a task queue on the calling thread.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvitix.infoboard.MyApplication;
import com.zenvitix.infoboard.service.BootOrchestratorService;
import com.zenvitix.infoboard.service.WatchdogService;
import com.zenvitix.infoboard.ui.MainActivity;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TargetDispatchRunnable implements Runnable {
    /**
     * Chooses the case in run and is fixed at construction.
     */
    public final int taskId;
    public final Object target;

    public TargetDispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Lowers the current thread to background priority before running target and does
                // not restore it afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            case 1:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                while (true) {
                    try {
                        // remove blocks until a reference is queued, and each reference goes to
                        // cleanUp; the loop has no exit, so this case holds its thread.
                        referenceCleaner.cleanUp((TrackedReference) ((ReferenceQueue) referenceCleaner.queue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 2:
                TouchScroller touchScroller = (TouchScroller) this.target;
                CustomView customView = touchScroller.view;
                FadeCurve fadeCurve = touchScroller.fade;
                // A stopped scroller ends the chain here, since nothing is reposted.
                if (!touchScroller.running) {
                    return;
                }
                // The first pass after start stamps fadeInStart and holdStart with the current
                // time, sets fadeOutStart to -1 so the fade-out test below stays false, and sets
                // endAlpha.
                if (touchScroller.needsStart) {
                    touchScroller.needsStart = false;
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    fadeCurve.fadeInStart = startTime;
                    fadeCurve.fadeOutStart = -1L;
                    fadeCurve.holdStart = startTime;
                    fadeCurve.endAlpha = 0.5f;
                }
                // Stops once the fade-out has run its full duration or the view can no longer
                // scroll.
                if ((fadeCurve.fadeOutStart > 0 && AnimationUtils.currentAnimationTimeMillis() > fadeCurve.fadeOutStart + fadeCurve.fadeOutDuration) || !touchScroller.canScroll()) {
                    touchScroller.running = false;
                    return;
                }
                // One ACTION_CANCEL event is sent so the view drops any touch gesture in progress
                // before scrolling, and the event is recycled after use.
                if (touchScroller.needsCancel) {
                    touchScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // ACTION_CANCEL
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    customView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (fadeCurve.holdStart != 0) {
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float alphaAt = fadeCurve.alphaAt(now);
                    long elapsedMillis = now - fadeCurve.holdStart;
                    fadeCurve.holdStart = now;
                    // The factor -4a²+4a equals 4a(1-a), peaking at 1 when a is 0.5; e.g. 16 ms
                    // elapsed, a of 0.5 and endScale 2 scroll the list by 32. holdStart moving to
                    // now makes the next frame count only new time.
                    touchScroller.listView.scrollListBy((int) (elapsedMillis * ((alphaAt * -4.0f * alphaAt) + (4.0f * alphaAt)) * fadeCurve.endScale));
                    // Reposting on the animation timeline repeats this case each frame until a
                    // stop test above ends it.
                    customView.postOnAnimation(this);
                    return;
                }
                // A holdStart of 0 means the start stamping above never ran.
                Intrinsics.throwIllegalState("Cannot compute scroll delta before calling start()");
                return;
            case 3:
                BootOrchestratorService bootOrchestratorService = (BootOrchestratorService) this.target;
                Object systemService = bootOrchestratorService.getSystemService("display");
                systemService.getClass();
                DisplayManager displayManager = (DisplayManager) systemService;
                // Presentation displays are looked up first, and the default display is fetched
                // only when none exist.
                Display[] displays = displayManager.getDisplays("android.hardware.display.category.PRESENTATION");
                displays.getClass();
                // wait up to about 15 seconds for a presentation display or the built-in display to be on
                Display defaultDisplay = displays.length == 0 ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
                // Each pass that does not proceed adds 1000 to elapsed and reposts after 1000 ms;
                // e.g. starting from 0, the sixteenth pass sees 15000 and proceeds with or without
                // a display.
                if (displays.length != 0 || (defaultDisplay != null && defaultDisplay.getState() == Display.STATE_ON) || bootOrchestratorService.elapsed >= 15000) {
                    try {
                        // A leftover standdown file is removed at boot so the watchdog's default
                        // case does not keep skipping its checks; failures here are ignored.
                        File standdownFile = new File(bootOrchestratorService.getFilesDir(), "watchdog_standdown.txt");
                        if (standdownFile.exists()) {
                            standdownFile.delete();
                            AppLogger.log("EVENT: [Standdown] Cleared standdown flag on boot (BootOrchestratorService)");
                        }
                    } catch (Exception ignored) {
                    }
                    Context applicationContext = bootOrchestratorService.getApplicationContext();
                    // Whether the application already holds a MainActivity decides between
                    // bringing that task forward and starting a fresh task.
                    MyApplication myApplication = applicationContext instanceof MyApplication ? (MyApplication) applicationContext : null;
                    Intent intent = new Intent(bootOrchestratorService, (Class<?>) MainActivity.class);
                    MainActivity mainActivity = myApplication != null ? myApplication.mainActivity : null;
                    if (mainActivity != null) {
                        // NEW_TASK | SINGLE_TOP | REORDER_TO_FRONT
                        intent.addFlags(805437440);
                    } else {
                        // NEW_TASK | CLEAR_TASK
                        intent.addFlags(268468224);
                    }
                    bootOrchestratorService.startActivity(intent);
                    try {
                        Intent watchdogIntent = new Intent(bootOrchestratorService, WatchdogService.class);
                        // The watchdog starts after the activity, and a failure to start it does
                        // not keep the boot service from finishing.
                        bootOrchestratorService.startForegroundService(watchdogIntent);
                    } catch (Exception ignored) {
                    }
                    // stopSelf ends the boot service, and no repost happens on this path, so
                    // polling stops.
                    bootOrchestratorService.stopSelf();
                    return;
                }
                bootOrchestratorService.elapsed += 1000;
                bootOrchestratorService.mainHandler.postDelayed(this, 1000L);
                return;
            case 4:
                BottomSheetHolder bottomSheetHolder = (BottomSheetHolder) this.target;
                // The pending flag is cleared first so a new settle request can be posted while
                // this one runs.
                bottomSheetHolder.pending = false;
                SheetBehavior behavior = bottomSheetHolder.behavior;
                BottomSheetState bottomSheetState = behavior.viewDragHelper;
                // When the drag helper is ready the sheet settles to targetState; otherwise the
                // state is set directly only from state 2, and any other state leaves the sheet
                // unchanged.
                if (bottomSheetState != null && bottomSheetState.isReady()) {
                    bottomSheetHolder.settleTo(bottomSheetHolder.targetState);
                    return;
                }
                if (behavior.state == 2) {
                    behavior.setStateInternal(bottomSheetHolder.targetState);
                    return;
                }
                return;
            case 5:
                BackPressAction fragmentTransaction = (BackPressAction) this.target;
                try {
                    // Only two failures are swallowed, matched by exact message: running after the
                    // state was saved, and a missing host handler; any other exception propagates.
                    BackPressAction.executePending(fragmentTransaction);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException npe) {
                    if (!TextUtils.equals(npe.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw npe;
                    }
                    return;
                }
            case 6:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Passes the dialog to the stored dismiss listener.
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                return;
            case 7:
                CustomView hoverView = (CustomView) this.target;
                // Clearing the pending reference first lets a new refresh be scheduled, and the
                // drawable state is then reapplied.
                hoverView.pendingRefresh = null;
                hoverView.drawableStateChanged();
                return;
            case 8:
                FastScrollerFade scrollbar = (FastScrollerFade) this.target;
                ValueAnimator valueAnimator = scrollbar.showHideAnimator;
                int animationState = scrollbar.animationState;
                // When animationState is 1 the running animation is cancelled first; values 1 and 2 both go on
                // to animate from the current value to 0 over 500 ms with animationState set to 3; other values
                // return.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scrollbar.animationState = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 9:
                Fragment fragment = (Fragment) this.target;
                if (fragment.getView() != null) {
                    fragment.requireView().getClass();
                    return;
                }
                return;
            case 10:
                ((ActivatableState) this.target).setActive(true);
                return;
            case 11:
                Observable observable = (Observable) this.target;
                Object pendingValue;
                // The value is taken and reset to UNSET under the lock, so a later run sees UNSET
                // unless a new value arrives; dispatch then runs outside the lock.
                synchronized (observable.lock) {
                    pendingValue = observable.value;
                    observable.value = Observable.UNSET;
                }
                observable.dispatch(pendingValue);
                return;
            case 12:
                Task2 task2 = (Task2) this.target;
                task2.dispatcher.dispatch(task2);
                return;
            case 13:
                PendingImeAutoComplete autoComplete = (PendingImeAutoComplete) this.target;
                // Shows the keyboard only while hasPendingShowSoftInputRequest is set, then clears it so a repeat run does
                // nothing.
                if (autoComplete.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.hasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 14:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 15:
                TaskQueue taskQueue = (TaskQueue) this.target;
                QueueTask task;
                synchronized (taskQueue) {
                    // The active count is raised and the first task taken in one locked step; a
                    // null task means nothing runs.
                    taskQueue.activeCount++;
                    task = taskQueue.poll();
                }
                if (task != null) {
                    Thread currentThread = Thread.currentThread();
                    String oldName = currentThread.getName();
                    // The thread takes each task's name while it runs, and the finally block puts
                    // back the original name however the loop exits.
                    try {
                        while (task != null) {
                            QueueTask current = task;
                            try {
                                currentThread.setName(current.name);
                                Logger logger = ((TaskQueue) this.target).logger;
                                Queue queue = current.queue;
                                queue.getClass();
                                boolean isLoggable = logger.isLoggable(Level.FINE);
                                // Timing and the log lines happen only when FINE is loggable;
                                // otherwise startNanos stays -1 and is never read.
                                long startNanos = isLoggable ? System.nanoTime() : -1L;
                                if (isLoggable) {
                                    TaskLogger.logTask(logger, current, queue, "starting");
                                }
                                long delayNanos;
                                try {
                                    delayNanos = current.runOnce();
                                } catch (Throwable failure) {
                                    if (isLoggable) {
                                        TaskLogger.logTask(logger, current, queue, "failed a run in " + TaskLogger.formatNanos(System.nanoTime() - startNanos));
                                    }
                                    throw failure;
                                }
                                if (isLoggable) {
                                    TaskLogger.logTask(logger, current, queue, "finished run in " + TaskLogger.formatNanos(System.nanoTime() - startNanos));
                                }
                                TaskQueue taskQueue2 = (TaskQueue) this.target;
                                synchronized (taskQueue2) {
                                    // complete gets the delay returned by runOnce, and the next
                                    // task is polled under the same lock, so the loop runs until
                                    // poll returns null.
                                    TaskQueue.complete(taskQueue2, current, delayNanos, true);
                                    task = taskQueue2.poll();
                                }
                            } catch (Throwable failure) {
                                TaskQueue taskQueue3 = (TaskQueue) this.target;
                                synchronized (taskQueue3) {
                                    // A failed run is completed with delay -1 and false before the
                                    // error goes further.
                                    TaskQueue.complete(taskQueue3, current, -1L, false);
                                }
                                if (!(failure instanceof InterruptedException)) {
                                    throw failure;
                                }
                                // Interruption is not rethrown: the flag is restored and this
                                // runner stops taking tasks.
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }
                    } finally {
                        currentThread.setName(oldName);
                    }
                    return;
                }
                return;
            case 16:
                // Clicking the end icon and then jumping drawables applies the toggle without a
                // pressed-state animation.
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 17:
                ((Toolbar) this.target).dismissPopupMenus();
                return;
            case 18:
                ((BottomSheetState) this.target).setState(0);
                return;
            default:
                // A standdown file means no heartbeat check, only a debug log; otherwise the
                // heartbeat file is expected to hold a millisecond timestamp as text.
                WatchdogService watchdogService = (WatchdogService) this.target;
                if (new File(watchdogService.getFilesDir(), "watchdog_standdown.txt").exists()) {
                    if (BuildConfig.DEBUG) {
                        AppLogger.log("Watchdog: checkHeartbeat skipped — standdown active");
                    }
                } else {
                    File heartbeatFile = new File(watchdogService.getFilesDir(), "watchdog_heartbeat.txt");
                    if (heartbeatFile.exists()) {
                        try {
                            // A missing, unreadable or non-numeric heartbeat is ignored, and no
                            // restart happens.
                            long parseLong = Long.parseLong(StringsKt.trim(FilesKt.readText(heartbeatFile, Charsets.UTF_8)).toString());
                            // heartbeat older than 3 minutes, and no restart in the last 5 minutes
                            if (System.currentTimeMillis() - parseLong > 180000) {
                                // Here elapsed keeps the last restart time; e.g. a heartbeat
                                // 200000 ms old with the last restart 400000 ms ago leads to a
                                // restart, while a restart 100000 ms ago does not.
                                if (System.currentTimeMillis() - watchdogService.elapsed >= 300000) {
                                    watchdogService.elapsed = System.currentTimeMillis();
                                    AppLogger.log("Watchdog: restartMainApp — launching MainActivity");
                                    try {
                                        Intent restartIntent = new Intent(watchdogService, (Class<?>) MainActivity.class);
                                        restartIntent.addFlags(268468224);
                                        watchdogService.startActivity(restartIntent);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Reposted after 90 seconds on every pass, whatever the check found.
                watchdogService.mainHandler.postDelayed(this, 90000L);
                return;
        }
    }
}
