/*
 * Runs one of nine coroutine bodies chosen by the label: writing the device settings file,
 * summarizing the video cache for a playlist, logging cache health and pressure, hiding an image
 * view, showing or fail-safe hiding a web overlay around a video's first frame, hooking a
 * lifecycle scope to its lifecycle, rebuilding a WebView, and rendering a pairing QR code bitmap.
 * Each instance carries two captured values in receiver and data. The coroutine machinery calls
 * create to copy them into a fresh instance with the same label, and invoke runs that copy's
 * invokeSuspend, which dispatches on the label. Labels 1 and 2 pair up: the CacheReport that label
 * 1 returns is what label 2 reads as its data. Labels 2 to 5 read and write fields of a shared
 * SlideshowController, and label 7 resets static atomics on AppRepository.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.math.MathUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.SimpleCache;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.zenvitix.infoboard.model.DeviceSettings;
import com.zenvitix.infoboard.model.Media;
import com.zenvitix.infoboard.ui.MainActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Suspend lambda shared by several coroutine blocks; {@code label} selects the block that runs.
 */
public final class CacheHealthTask extends SuspendLambda implements SuspendBlock {
    /**
     * Chooses the body: 0 writes settings, 1 to 7 map to the private helpers below, and any other
     * value (create uses 8) renders the QR code.
     */
    public final int label;
    /**
     * First captured value; its type depends on the label, and for label 6 it is filled in by
     * create with the coroutine scope.
     */
    public Object receiver;
    /**
     * Second captured value, cast per label in create and in each body.
     */
    public final Object data;

    /**
     * Label 6 only; receiver stays null until create stores the scope in it.
     */
    public CacheHealthTask(LifecycleCoroutineScopeImpl lifecycleScope, Continuation completion) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, completion);
        this.label = 6;
        this.data = lifecycleScope;
    }

    /**
     * General constructor used by create for every label except 6.
     */
    public CacheHealthTask(Object receiver, Object data, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.data = data;
    }

    /**
     * Label 1: receiver is the playlist and data the SlideshowController; it sorts each video into
     * complete, partially cached or missing and returns a CacheReport.
     */
    private Object summarizeCache(Object result) {
        SlideshowController slideshow = (SlideshowController) this.data;
        ResultKt.throwOnFailure(result);
        Iterable playlist = (List) this.receiver;
        ArrayList videos = new ArrayList<>();
        for (Object element : playlist) {
            if (((Media) element).isVideo()) {
                videos.add(element);
            }
        }

        // One cache instance from AppRepository serves both the space total and the per-key
        // lookups below.
        SimpleCache cache = AppRepository.instance.getSimpleCache(slideshow.appContext);
        long cacheSpaceBytes = cache.getCacheSpace();
        // Whole megabytes, rounded down; for example 157286400 bytes gives 150.
        long usedMb = cacheSpaceBytes / 1048576L;
        ArrayList sizeNotes = new ArrayList<>();
        ArrayList unknownLengthNotes = new ArrayList<>();
        int complete = 0;
        int partial = 0;
        int missing = 0;
        for (Media v : (ArrayList<Media>) videos) {
            // Videos with an empty path are skipped and do not count toward total.
            if (v.getPath().length() == 0) continue;
            String sourceKey = AppRepository.mediaCacheKey(v);
            long bytesCached = SlideshowController.cachedBytes(slideshow, cache, sourceKey);
            long totalBytes = -1L;
            try {
                // Any exception while reading the cached metadata leaves the length at -1, meaning
                // unknown.
                totalBytes = ContentMetadata.getContentLength(cache.getContentMetadata(sourceKey));
            } catch (Exception e) {
            }

            // Falls back to the Media size when metadata gives no positive length; for example
            // metadata -1 and size 5000000 gives 5000000, and a null or zero size keeps it
            // unknown.
            if (totalBytes == -1L || totalBytes <= 0L) {
                Integer size = v.getSize();
                if (size != null && size.intValue() > 0) {
                    totalBytes = size.intValue();
                } else {
                    totalBytes = -1L;
                }
            }

            if (totalBytes > 0L && totalBytes != -1L) {
                boolean fullyKnown = false;
                try {
                    // Asks whether the whole range from 0 to totalBytes is present; a failing call
                    // counts as not fully cached.
                    fullyKnown = cache.isCached(sourceKey, 0L, totalBytes);
                } catch (Exception e) {
                }

                if (fullyKnown) {
                    CountOverflow.check(complete);
                    ++complete;
                    continue;
                }

                // Known length but only some bytes cached; for example 31457280 of 104857600 bytes
                // gives the note "id=7 30MB/100MB".
                if (bytesCached > 0L) {
                    ++partial;
                    long totalMbKnown = totalBytes / 1048576L;
                    long cachedMb = bytesCached / 1048576L;
                    sizeNotes.add("id=" + v.getId() + " " + cachedMb + "MB/" + totalMbKnown + "MB");
                } else {
                    CountOverflow.check(missing);
                    ++missing;
                }
            } else if (bytesCached > 0L) {
                ++partial;
                long cachedMb = bytesCached / 1048576L;
                unknownLengthNotes.add("id=" + v.getId() + " " + cachedMb + "MB cached (length unknown)");
                sizeNotes.add("id=" + v.getId() + " " + cachedMb + "MB/?");
            } else {
                CountOverflow.check(missing);
                ++missing;
            }
        }

        int total = complete + partial + missing;
        // An empty set of counted videos counts as fully cached; otherwise every counted video
        // must be complete, for example complete=3 of total=3.
        boolean fullyCached = total == 0 || complete == total && partial == 0 && missing == 0;
        // True only with at least one partial and none missing: complete 2, partial 1, missing 0
        // gives true, but one missing gives false.
        boolean playlistPartial = total > 0 && missing == 0 && !fullyCached;
        // Keeps the first four notes joined with ", "; take does the cut, and since limit is -1 no
        // "..." marker is added for dropped notes.
        String sizeNote = CollectionsKt.joinToString(CollectionsKt.take(sizeNotes, 4), ", ", "", "", -1, "...", null);
        // Same as above with at most three unknown-length notes.
        String partialNote = CollectionsKt.joinToString(CollectionsKt.take(unknownLengthNotes, 3), ", ", "", "", -1, "...", null);
        return new CacheReport(usedMb, cacheSpaceBytes, complete, partial, missing, total, fullyCached, playlistPartial, sizeNote, partialNote);
    }

    /**
     * Label 2: receiver is the SlideshowController and data the CacheReport from label 1; it
     * updates the offline flags, logs a summary and warns about cache pressure.
     */
    private Object logCacheHealth(Object result) {
        ResultKt.throwOnFailure(result);
        SlideshowController slideshow = (SlideshowController) this.receiver;
        CacheReport report = (CacheReport) this.data;
        boolean nowFullyCached = report.fullyCached;
        // offlineWarning is set true only when the playlist becomes fully cached and false only
        // when it stops being so; otherwise it keeps its value.
        if (nowFullyCached && !slideshow.lastOffline) {
            slideshow.offlineWarning = true;
        }

        if (!nowFullyCached && slideshow.lastOffline) {
            slideshow.offlineWarning = false;
        }

        // Stored so the next call can detect a change of state.
        slideshow.lastOffline = nowFullyCached;
        // The budget is initialized before evictorCapBytes is read, so the cap is current.
        CacheBudget.INSTANCE.initialize(slideshow.appContext);
        long evictorCapBytes = CacheBudget.evictorCapBytes;
        long evictorCapMb = evictorCapBytes / 1048576L;
        // The notes are added only when non-empty, with brackets or a " | " separator.
        String sizeNote = report.sizeNote.length() > 0 ? " (" + report.sizeNote + ")" : "";
        String pNote = report.partialNote.length() > 0 ? " | ".concat(report.partialNote) : "";
        String line = new StringBuilder("[CacheHealth] Used: ").append(report.usedMb).append("MB / ").append(evictorCapMb).append("MB | Complete: ")
                .append(report.complete).append("/").append(report.total).append(" | Partial: ").append(report.partial).append("/")
                .append(report.total).append(sizeNote).append(pNote).append(" | Playlist fully cached: ").append(report.fullyCached).append(" | Playlist partially cached: ")
                .append(report.playlistPartial).toString();
        // Every call writes the summary to Log.d; AppLogger gets it only when shouldLog below is
        // set.
        Log.d("SignDeck", AppLogger.format(line));
        Long lastUsedMb = slideshow.lastMediaId;
        Boolean lastPlaylistFullyCached = slideshow.lastQuick;
        boolean shouldLog = false;
        // Logs when the fully-cached flag flips against the previous call; on the very first call
        // both stored values are null, so nothing goes to AppLogger.
        if (lastPlaylistFullyCached != null && !Boolean.valueOf(report.fullyCached).equals(lastPlaylistFullyCached)) {
            shouldLog = true;
        }

        // Also logs when used space moved by 5 MB or more from the stored value; for example 100
        // to 104 does not log and 100 to 105 does.
        if (lastUsedMb != null && Math.abs(report.usedMb - lastUsedMb) >= 5L) {
            shouldLog = true;
        }

        // Without a log the old baseline is kept, so slow drift adds up: 100, then 103, then 106
        // logs at 106 since 106 is 6 MB from 100.
        long usedMb = !shouldLog && lastUsedMb != null ? lastUsedMb : report.usedMb;
        if (shouldLog) {
            AppLogger.log(line);
        }

        slideshow.lastMediaId = usedMb;
        slideshow.lastQuick = report.fullyCached;
        // A cap of zero or less skips the pressure check and avoids dividing by zero.
        if (evictorCapBytes > 0L) {
            // Compares bytes times 100 with 90 times the cap, so no division is needed; for
            // example 950 MB used of a 1000 MB cap is 95 percent and passes.
            long usagePercent = report.cacheSpaceBytes * 100L;
            if (usagePercent >= 90L * evictorCapBytes) {
                // The percentage is clamped to 0 to 100 for the message.
                int pct = MathUtils.clamp((int) (usagePercent / evictorCapBytes), 0, 100);
                long nowMs = System.currentTimeMillis();
                // Warn about cache pressure at most once every 15 minutes.
                if (nowMs - slideshow.transitionStartMillis >= 900000L) {
                    // transitionStartMillis holds the time of the last pressure warning and is
                    // updated only when one is logged.
                    String pressure = new StringBuilder("[CachePressure] Cache ").append(report.usedMb).append("MB / ").append(evictorCapMb).append("MB (").append(pct)
                            .append("%) \u2014 LRU eviction active, some videos may not survive offline").toString();
                    AppLogger.log(pressure);
                    slideshow.transitionStartMillis = nowMs;
                }
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Label 3: receiver is the ImageView and data the SlideshowController; it hides the view, then
     * posts a PostRunnable with mode 0 to the main looper and returns the Boolean result of post.
     */
    private Object hideImageView(Object result) {
        ResultKt.throwOnFailure(result);
        ImageView imageView = (ImageView) this.receiver;
        imageView.setVisibility(View.GONE);
        return (new Handler(Looper.getMainLooper())).post(new PostRunnable((SlideshowController) this.data, imageView, 0));
    }

    /**
     * Label 4: unless released, it passes the TransitionInfo and false to statusFlow, then shows
     * webOverlay fully opaque.
     */
    private Object showFirstFrameOverlay(Object result) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        // After release no view is touched.
        if (((SlideshowController) receiver).released) {
            return unit;
        }

        ((PlaybackController) receiver).statusFlow.invoke((TransitionInfo) this.data, Boolean.FALSE);
        ((SlideshowController) receiver).webOverlay.animate().cancel();
        ((SlideshowController) receiver).webOverlay.setLayerType(View.LAYER_TYPE_NONE, null);
        ((SlideshowController) receiver).webOverlay.setAlpha(1.0F);
        ((SlideshowController) receiver).webOverlay.setVisibility(View.VISIBLE);
        // Any running animation is cancelled first so it cannot change the alpha set above, and
        // the hardware layer is dropped.
        return unit;
    }

    /**
     * Label 5: data is the flag that arms the fail-safe; when it is set, the controller is not
     * released and the overlay is still visible, the overlay is hidden and made transparent and
     * updateGate is run.
     */
    private Object checkFirstFrameFailSafe(Object result) {
        ResultKt.throwOnFailure(result);
        if (!((SlideshowController) receiver).released && ((AtomicBoolean) data).get() && ((SlideshowController) receiver).webOverlay.getVisibility() == View.VISIBLE) {
            AppLogger.log("[VIDEO] [FirstFrame] overlay fail-safe triggered (monitorJob loop)");
            ((SlideshowController) receiver).webOverlay.setVisibility(View.GONE);
            ((SlideshowController) receiver).webOverlay.setAlpha(0.0F);
            ((PlaybackController) receiver).updateGate.invoke();
        }

        return Unit.INSTANCE;
    }

    /**
     * Label 6: registers the lifecycle scope as an observer if the lifecycle is at INITIALIZED or
     * later; below that, which in Lifecycle.State order is only DESTROYED, it cancels the
     * coroutine's job instead.
     */
    private Object onLifecycleState(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) this.data;
        if (lifecycleScope.getLifecycle$lifecycle_common().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycleScope.getLifecycle$lifecycle_common().addObserver(lifecycleScope);
        } else {
            Job coroutineJob = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Label 7: receiver is the activity and data the rebuild request; it inserts a new WebView in
     * place of the old one, destroys the old one, clears cookies and resets AppRepository's
     * rebuild and stall state.
     */
    private Object hardRebuildWebView(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity context = (MainActivity) this.receiver;
        WebViewRebuildRequest request = (WebViewRebuildRequest) this.data;

        try {
            WebView newWebView = new WebView(context);
            // The new view takes the old view's id, layout params and child index, so it fills the
            // same slot in the container.
            newWebView.setId(request.webView.getId());
            newWebView.setLayoutParams(request.layoutParams);
            // It is configured and inserted while GONE and shown only after it is in the
            // container.
            newWebView.setVisibility(View.GONE);
            context.configureWebView(newWebView);
            request.container.addView(newWebView, request.index);
            newWebView.setVisibility(View.VISIBLE);
            WebViewHolder holder = context.webViewHolder;
            // A null webViewHolder throws UninitializedPropertyAccessException, and the new view
            // is already in the container by then.
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webViewHolder");
                throw null;
            }

            holder.view = newWebView;
            context.exitRequested = true;

            // Errors while tearing down the old view are logged and do not undo the swap.
            try {
                request.webView.stopLoading();
                // The heap size is read on every rebuild but logged only in debug builds.
                long nativeHeapBefore = Debug.getNativeHeapAllocatedSize();
                String heapMessage = "[WebView] native heap before destroy (bytes)=" + nativeHeapBefore;
                if (BuildConfig.DEBUG) {
                    AppLogger.log(heapMessage);
                }

                // The old view is removed from its parent before destroy is called.
                request.container.removeView(request.webView);
                request.webView.destroy();
            } catch (Exception e) {
                AppLogger.log("ERROR: ".concat("WebView destroy during hard rebuild: " + e.getMessage()));
            }

            try {
                // Clears cookies with no completion callback; failures are ignored.
                CookieManager.getInstance().removeAllCookies(null);
            } catch (Exception e) {
            }

            // Records the time of this hard rebuild, and clears
            // the stall counters and the last-rebuild time.
            AppRepository.lastHardRebuildTime.set(System.currentTimeMillis());
            AppRepository.lastRebuildTime.set(0L);
            AppRepository.initialized.set(false);
            AppRepository.stallStartTime.set(0L);
            AppRepository.stallAccumulated.set(0L);
            AppLogger.log("WebView: Hard rebuild complete.");
        } finally {
            // Runs even when the rebuild throws, so shuttingDown and initialized are always reset.
            context.shuttingDown = false;
            AppRepository.initialized.set(false);
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh instance via create and runs it; labels 1, 3 and the default return the
     * body's result, the rest return Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.label) {
            case 0:
                ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 1:
                return ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);

            case 2:
                ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 3:
                return ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);

            case 4:
                ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 5:
                ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 6:
                ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 7:
                ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            default:
                return ((CacheHealthTask) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    /**
     * Copies receiver and data into a new instance with the same label; the object argument is
     * used only for label 6, where it becomes receiver.
     */
    @Override
    public final Continuation create(Object object, Continuation completion) {
        switch (this.label) {
            case 0:
                return new CacheHealthTask((DeviceSettings) this.receiver, (JSONObject) this.data, completion, 0);

            case 1:
                return new CacheHealthTask((List) this.receiver, (SlideshowController) this.data, completion, 1);

            case 2:
                return new CacheHealthTask((SlideshowController) this.receiver, (CacheReport) this.data, completion, 2);

            case 3:
                return new CacheHealthTask((ImageView) this.receiver, (SlideshowController) this.data, completion, 3);

            case 4:
                return new CacheHealthTask((SlideshowController) this.receiver, (TransitionInfo) this.data, completion, 4);

            case 5:
                return new CacheHealthTask((SlideshowController) this.receiver, (AtomicBoolean) this.data, completion, 5);

            case 6: {
                CacheHealthTask task = new CacheHealthTask((LifecycleCoroutineScopeImpl) this.data, completion);
                task.receiver = object;
                return task;
            }

            case 7:
                return new CacheHealthTask((MainActivity) this.receiver, (WebViewRebuildRequest) this.data, completion, 7);

            default:
                return new CacheHealthTask((MainActivity) this.receiver, (String) this.data, completion, 8);
        }
    }

    /**
     * Dispatches on the label; any Throwable, checked or not, is rethrown unchanged through
     * sneakyRethrow.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                // Label 0: receiver is the DeviceSettings and data a JSON object of extra values;
                // it writes the settings file only when the content is valid and has changed.
                case 0: {
                    DeviceSettings settings = (DeviceSettings) this.receiver;
                    ResultKt.throwOnFailure(result);
                    File dir = AppRepository.filesDir();
                    File settingsFile = new File(dir, "Guzel_1_DeviceSettings.json");

                    try {
                        // A blank device_key stops the write before the file is touched.
                        if (StringsKt.isBlank(settings.getDevice_key())) {
                            AppLogger.log("ERROR: ".concat("writeDeviceSettings: refusing write (empty device_key)"));
                        } else {
                            JSONObject previous;
                            try {
                                // An existing non-empty file is parsed as the previous settings; a
                                // read or parse error gives null.
                                if (settingsFile.exists() && settingsFile.length() > 0L) {
                                    String previousText = FilesKt.readText(settingsFile, Charsets.UTF_8);
                                    previous = new JSONObject(previousText);
                                } else {
                                    previous = null;
                                }
                            } catch (Exception e) {
                                previous = null;
                            }

                            JSONObject newData = new JSONObject();
                            newData.put("id", settings.getId());
                            newData.put("name", settings.getName());
                            newData.put("api_version", settings.getApi_version());
                            newData.put("device_key", settings.getDevice_key());
                            newData.put("last_updated", settings.getLast_updated());
                            newData.put("logging_enabled", settings.getLogging_enabled());
                            // Passes the new fields, the extra JSON from data and the previous
                            // contents to mergeSettings.
                            AppRepository.mergeSettings(newData, (JSONObject) this.data, previous);
                            String newText = newData.toString();
                            // An invalid result is logged and nothing is written.
                            if (!AppRepository.isValidDeviceSettings(newText)) {
                                AppLogger.log("ERROR: ".concat("writeDeviceSettings: refusing invalid JSON payload"));
                            } else {
                                String oldText;
                                try {
                                    // The file is read again as raw text to compare it with the
                                    // new text.
                                    if (settingsFile.exists() && settingsFile.length() > 0L) {
                                        oldText = FilesKt.readText(settingsFile, Charsets.UTF_8);
                                    } else {
                                        oldText = null;
                                    }
                                } catch (Exception e) {
                                    oldText = null;
                                }

                                // Only rewrite when the content actually changed; keep a backup of the last valid file.
                                if (oldText == null || !oldText.equals(newText)) {
                                    // A backup is made only when the old text is itself valid, so
                                    // an invalid file never replaces the last good backup; a
                                    // failed backup is logged and the write goes on.
                                    if (oldText != null && AppRepository.isValidDeviceSettings(oldText)) {
                                        try {
                                            File backupDir = AppRepository.filesDir();
                                            AppRepository.atomicWrite(new File(backupDir, "Guzel_1_DeviceSettings.json.bak"), oldText);
                                        } catch (Exception e) {
                                            AppLogger.log("ERROR: ".concat("writeDeviceSettings backup copy failed: " + e.getMessage()));
                                        }
                                    }

                                    // After the write, device_key and device_name are also stored
                                    // in watchdog_prefs; apply saves them asynchronously.
                                    AppRepository.atomicWrite(settingsFile, newText);
                                    Context context = AppRepository.appContext;
                                    if (context != null) {
                                        SharedPreferences prefs = context.getSharedPreferences("watchdog_prefs", Context.MODE_PRIVATE);
                                        if (prefs != null) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            if (editor != null) {
                                                SharedPreferences.Editor keyEditor = editor.putString("device_key", settings.getDevice_key());
                                                if (keyEditor != null) {
                                                    SharedPreferences.Editor nameEditor = keyEditor.putString("device_name", settings.getName());
                                                    if (nameEditor != null) {
                                                        nameEditor.apply();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure above is logged and the body still returns Unit.
                        AppLogger.log("ERROR: ".concat("writeDeviceSettings error: " + e.getMessage()));
                    }

                    return Unit.INSTANCE;
                }

                case 1:
                    return summarizeCache(result);

                case 2:
                    return logCacheHealth(result);

                case 3:
                    return hideImageView(result);

                case 4:
                    return showFirstFrameOverlay(result);

                case 5:
                    return checkFirstFrameFailSafe(result);

                case 6:
                    return onLifecycleState(result);

                case 7:
                    return hardRebuildWebView(result);

                // Default label: receiver is the activity and data the temporary code; the code is
                // put into the pairing URL and rendered as a 220 by 220 bitmap.
                default: {
                    // Encodes the device pairing URL as a 220x220 QR code bitmap.
                    ResultKt.throwOnFailure(result);
                    // A null viewModel throws UninitializedPropertyAccessException before any
                    // encoding.
                    if (((MainActivity) this.receiver).viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    String msg = (String) this.data;
                    String qrData = NetworkModule.getBaseUrl() + "index.php?action=devices&temporary_code=" + msg;
                    Integer marginHint = 0;
                    // The hints hold only MARGIN = 0, so the branches below pick level L, no
                    // margin, the default charset and no fixed version or mask.
                    Map hints = Collections.singletonMap(EncodeHintType.MARGIN, marginHint);
                    if (qrData.isEmpty()) {
                        Intrinsics.throwIllegalArgument("Found empty contents");
                        return null;
                    }

                    // 1 to 4 stand for levels L, M, Q and H, in the order of ZXing's
                    // ErrorCorrectionLevel values.
                    int ecLevel;
                    if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                        String levelName = hints.get(EncodeHintType.ERROR_CORRECTION).toString();
                        if (levelName != null) {
                            if (levelName.equals("L")) {
                                ecLevel = 1;
                            } else if (levelName.equals("M")) {
                                ecLevel = 2;
                            } else if (levelName.equals("Q")) {
                                ecLevel = 3;
                            } else if (levelName.equals("H")) {
                                ecLevel = 4;
                            } else {
                                Intrinsics.throwIllegalArgument("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(levelName));
                                ecLevel = 0;
                            }
                        } else {
                            Intrinsics.throwJavaNpe("Name is null");
                            ecLevel = 0;
                        }
                    } else {
                        // With no error correction hint, level L is used.
                        ecLevel = 1;
                    }

                    int margin;
                    if (hints.containsKey(EncodeHintType.MARGIN)) {
                        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                    } else {
                        margin = 4;
                    }

                    Charset defaultCharset = QrEncoder.DEFAULT_CHARSET;
                    boolean gs1Format = hints.containsKey(EncodeHintType.GS1_FORMAT)
                            && Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString());
                    boolean compact = hints.containsKey(EncodeHintType.QR_COMPACT)
                            && Boolean.parseBoolean(hints.get(EncodeHintType.QR_COMPACT).toString());
                    boolean hasCharacterSet = hints.containsKey(EncodeHintType.CHARACTER_SET);
                    Charset charset;
                    if (hasCharacterSet) {
                        try {
                            charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                        } catch (UnsupportedCharsetException e) {
                            charset = defaultCharset;
                        }
                    } else {
                        charset = defaultCharset;
                    }

                    Version version;
                    int maskPattern;
                    if (hints.containsKey(EncodeHintType.QR_MASK_PATTERN)) {
                        maskPattern = Integer.parseInt(hints.get(EncodeHintType.QR_MASK_PATTERN).toString());
                        // A mask outside 0 to 7 becomes -1 and is not passed to the encoder.
                        if (!(maskPattern >= 0 && maskPattern < 8)) {
                            maskPattern = -1;
                        }
                    } else {
                        maskPattern = -1;
                    }

                    // ZXing's encoder does the encoding and reads its own hints, so it gets them
                    // as parsed above: an unsupported charset is the default charset, and an
                    // out-of-range mask is left out. It picks the smallest version that fits and,
                    // with no mask given, the mask pattern with the lowest penalty score.
                    Map<EncodeHintType, Object> encoderHints = new EnumMap<>(EncodeHintType.class);
                    if (hasCharacterSet) {
                        encoderHints.put(EncodeHintType.CHARACTER_SET, charset.name());
                    }

                    if (gs1Format) {
                        encoderHints.put(EncodeHintType.GS1_FORMAT, Boolean.TRUE);
                    }

                    if (compact) {
                        encoderHints.put(EncodeHintType.QR_COMPACT, Boolean.TRUE);
                    }

                    if (hints.containsKey(EncodeHintType.QR_VERSION)) {
                        version = Version.getVersionForNumber(Integer.parseInt(hints.get(EncodeHintType.QR_VERSION).toString()));
                        encoderHints.put(EncodeHintType.QR_VERSION, version.getVersionNumber());
                    }

                    if (maskPattern != -1) {
                        encoderHints.put(EncodeHintType.QR_MASK_PATTERN, maskPattern);
                    }

                    // ecLevel minus 1 indexes ErrorCorrectionLevel.values(), where L comes first.
                    QRCode code = Encoder.encode(qrData, ErrorCorrectionLevel.values()[ecLevel - 1], encoderHints);
                    ByteMatrix matrix = code.getMatrix();
                    int matrixHeight = matrix.getHeight();
                    int rawMatrixWidth = matrix.getWidth();

                    // The margin is added on both sides of each dimension.
                    int quietZone = margin * 2;
                    int paddedWidth = rawMatrixWidth + quietZone;
                    int paddedHeight = quietZone + matrixHeight;
                    // Worked example: a 25 by 25 matrix with margin 0 gives padded size 25, output
                    // 220, ratio 220 / 25 = 8 and padding (220 - 200) / 2 = 10 on the left and
                    // top.
                    int outputWidth = Math.max(220, paddedWidth);
                    int outputHeight = Math.max(220, paddedHeight);
                    int resolutionRatio = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
                    int leftPadding = (outputWidth - rawMatrixWidth * resolutionRatio) / 2;
                    int topPadding = (outputHeight - matrixHeight * resolutionRatio) / 2;
                    if (outputWidth < 1 || outputHeight < 1) {
                        Intrinsics.throwIllegalArgument("Both dimensions must be greater than 0");
                        return null;
                    }

                    // The output is a bit matrix of 32-bit words per row; 220 pixels need (220 +
                    // 31) / 32 = 7 words.
                    int rowSize = (outputWidth + 31) / 32;
                    int[] output = new int[rowSize * outputHeight];
                    int outputY = topPadding;
                    for (int inputY = 0; inputY < matrixHeight; inputY++) {
                        int outputX = leftPadding;
                        for (int inputX = 0; inputX < rawMatrixWidth; inputX++) {
                            // Each dark module becomes a ratio by ratio block of set bits; light
                            // modules only advance outputX.
                            if (matrix.get(inputX, inputY) == 1) {
                                if (outputY < 0 || outputX < 0) {
                                    Intrinsics.throwIllegalArgument("Left and top must be nonnegative");
                                    return null;
                                }

                                if (resolutionRatio < 1) {
                                    Intrinsics.throwIllegalArgument("Height and width must be at least 1");
                                    return null;
                                }

                                int right = outputX + resolutionRatio;
                                int bottom = outputY + resolutionRatio;
                                if (bottom > outputHeight || right > outputWidth) {
                                    Intrinsics.throwIllegalArgument("The region must fit inside the matrix");
                                    return null;
                                }

                                for (int py = outputY; py < bottom; py++) {
                                    int offset = py * rowSize;
                                    for (int px = outputX; px < right; px++) {
                                        // Sets bit px mod 32 in word px / 32 of row py.
                                        output[px / 32 + offset] |= 1 << (px & 0x1f);
                                    }
                                }
                            }

                            outputX += resolutionRatio;
                        }

                        outputY += resolutionRatio;
                    }

                    // Only the first 220 columns and rows of the buffer are read, which covers it
                    // all whenever the padded matrix fits in 220.
                    Bitmap bmp = Bitmap.createBitmap(220, 220, Bitmap.Config.RGB_565);
                    for (int x = 0; x < 220; x++) {
                        for (int y = 0; y < 220; y++) {
                            // -16777216 is opaque black (0xFF000000) for a set bit and -1 is
                            // opaque white.
                            bmp.setPixel(x, y, (output[x / 32 + y * rowSize] >>> (x & 0x1f) & 1) != 0 ? -16777216 : -1);
                        }
                    }

                    return bmp;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable leave invokeSuspend without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
