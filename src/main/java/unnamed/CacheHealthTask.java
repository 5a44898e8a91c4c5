package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.SimpleCache;

import com.zenvitix.infoboard.model.DeviceSettings;
import com.zenvitix.infoboard.model.Media;
import com.zenvitix.infoboard.ui.MainActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Suspend lambda shared by several coroutine blocks; {@code label} selects the block that runs.
 */
public final class CacheHealthTask extends SuspendLambda implements SuspendBlock {
    /**
     * Selects the block: 0 writes device settings, 1 summarizes the cache, 2 logs cache health, 3
     * hides an image view, 4 shows the first-frame overlay, 5 is the overlay fail-safe, 6 handles
     * lifecycle state, 7 rebuilds the WebView, and any other value (8) builds the QR bitmap.
     */
    public final int label;
    public Object receiver;
    public final Object data;

    /**
     * Used for label 6 only. receiver stays unset until create() stores the coroutine scope in it.
     */
    public CacheHealthTask(LifecycleCoroutineScopeImpl lifecycleScope, Continuation completion) {
        super(2, completion);
        this.label = 6;
        this.data = lifecycleScope;
    }

    /**
     * The types of receiver and data must match what create() and the block for this label cast
     * them to, or a ClassCastException is thrown when the block runs.
     */
    public CacheHealthTask(Object receiver, Object data, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.data = data;
    }

    /**
     * Sorts the video items of the playlist (receiver) into complete, partial and missing cache
     * states. Non-video items are ignored. Returns a CacheReport.
     */
    private Object summarizeCache(Object result) {
        SlideshowController slideshow = (SlideshowController) this.data;
        Coroutines.throwOnFailure(result);
        Iterable playlist = (List) this.receiver;
        ArrayList videos = new ArrayList<>();
        for (Object element : playlist) {
            if (((Media) element).isVideo()) {
                videos.add(element);
            }
        }

        SimpleCache cache = AppRepository.INSTANCE.getSimpleCache(slideshow.context);
        long cacheSpaceBytes = cache.getCacheSpace();
        // 1048576 bytes is 1 MiB, and integer division floors. For example, 5,767,168 bytes gives
        // 5.
        long usedMb = cacheSpaceBytes / 1048576L;
        ArrayList sizeNotes = new ArrayList<>();
        ArrayList unknownLengthNotes = new ArrayList<>();
        int complete = 0;
        int partial = 0;
        int missing = 0;
        for (Media v : (ArrayList<Media>) videos) {
            // Videos with an empty path are skipped and are not counted in any total.
            if (v.getPath().length() == 0) continue;
            String sourceKey = AppRepository.mediaCacheKey(v);
            long bytesCached = SlideshowController.cachedBytes(slideshow, cache, sourceKey);
            long totalBytes = -1L;
            try {
                // Any failure to read metadata is ignored. totalBytes then stays -1, so the
                // declared media size is used instead.
                totalBytes = ContentMetadata.getContentLength(cache.getContentMetadata(sourceKey));
            } catch (Exception e) {
            }

            // When the cache metadata has no positive length, the media's declared size is used
            // instead. If neither is known, totalBytes stays -1 and the item can never be counted
            // complete.
            if (totalBytes == -1L || totalBytes <= 0L) {
                Integer size = v.getSize();
                if (size != null && size.intValue() > 0) {
                    totalBytes = size.intValue();
                } else {
                    totalBytes = -1L;
                }
            }

            // With a known length, an item is complete only if every byte from 0 to totalBytes is
            // cached. Otherwise it is partial if any bytes are cached, and missing if none are.
            if (totalBytes > 0L && totalBytes != -1L) {
                boolean fullyKnown = false;
                try {
                    // An exception here is treated as "not fully cached", and the item falls
                    // through to partial or missing.
                    fullyKnown = cache.isCached(sourceKey, 0L, totalBytes);
                } catch (Exception e) {
                }

                if (fullyKnown) {
                    Sentinel.check(complete);
                    ++complete;
                    continue;
                }

                if (bytesCached > 0L) {
                    ++partial;
                    long totalMbKnown = totalBytes / 1048576L;
                    long cachedMb = bytesCached / 1048576L;
                    // For example "id=12 3MB/40MB". MB values are floored, so an item with less
                    // than 1 MB cached shows 0MB.
                    sizeNotes.add("id=" + v.getId() + " " + cachedMb + "MB/" + totalMbKnown + "MB");
                } else {
                    Sentinel.check(missing);
                    ++missing;
                }
            } else if (bytesCached > 0L) {
                ++partial;
                long cachedMb = bytesCached / 1048576L;
                unknownLengthNotes.add("id=" + v.getId() + " " + cachedMb + "MB cached (length unknown)");
                sizeNotes.add("id=" + v.getId() + " " + cachedMb + "MB/?");
            } else {
                Sentinel.check(missing);
                ++missing;
            }
        }

        int total = complete + partial + missing;
        // An empty video list, or one where every video has an empty path, counts as fully cached.
        boolean fullyCached = total == 0 || complete == total && partial == 0 && missing == 0;
        // This is true only when every counted video has some bytes cached but not all of them are
        // complete. A single missing item makes both flags false.
        boolean playlistPartial = total > 0 && missing == 0 && !fullyCached;
        // Keeps at most 4 size notes and 3 unknown-length notes, joined with ", ". Any further
        // notes are dropped.
        String sizeNote = ListUtils.join(ListUtils.take(4, sizeNotes), ", ", null, null, null, 62);
        String partialNote = ListUtils.join(ListUtils.take(3, unknownLengthNotes), ", ", null, null, null, 62);
        return new CacheReport(usedMb, cacheSpaceBytes, complete, partial, missing, total, fullyCached, playlistPartial, sizeNote, partialNote);
    }

    /**
     * offlineWarning is set true only when the state changes from not fully cached to fully
     * cached, and false on the reverse change. It is left alone otherwise.
     */
    private Object logCacheHealth(Object result) {
        Coroutines.throwOnFailure(result);
        SlideshowController slideshow = (SlideshowController) this.receiver;
        CacheReport report = (CacheReport) this.data;
        boolean nowFullyCached = report.fullyCached;
        if (nowFullyCached && !slideshow.lastOffline) {
            slideshow.offlineWarning = true;
        }

        if (!nowFullyCached && slideshow.lastOffline) {
            slideshow.offlineWarning = false;
        }

        slideshow.lastOffline = nowFullyCached;
        CacheBudget.INSTANCE.initialize(slideshow.context);
        long evictorCapBytes = CacheBudget.evictorCapBytes;
        long evictorCapMb = evictorCapBytes / 1048576L;
        String sizeNote = report.sizeNote.length() > 0 ? StringUtils2.wrap(" (", report.sizeNote, ")") : "";
        String pNote = report.partialNote.length() > 0 ? " | ".concat(report.partialNote) : "";
        // This line always goes to logcat. It goes to AppLogger only when the fully-cached flag
        // changed or usage moved by 5 MB or more.
        String line = MessageFormatter.begin(report.usedMb, "[CacheHealth] Used: ", "MB / ").append(evictorCapMb).append("MB | Complete: ")
                .append(report.complete).append("/").append(report.total).append(" | Partial: ").append(report.partial).append("/")
                .append(report.total).append(sizeNote).append(pNote).append(" | Playlist fully cached: ").append(report.fullyCached).append(" | Playlist partially cached: ")
                .append(report.playlistPartial).toString();
        Log.d("SignDeck", AppLogger.format(line));
        // On the first call both stored values are null, so nothing is persisted to AppLogger;
        // that call only sets the baseline. lastMediaId and lastQuick are used here as the stored
        // MB value and the stored fully-cached flag.
        Long lastUsedMb = slideshow.lastMediaId;
        Boolean lastPlaylistFullyCached = slideshow.lastQuick;
        boolean shouldLog = false;
        if (lastPlaylistFullyCached != null && !Boolean.valueOf(report.fullyCached).equals(lastPlaylistFullyCached)) {
            shouldLog = true;
        }

        // The used-MB figure is compared with the value stored at the last persisted log, not with
        // the previous reading. Example: a baseline of 100 followed by a reading of 103 is not
        // logged and the baseline stays 100. A later reading of 105 is logged and becomes the new
        // baseline.
        if (lastUsedMb != null && Math.abs(report.usedMb - lastUsedMb) >= 5L) {
            shouldLog = true;
        }

        long usedMb = !shouldLog && lastUsedMb != null ? lastUsedMb : report.usedMb;
        if (shouldLog) {
            AppLogger.log(line);
        }

        slideshow.lastMediaId = usedMb;
        // lastQuick is updated on every call. A flag change is therefore always detected against
        // the immediately preceding report.
        slideshow.lastQuick = report.fullyCached;
        if (evictorCapBytes > 0L) {
            // Multiplying by 100 lets the 90% test run without a division. Example: a 1000 MB cap
            // and 920 MB used gives 92%. Usage above the cap is clamped to 100%.
            long usagePercent = report.cacheSpaceBytes * 100L;
            if (usagePercent >= 90L * evictorCapBytes) {
                int pct = MathUtils.clamp((int) (usagePercent / evictorCapBytes), 0, 100);
                long nowMs = System.currentTimeMillis();
                // Warn about cache pressure at most once every 15 minutes.
                if (nowMs - slideshow.transitionStartMillis >= 900000L) {
                    String pressure = MessageFormatter.begin(report.usedMb, "[CachePressure] Cache ", "MB / ").append(evictorCapMb).append("MB (").append(pct)
                            .append("%) \u2014 LRU eviction active, some videos may not survive offline").toString();
                    AppLogger.log(pressure);
                    // Only updated when a warning is actually logged, so the 15-minute window runs
                    // from the last warning.
                    slideshow.transitionStartMillis = nowMs;
                }
            }
        }

        return Unit2.INSTANCE;
    }

    private Object hideImageView(Object result) {
        Coroutines.throwOnFailure(result);
        ImageView imageView = (ImageView) this.receiver;
        imageView.setVisibility(8);
        // Returns the Boolean from Handler.post rather than Unit. The runnable runs on the main
        // looper after the view is set to GONE (8).
        return (new Handler(Looper.getMainLooper())).post(new PostRunnable((SlideshowController) this.data, imageView, 0));
    }

    private Object showFirstFrameOverlay(Object result) {
        Unit2 unit = Unit2.INSTANCE;
        Coroutines.throwOnFailure(result);
        // Does nothing once the controller is released.
        if (((SlideshowController) receiver).released) {
            return unit;
        }

        ((SlideshowController) receiver).statusFlow.put((TransitionInfo) this.data, Boolean.FALSE);
        ((SlideshowController) receiver).webOverlay.animate().cancel();
        ((SlideshowController) receiver).webOverlay.setLayerType(0, null);
        ((SlideshowController) receiver).webOverlay.setAlpha(1.0F);
        ((SlideshowController) receiver).webOverlay.setVisibility(0);
        return unit;
    }

    private Object checkFirstFrameFailSafe(Object result) {
        Coroutines.throwOnFailure(result);
        // Acts only when the controller is not released, the flag is set and the overlay is still
        // visible (0). It hides the overlay and opens updateGate.
        if (!((SlideshowController) receiver).released && ((AtomicBoolean) data).get() && ((SlideshowController) receiver).webOverlay.getVisibility() == 0) {
            AppLogger.log("[VIDEO] [FirstFrame] overlay fail-safe triggered (monitorJob loop)");
            ((SlideshowController) receiver).webOverlay.setVisibility(8);
            ((SlideshowController) receiver).webOverlay.setAlpha(0.0F);
            ((SlideshowController) receiver).updateGate.open();
        }

        return Unit2.INSTANCE;
    }

    private Object onLifecycleState(Object result) {
        Coroutines.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) this.data;
        // States ordered at or above INITIALIZED register the scope as an observer. Any lower
        // state cancels the coroutine's job instead.
        if (lifecycleScope.lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
            lifecycleScope.lifecycle.addObserver(lifecycleScope);
        } else {
            Job coroutineJob = (Job) coroutineScope.getCoroutineContext().get(JobKey.INSTANCE);
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
        }

        return Unit2.INSTANCE;
    }

    /**
     * The new WebView is added hidden at the old view's index, before the old view is removed. The
     * old view shifts to index + 1 and is removed by reference, so the new view keeps the old
     * position. It also takes the old view's id, so lookups by id find it.
     */
    private Object hardRebuildWebView(Object result) {
        Coroutines.throwOnFailure(result);
        MainActivity context = (MainActivity) this.receiver;
        WebViewRebuildRequest request = (WebViewRebuildRequest) this.data;

        try {
            WebView newWebView = new WebView(context);
            newWebView.setId(request.webView.getId());
            newWebView.setLayoutParams(request.layoutParams);
            newWebView.setVisibility(8);
            context.configureWebView(newWebView);
            request.container.addView(newWebView, request.index);
            newWebView.setVisibility(0);
            CoroutineScopeHolder holder = context.webViewHolder;
            // If webViewHolder is uninitialized this throws before the old view is destroyed or
            // any state is reset; the finally block still runs.
            if (holder == null) {
                FontCallback.throwUninitializedPropertyAccessException("webViewHolder");
                throw null;
            }

            holder.view = newWebView;
            context.exitRequested = true;

            // Errors while stopping or destroying the old view are logged and do not stop the
            // cookie clearing and state reset that follow. The native heap figure is logged only
            // in debug builds.
            try {
                request.webView.stopLoading();
                long nativeHeapBefore = Debug.getNativeHeapAllocatedSize();
                String heapMessage = "[WebView] native heap before destroy (bytes)=" + nativeHeapBefore;
                if (BuildConfig.DEBUG) {
                    AppLogger.log(heapMessage);
                }

                request.container.removeView(request.webView);
                request.webView.destroy();
            } catch (Exception e) {
                AppLogger.log("ERROR: ".concat("WebView destroy during hard rebuild: " + e.getMessage()));
            }

            try {
                // A null callback means the cookies are cleared with no completion signal. Any
                // failure is ignored.
                CookieManager.getInstance().removeAllCookies(null);
            } catch (Exception e) {
            }

            // Sets the activity time to now, so idle time is measured from the rebuild, and clears
            // the stall counters and the last-rebuild time.
            AppRepository.lastActivityTime.set(System.currentTimeMillis());
            AppRepository.lastRebuildTimeMs = 0L;
            AppRepository.initialized.set(false);
            AppRepository.stallStartTimeMs.set(0L);
            AppRepository.stallAccumulatedMs.set(0L);
            AppLogger.log("WebView: Hard rebuild complete.");
        } finally {
            context.shuttingDown = false;
            // Runs even when the rebuild threw before the reset above, so initialized always ends
            // false and shuttingDown always ends cleared.
            AppRepository.initialized.set(false);
        }

        return Unit2.INSTANCE;
    }

    /**
     * Labels 0, 2, 4, 5, 6 and 7 discard invokeSuspend's result and return Unit. Labels 1 and 3
     * and the default return it: a CacheReport, the Boolean from Handler.post, and the QR Bitmap.
     * Keep this in step with invokeSuspend when labels change.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit2 unit = Unit2.INSTANCE;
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
     * Copies receiver and data into a new instance with the same label. Only label 6 uses the
     * object argument, storing the coroutine scope as receiver. The casts must match the types
     * invokeSuspend reads for each label.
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

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0: {
                    DeviceSettings settings = (DeviceSettings) this.receiver;
                    Coroutines.throwOnFailure(result);
                    File dir = AppRepository.getFilesDirectory();
                    File settingsFile = new File(dir, "SignDeck_1_DeviceSettings.json");

                    try {
                        // A blank device_key stops everything: neither the file nor the
                        // preferences are written.
                        if (StringUtils.isBlank(settings.getDevice_key())) {
                            AppLogger.log("ERROR: ".concat("writeDeviceSettings: refusing write (empty device_key)"));
                        } else {
                            JSONObject previous;
                            try {
                                // An unreadable or unparsable previous file gives previous = null,
                                // and the merge goes ahead without it.
                                if (settingsFile.exists() && settingsFile.length() > 0L) {
                                    String previousText = FileIo.read(settingsFile);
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
                            // Runs after the six base fields are set, merging in the received JSON
                            // and the previous file.
                            AppRepository.mergeSettings(newData, (JSONObject) this.data, previous);
                            String newText = newData.toString();
                            if (!AppRepository.isValidDeviceSettings(newText)) {
                                AppLogger.log("ERROR: ".concat("writeDeviceSettings: refusing invalid JSON payload"));
                            } else {
                                String oldText;
                                // Compares raw text. A file that holds the same JSON formatted
                                // differently still gets rewritten.
                                try {
                                    if (settingsFile.exists() && settingsFile.length() > 0L) {
                                        oldText = FileIo.read(settingsFile);
                                    } else {
                                        oldText = null;
                                    }
                                } catch (Exception e) {
                                    oldText = null;
                                }

                                // Only rewrite when the content actually changed; keep a backup of the last valid file.
                                if (oldText == null || !oldText.equals(newText)) {
                                    // The backup is taken only from old content that passes
                                    // validation, so invalid content never replaces the .bak. A
                                    // failed backup is logged and the main write still goes ahead.
                                    if (oldText != null && AppRepository.isValidDeviceSettings(oldText)) {
                                        try {
                                            File backupDir = AppRepository.getFilesDirectory();
                                            AppRepository.atomicWrite(new File(backupDir, "SignDeck_1_DeviceSettings.json.bak"), oldText);
                                        } catch (Exception e) {
                                            AppLogger.log("ERROR: ".concat("writeDeviceSettings backup copy failed: " + e.getMessage()));
                                        }
                                    }

                                    // Preferences are updated only after atomicWrite returns. If
                                    // it throws, the outer catch logs the error and the
                                    // preferences are left untouched. Unchanged content also
                                    // leaves them untouched.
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
                                                        // apply() writes to disk asynchronously.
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
                        AppLogger.log("ERROR: ".concat("writeDeviceSettings error: " + e.getMessage()));
                    }

                    return Unit2.INSTANCE;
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

                default: {
                    // Encodes the device pairing URL as a 220x220 QR code bitmap.
                    Coroutines.throwOnFailure(result);
                    // Throws if viewModel is uninitialized, before any encoding starts.
                    if (((MainActivity) this.receiver).viewModel == null) {
                        FontCallback.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    String msg = (String) this.data;
                    String qrData = "https://app.signdeck.example/index.php?action=devices&temporary_code=".concat(msg);
                    Integer marginHint = 0;
                    // The map holds only MARGIN=0. So with this map the error-correction level is
                    // always L, the charset is always the default, and compact mode, GS1, a fixed
                    // version and a fixed mask are never used. The branches that read those hints
                    // are not taken here.
                    Map hints = Collections.singletonMap(EncodeHintType.MARGIN, marginHint);
                    if (qrData.isEmpty()) {
                        ContinuationGuard.reportError("Found empty contents");
                        return null;
                    }

                    // 1 to 4 stand for levels L, M, Q and H. ecBlockIndex maps them to the
                    // version's EC block table.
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
                                ContinuationGuard.reportError("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(levelName));
                                ecLevel = 0;
                            }
                        } else {
                            NullChecks.fail("Name is null");
                            ecLevel = 0;
                        }
                    } else {
                        ecLevel = 1;
                    }

                    int margin;
                    if (hints.containsKey(EncodeHintType.MARGIN)) {
                        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                    } else {
                        // The default quiet-zone width is 4 modules when no margin hint is given.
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

                    BitArray bits;
                    Version version;
                    if (compact) {
                        Charset encoderCharset = charset.equals(defaultCharset) ? null : charset;
                        SegmentPlan[] plans = new SegmentPlan[3];
                        BottomSheetHolder holder = new BottomSheetHolder(qrData, encoderCharset, gs1Format, ecLevel);
                        int sizeBits = holder.size;
                        Version[] candidateVersions = new Version[]{BottomSheetHolder.versionOf(1), BottomSheetHolder.versionOf(2), BottomSheetHolder.versionOf(3)};
                        plans[0] = holder.planFor(candidateVersions[0]);
                        plans[1] = holder.planFor(candidateVersions[1]);
                        plans[2] = holder.planFor(candidateVersions[2]);
                        int bestIndex = -1;
                        int bestSize = Integer.MAX_VALUE;
                        for (int k = 0; k < 3; k++) {
                            SegmentPlan plan = plans[k];
                            int totalBits = plan.sizeFor((Version) plan.version);
                            if (QrEncoder.fits(totalBits, candidateVersions[k], sizeBits) && totalBits < bestSize) {
                                bestSize = totalBits;
                                bestIndex = k;
                            }
                        }

                        if (bestIndex < 0) {
                            throw new WriterException("Data too big for any version");
                        }

                        SegmentPlan bestPlan = plans[bestIndex];
                        bits = new BitArray();
                        for (SegmentEntry segRef : (ArrayList<SegmentEntry>) bestPlan.segments) {
                            int segIndex = segRef.index;
                            SegmentPlan planRef = segRef.plan;
                            BottomSheetHolder conversionsRef = (BottomSheetHolder) planRef.holder;
                            Mode segMode = segRef.mode;
                            bits.appendBits(segMode.bits, 4);
                            int segLen = segRef.count;
                            if (segLen > 0) {
                                bits.appendBits(segRef.headerBits(), segMode.getCharacterCountBits((Version) planRef.version));
                            }

                            if (segMode == Mode.ECI) {
                                Charset cs = ((EncoderSet) conversionsRef.encoders).items[segIndex].charset();
                                bits.appendBits(((EciCharset) EciCharset.byName.get(cs.name())).values[0], 8);
                                continue;
                            }

                            if (segLen > 0) {
                                String text = (String) conversionsRef.text;
                                int offset = segRef.offset;
                                QrEncoder.appendSegment(text.substring(offset, segLen + offset), segMode, bits,
                                        ((EncoderSet) conversionsRef.encoders).items[segIndex].charset());
                            }
                        }

                        version = (Version) bestPlan.version;
                    } else {
                        Charset shiftJis = EncodingDefaults.charset;
                        Mode byteMode = Mode.BYTE;
                        Mode mode;
                        if (shiftJis == null || !shiftJis.equals(charset) || !QrEncoder.isKanjiEncodable(qrData)) {
                            boolean hasAlphanumeric = false;
                            boolean hasNumeric = false;
                            boolean onlyAlphanumeric = true;
                            // Digits alone give NUMERIC, digits mixed with alnum-table characters
                            // give ALPHANUMERIC, and any other character gives BYTE. The table is
                            // only consulted below '`', so lowercase letters count as "other". The
                            // fixed prefix contains lowercase letters, so this always ends in BYTE
                            // mode.
                            for (int k = 0; k < qrData.length(); k++) {
                                char c = qrData.charAt(k);
                                if (c >= '0' && c <= '9') {
                                    hasNumeric = true;
                                    continue;
                                }

                                int[] table = QrEncoder.alnumTable;
                                if ((c < '`' ? table[c] : -1) != -1) {
                                    hasAlphanumeric = true;
                                    continue;
                                }

                                onlyAlphanumeric = false;
                                break;
                            }

                            if (!onlyAlphanumeric) {
                                mode = byteMode;
                            } else if (hasAlphanumeric) {
                                mode = Mode.ALPHANUMERIC;
                            } else if (hasNumeric) {
                                mode = Mode.NUMERIC;
                            } else {
                                mode = byteMode;
                            }
                        } else {
                            mode = Mode.KANJI;
                        }

                        BitArray headerBits = new BitArray();
                        if (mode == byteMode && hasCharacterSet) {
                            EciCharset eciCharset = (EciCharset) EciCharset.byName.get(charset.name());
                            if (eciCharset != null) {
                                // Mode indicator 7 is ECI, followed by the 8-bit charset
                                // designator.
                                headerBits.appendBits(7, 4);
                                headerBits.appendBits(eciCharset.values[0], 8);
                            }
                        }

                        if (gs1Format) {
                            // Mode indicator 5 is FNC1 in first position, which marks GS1 data.
                            headerBits.appendBits(5, 4);
                        }

                        headerBits.appendBits(mode.bits, 4);
                        BitArray dataBits = new BitArray();
                        QrEncoder.appendSegment(qrData, mode, dataBits, charset);
                        // The count field's width depends on the version, so this runs in two
                        // passes. It first estimates the size using version 1's count width, then
                        // re-measures with the width of the first version that fits, and takes the
                        // smallest version that holds that figure. For example, BYTE mode uses an
                        // 8-bit count for versions 1 to 9 and 16 bits from version 10 up.
                        if (!hints.containsKey(EncodeHintType.QR_VERSION)) {
                            Version provisional = Version.getVersionForNumber(1);
                            int provisionalBits = mode.getCharacterCountBits(provisional) + headerBits.size + dataBits.size;
                            search:
                            for (int candidate = 1; ; candidate++) {
                                if (candidate > 40) {
                                    throw new WriterException("Data too big");
                                }

                                Version candidateVersion = Version.getVersionForNumber(candidate);
                                if (QrEncoder.fits(provisionalBits, candidateVersion, ecLevel)) {
                                    int bitsNeeded = mode.getCharacterCountBits(candidateVersion) + headerBits.size + dataBits.size;
                                    for (int secondLoop = 1; secondLoop <= 40; secondLoop++) {
                                        version = Version.getVersionForNumber(secondLoop);
                                        if (QrEncoder.fits(bitsNeeded, version, ecLevel)) {
                                            break search;
                                        }
                                    }

                                    throw new WriterException("Data too big");
                                }
                            }
                        } else {
                            version = Version.getVersionForNumber(Integer.parseInt(hints.get(EncodeHintType.QR_VERSION).toString()));
                            if (!QrEncoder.fits(mode.getCharacterCountBits(version) + headerBits.size + dataBits.size, version, ecLevel)) {
                                throw new WriterException("Data too big for requested version");
                            }
                        }

                        bits = new BitArray();
                        int headerSize = headerBits.size;
                        bits.ensureCapacity(headerSize);
                        for (int k = 0; k < headerSize; k++) {
                            bits.appendBit(headerBits.get(k));
                        }

                        int numLetters;
                        if (mode == byteMode) {
                            // BYTE mode counts encoded bytes, not characters, so multi-byte
                            // characters are counted correctly.
                            numLetters = dataBits.getSizeInBytes();
                        } else {
                            numLetters = qrData.length();
                        }

                        int countBits = mode.getCharacterCountBits(version);
                        // The count must fit in the count field. For example, 8 bits allows at
                        // most 255.
                        int limit = 1 << countBits;
                        if (numLetters >= limit) {
                            throw new WriterException(numLetters + " is bigger than " + (limit - 1));
                        }

                        bits.appendBits(numLetters, countBits);
                        int dataSize = dataBits.size;
                        bits.ensureCapacity(bits.size + dataSize);
                        for (int k = 0; k < dataSize; k++) {
                            bits.appendBit(dataBits.get(k));
                        }
                    }

                    // Data capacity is the total codewords minus the EC codewords. For version
                    // 2-L: 44 - 1 * 10 = 34 bytes, or 272 bits.
                    RSBlockGroup blockGroup = version.ecBlocks[MessageFormatter.ecBlockIndex(ecLevel)];
                    int totalCodewords = version.totalCodewords;
                    int ecPerBlock = blockGroup.ecCodewordsPerBlock;
                    ParseCounters[] blockCounts = (ParseCounters[]) blockGroup.blocks;
                    int numBlocks = 0;
                    for (ParseCounters counter : blockCounts) {
                        numBlocks += counter.count;
                    }

                    int dataBytes = totalCodewords - numBlocks * ecPerBlock;
                    int capacityBits = dataBytes * 8;
                    if (bits.size > capacityBits) {
                        throw new WriterException("data bits cannot fit in the QR Code" + bits.size + " > " + capacityBits);
                    }

                    // Adds a terminator of up to 4 zero bits, fewer if capacity is reached first.
                    for (int k = 0; k < 4 && bits.size < capacityBits; k++) {
                        bits.appendBit(false);
                    }

                    // Pads with zero bits to the next byte boundary. 7 & size is the number of
                    // bits already in the last byte.
                    int remainderBits = 7 & bits.size;
                    if (remainderBits > 0) {
                        for (; remainderBits < 8; remainderBits++) {
                            bits.appendBit(false);
                        }
                    }

                    int padBytes = dataBytes - bits.getSizeInBytes();
                    for (int k = 0; k < padBytes; k++) {
                        // Fills the rest with the alternating pad codewords 0xEC and 0x11 required
                        // by the QR standard.
                        bits.appendBits((k & 1) == 0 ? 236 : 17, 8);
                    }

                    if (bits.size != capacityBits) {
                        throw new WriterException("Bits size does not equal capacity");
                    }

                    int totalBlocks = 0;
                    for (ParseCounters counter : blockCounts) {
                        totalBlocks += counter.count;
                    }

                    if (bits.getSizeInBytes() != dataBytes) {
                        throw new WriterException("Number of bits and data bytes does not match");
                    }

                    ArrayList blocks = new ArrayList<>(totalBlocks);
                    int blockId = 0;
                    int dataBytesOffset = 0;
                    int maxDataBytes = 0;
                    int maxECBytes = 0;
                    while (blockId < totalBlocks) {
                        int[] dataLengthWrapper = new int[1];
                        int[] ecLengthWrapper = new int[1];
                        if (blockId >= totalBlocks) {
                            throw new WriterException("Block ID too large");
                        }

                        // Blocks in group 2 carry one more data byte than blocks in group 1, and
                        // all blocks carry the same number of EC bytes. Example for version 5-Q:
                        // 134 codewords in 4 blocks gives 134 % 4 = 2 blocks in group 2 and 134 /
                        // 4 = 33 bytes per group-1 block. With 62 data bytes that is 15 data bytes
                        // in group 1 and 16 in group 2, with 18 EC bytes in each block.
                        int blocksInGroup2 = totalCodewords % totalBlocks;
                        int blocksInGroup1 = totalBlocks - blocksInGroup2;
                        int totalBytesInGroup1 = totalCodewords / totalBlocks;
                        int dataBytesInGroup1 = dataBytes / totalBlocks;
                        int dataBytesInGroup2 = dataBytesInGroup1 + 1;
                        int ecBytesInGroup1 = totalBytesInGroup1 - dataBytesInGroup1;
                        int ecBytesInGroup2 = totalBytesInGroup1 + 1 - dataBytesInGroup2;
                        if (ecBytesInGroup1 != ecBytesInGroup2) {
                            throw new WriterException("EC bytes mismatch");
                        }

                        if (totalBlocks != blocksInGroup1 + blocksInGroup2) {
                            throw new WriterException("RS blocks mismatch");
                        }

                        if (totalCodewords != (dataBytesInGroup2 + ecBytesInGroup2) * blocksInGroup2 + (dataBytesInGroup1 + ecBytesInGroup1) * blocksInGroup1) {
                            throw new WriterException("Total bytes mismatch");
                        }

                        if (blockId < blocksInGroup1) {
                            dataLengthWrapper[0] = dataBytesInGroup1;
                            ecLengthWrapper[0] = ecBytesInGroup1;
                        } else {
                            dataLengthWrapper[0] = dataBytesInGroup2;
                            ecLengthWrapper[0] = ecBytesInGroup2;
                        }

                        int dataLength = dataLengthWrapper[0];
                        byte[] dataBytesHere = new byte[dataLength];
                        // Reads this block's data bytes most significant bit first, starting at
                        // dataBytesOffset.
                        int bitIndex = dataBytesOffset * 8;
                        for (int byteIndex = 0; byteIndex < dataLength; byteIndex++) {
                            int byteValue = 0;
                            for (int bit = 0; bit < 8; bit++) {
                                if (bits.get(bitIndex)) {
                                    byteValue |= 1 << 7 - bit;
                                }

                                bitIndex++;
                            }

                            dataBytesHere[byteIndex] = (byte) byteValue;
                        }

                        int ecLength = ecLengthWrapper[0];
                        int totalLength = dataLength + ecLength;
                        int[] toEncode = new int[totalLength];
                        for (int k = 0; k < dataLength; k++) {
                            toEncode[k] = dataBytesHere[k] & 0xff;
                        }

                        // Reed-Solomon over GF(256). Generators are built up one degree at a time
                        // from the constant 1, each step multiplying by (x - alpha^(degree - 1 +
                        // base)).
                        GenericGF field = GenericGF.QR_CODE_FIELD_256;
                        ArrayList generators = new ArrayList<>();
                        generators.add(new GenericGFPoly(field, new int[]{1}));
                        if (ecLength == 0) {
                            ContinuationGuard.reportError("No error correction bytes");
                            return null;
                        }

                        int dataCount = totalLength - ecLength;
                        if (dataCount <= 0) {
                            ContinuationGuard.reportError("No data bytes provided");
                            return null;
                        }

                        // Build the Reed-Solomon generator polynomials up to the needed degree.
                        if (ecLength >= generators.size()) {
                            GenericGFPoly lastGenerator = (GenericGFPoly) generators.get(generators.size() - 1);
                            for (int degree = generators.size(); degree <= ecLength; degree++) {
                                int[] factor = new int[2];
                                factor[0] = 1;
                                factor[1] = field.expTable[degree - 1 + field.generatorBase];
                                if (factor[0] == 0) {
                                    int firstNonZero;
                                    for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {
                                    }

                                    if (firstNonZero == 2) {
                                        factor = new int[]{0};
                                    } else {
                                        int trimmedLength = 2 - firstNonZero;
                                        int[] trimmed = new int[trimmedLength];
                                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength);
                                        factor = trimmed;
                                    }
                                }

                                GenericGF lastField = lastGenerator.field;
                                if (!lastField.equals(field)) {
                                    ContinuationGuard.reportError("GenericGFPolys do not have same GenericGF field");
                                    return null;
                                }

                                if (!lastGenerator.isZero() && factor[0] != 0) {
                                    int[] aCoefficients = lastGenerator.coefficients;
                                    int aLength = aCoefficients.length;
                                    int bLength = factor.length;
                                    int[] product = new int[aLength + bLength - 1];
                                    for (int a = 0; a < aLength; a++) {
                                        int aCoefficient = aCoefficients[a];
                                        for (int b = 0; b < bLength; b++) {
                                            product[a + b] ^= lastField.multiply(aCoefficient, factor[b]);
                                        }
                                    }

                                    lastGenerator = new GenericGFPoly(lastField, product);
                                } else {
                                    lastGenerator = lastField.zero;
                                }

                                generators.add(lastGenerator);
                            }
                        }

                        GenericGFPoly generator = (GenericGFPoly) generators.get(ecLength);
                        int[] infoCoefficients = new int[dataCount];
                        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataCount);
                        if (dataCount == 0) {
                            NullChecks.unreachable();
                            return null;
                        }

                        // Leading zero coefficients are stripped so that the degree used in the
                        // division is correct. All-zero data becomes the zero polynomial.
                        if (dataCount > 1 && infoCoefficients[0] == 0) {
                            int firstNonZero;
                            for (firstNonZero = 1; firstNonZero < dataCount && infoCoefficients[firstNonZero] == 0; firstNonZero++) {
                            }

                            if (firstNonZero == dataCount) {
                                infoCoefficients = new int[]{0};
                            } else {
                                int trimmedLength = dataCount - firstNonZero;
                                int[] trimmed = new int[trimmedLength];
                                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                                infoCoefficients = trimmed;
                            }
                        }

                        if (ecLength < 0) {
                            NullChecks.unreachable();
                            return null;
                        }

                        int infoLength = infoCoefficients.length;
                        // Multiplying by x^ecLength appends ecLength zero coefficients.
                        // Multiplying by 1 leaves each value unchanged.
                        int[] shifted = new int[infoLength + ecLength];
                        for (int k = 0; k < infoLength; k++) {
                            shifted[k] = field.multiply(infoCoefficients[k], 1);
                        }

                        GenericGFPoly encodedPoly = new GenericGFPoly(field, shifted);
                        int[] generatorCoefficients = generator.coefficients;
                        GenericGFPoly polyZero = field.zero;
                        if (!field.equals(generator.field)) {
                            ContinuationGuard.reportError("GenericGFPolys do not have same GenericGF field");
                            return null;
                        }

                        if (generator.isZero()) {
                            ContinuationGuard.reportError("Divide by 0");
                            return null;
                        }

                        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generator.getDegree()];
                        if (leadingTerm == 0) {
                            throw new ArithmeticException();
                        }

                        // Computes the inverse of the generator's leading term from the log and
                        // exp tables, as alpha^(255 - log).
                        int inverseLeading = field.expTable[field.size - field.logTable[leadingTerm] - 1];
                        GenericGFPoly quotient = polyZero;
                        // Polynomial long division. Only the remainder is kept, and it becomes the
                        // EC codewords.
                        while (encodedPoly.getDegree() >= generator.getDegree() && !encodedPoly.isZero()) {
                            int degreeDifference = encodedPoly.getDegree() - generator.getDegree();
                            int[] remainderCoefficients = encodedPoly.coefficients;
                            int coefficientScaleFactor = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - encodedPoly.getDegree()], inverseLeading);
                            GenericGF aField = generator.field;
                            if (degreeDifference < 0) {
                                NullChecks.unreachable();
                                return null;
                            }

                            GenericGFPoly term;
                            if (coefficientScaleFactor == 0) {
                                term = aField.zero;
                            } else {
                                int size = generatorCoefficients.length;
                                int[] termCoefficients = new int[size + degreeDifference];
                                for (int k = 0; k < size; k++) {
                                    termCoefficients[k] = aField.multiply(generatorCoefficients[k], coefficientScaleFactor);
                                }

                                term = new GenericGFPoly(aField, termCoefficients);
                            }

                            GenericGFPoly monomial;
                            if (coefficientScaleFactor == 0) {
                                monomial = polyZero;
                            } else {
                                int[] monomialCoefficients = new int[degreeDifference + 1];
                                monomialCoefficients[0] = coefficientScaleFactor;
                                monomial = new GenericGFPoly(field, monomialCoefficients);
                            }

                            quotient = quotient.addOrSubtract(monomial);
                            encodedPoly = encodedPoly.addOrSubtract(term);
                        }

                        GenericGFPoly[] division = new GenericGFPoly[]{quotient, encodedPoly};
                        int[] ecCoefficients = division[1].coefficients;
                        // The remainder can have fewer coefficients than ecLength when its high
                        // terms are zero. Leading zeros are added so the EC bytes stay aligned.
                        // For example, with ecLength 10 and 9 coefficients, one 0 comes first.
                        int zeroesRequired = ecLength - ecCoefficients.length;
                        for (int k = 0; k < zeroesRequired; k++) {
                            toEncode[dataCount + k] = 0;
                        }

                        System.arraycopy(ecCoefficients, 0, toEncode, dataCount + zeroesRequired, ecCoefficients.length);
                        byte[] ecBytesHere = new byte[ecLength];
                        for (int k = 0; k < ecLength; k++) {
                            ecBytesHere[k] = (byte) toEncode[dataLength + k];
                        }

                        blocks.add(new InterleaveBlock(dataBytesHere, ecBytesHere));
                        maxDataBytes = Math.max(maxDataBytes, dataLength);
                        maxECBytes = Math.max(maxECBytes, ecLength);
                        dataBytesOffset += dataLengthWrapper[0];
                        blockId++;
                    }

                    if (dataBytes != dataBytesOffset) {
                        throw new WriterException("Data bytes does not match offset");
                    }

                    // Interleaving takes byte k of every block in turn, then does the same for the
                    // EC bytes. Shorter group-1 blocks are skipped at their missing last index. In
                    // 5-Q, data byte 15 comes only from the two group-2 blocks.
                    BitArray interleaved = new BitArray();
                    for (int k = 0; k < maxDataBytes; k++) {
                        for (InterleaveBlock block : (ArrayList<InterleaveBlock>) blocks) {
                            byte[] blockData = block.data;
                            if (k < blockData.length) {
                                interleaved.appendBits(blockData[k], 8);
                            }
                        }
                    }

                    for (int k = 0; k < maxECBytes; k++) {
                        for (InterleaveBlock block : (ArrayList<InterleaveBlock>) blocks) {
                            byte[] blockEc = block.ecBytes;
                            if (k < blockEc.length) {
                                interleaved.appendBits(blockEc[k], 8);
                            }
                        }
                    }

                    if (totalCodewords != interleaved.getSizeInBytes()) {
                        throw new WriterException(MessageFormatter.labeled("Interleaving error: ", totalCodewords, " and ").append(interleaved.getSizeInBytes()).append(" differ.").toString());
                    }

                    // The matrix side is 4 * version + 17 modules. For example, version 2 gives
                    // 25.
                    int dimension = version.versionNumber * 4 + 17;
                    ByteMatrix matrix = new ByteMatrix(dimension, dimension, 1);
                    int matrixHeight = matrix.height;
                    int rawMatrixWidth = matrix.width;
                    int maskPattern;
                    if (hints.containsKey(EncodeHintType.QR_MASK_PATTERN)) {
                        maskPattern = Integer.parseInt(hints.get(EncodeHintType.QR_MASK_PATTERN).toString());
                        // An out-of-range mask hint is treated as absent, and the mask is then
                        // chosen automatically.
                        if (!(maskPattern >= 0 && maskPattern < 8)) {
                            maskPattern = -1;
                        }
                    } else {
                        maskPattern = -1;
                    }

                    // Pick the mask pattern with the lowest penalty score.
                    if (maskPattern == -1) {
                        int minPenalty = Integer.MAX_VALUE;
                        for (int candidate = 0; candidate < 8; candidate++) {
                            MatrixUtil.buildMatrix(interleaved, ecLevel, version, candidate, matrix);
                            int horizontalRuns = ArrayUtils.countRuns(matrix, true);
                            int rowPenalty = ArrayUtils.countRuns(matrix, false) + horizontalRuns;
                            byte[][] cells = (byte[][]) matrix.bytes;
                            int blockCount = 0;
                            for (int y = 0; y < matrixHeight - 1; y++) {
                                byte[] row = cells[y];
                                int next;
                                for (int x = 0; x < rawMatrixWidth - 1; x = next) {
                                    byte value = row[x];
                                    next = x + 1;
                                    if (value == row[next]) {
                                        byte[] below = cells[y + 1];
                                        if (value == below[x] && value == below[next]) {
                                            blockCount++;
                                        }
                                    }
                                }
                            }

                            int blockPenalty = blockCount * 3 + rowPenalty;
                            int finderCount = 0;
                            for (int y = 0; y < matrixHeight; y++) {
                                for (int x = 0; x < rawMatrixWidth; x++) {
                                    byte[] row = cells[y];
                                    if (x + 6 < rawMatrixWidth && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1
                                            && row[x + 3] == 1 && row[x + 4] == 1 && row[x + 5] == 0
                                            && row[x + 6] == 1) {
                                        boolean whiteBefore = false;
                                        int from = x - 4;
                                        if (from >= 0 && row.length >= x) {
                                            whiteBefore = true;
                                            for (int k = from; k < x; k++) {
                                                if (row[k] == 1) {
                                                    whiteBefore = false;
                                                    break;
                                                }
                                            }
                                        }

                                        if (whiteBefore) {
                                            finderCount++;
                                        } else {
                                            boolean whiteAfter = false;
                                            int afterFrom = x + 7;
                                            int afterTo = x + 11;
                                            if (afterFrom >= 0 && row.length >= afterTo) {
                                                whiteAfter = true;
                                                for (int k = afterFrom; k < afterTo; k++) {
                                                    if (row[k] == 1) {
                                                        whiteAfter = false;
                                                        break;
                                                    }
                                                }
                                            }

                                            if (whiteAfter) {
                                                finderCount++;
                                            }
                                        }
                                    }

                                    if (y + 6 < matrixHeight && cells[y][x] == 1 && cells[y + 1][x] == 0
                                            && cells[y + 2][x] == 1 && cells[y + 3][x] == 1
                                            && cells[y + 4][x] == 1 && cells[y + 5][x] == 0
                                            && cells[y + 6][x] == 1) {
                                        boolean whiteAbove = false;
                                        int from = y - 4;
                                        if (from >= 0 && cells.length >= y) {
                                            whiteAbove = true;
                                            for (int k = from; k < y; k++) {
                                                if (cells[k][x] == 1) {
                                                    whiteAbove = false;
                                                    break;
                                                }
                                            }
                                        }

                                        if (whiteAbove) {
                                            finderCount++;
                                        } else {
                                            boolean whiteBelow = false;
                                            int belowFrom = y + 7;
                                            int belowTo = y + 11;
                                            if (belowFrom >= 0 && cells.length >= belowTo) {
                                                whiteBelow = true;
                                                for (int k = belowFrom; k < belowTo; k++) {
                                                    if (cells[k][x] == 1) {
                                                        whiteBelow = false;
                                                        break;
                                                    }
                                                }
                                            }

                                            if (whiteBelow) {
                                                finderCount++;
                                            }
                                        }
                                    }
                                }
                            }

                            int finderPenalty = finderCount * 40 + blockPenalty;
                            int darkCells = 0;
                            for (int y = 0; y < matrixHeight; y++) {
                                byte[] row = cells[y];
                                for (int x = 0; x < rawMatrixWidth; x++) {
                                    if (row[x] == 1) {
                                        darkCells++;
                                    }
                                }
                            }

                            int totalCells = matrixHeight * rawMatrixWidth;
                            // This is the dark-module balance penalty: 10 points for each whole 5%
                            // step away from half dark. Example: 625 cells with 350 dark gives
                            // |700 - 625| * 10 / 625 = 1, so the penalty is 10.
                            int penalty = Math.abs(darkCells * 2 - totalCells) * 10 / totalCells * 10 + finderPenalty;
                            if (penalty < minPenalty) {
                                minPenalty = penalty;
                                maskPattern = candidate;
                            }
                        }
                    }

                    // Rebuilds the matrix with the chosen mask, replacing whatever the last
                    // candidate left in it.
                    MatrixUtil.buildMatrix(interleaved, ecLevel, version, maskPattern, matrix);
                    // With a margin of 0 no quiet zone is added before scaling. Example for
                    // version 2 (25 modules): ratio = 220 / 25 = 8, and each side gets (220 - 200)
                    // / 2 = 10 pixels of padding.
                    int quietZone = margin * 2;
                    int paddedWidth = rawMatrixWidth + quietZone;
                    int paddedHeight = quietZone + matrixHeight;
                    // The output is at least 220 pixels on each side. Only its top-left 220x220
                    // pixels are copied into the bitmap below.
                    int outputWidth = Math.max(220, paddedWidth);
                    int outputHeight = Math.max(220, paddedHeight);
                    int resolutionRatio = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
                    int leftPadding = (outputWidth - rawMatrixWidth * resolutionRatio) / 2;
                    int topPadding = (outputHeight - matrixHeight * resolutionRatio) / 2;
                    if (outputWidth < 1 || outputHeight < 1) {
                        ContinuationGuard.reportError("Both dimensions must be greater than 0");
                        return null;
                    }

                    // Rows are bit-packed with 32 pixels per int. For example, a width of 220
                    // needs 7 ints per row.
                    int rowSize = (outputWidth + 31) / 32;
                    int[] output = new int[rowSize * outputHeight];
                    int outputY = topPadding;
                    for (int inputY = 0; inputY < matrixHeight; inputY++) {
                        int outputX = leftPadding;
                        for (int inputX = 0; inputX < rawMatrixWidth; inputX++) {
                            if (matrix.get(inputX, inputY) == 1) {
                                if (outputY < 0 || outputX < 0) {
                                    ContinuationGuard.reportError("Left and top must be nonnegative");
                                    return null;
                                }

                                if (resolutionRatio < 1) {
                                    ContinuationGuard.reportError("Height and width must be at least 1");
                                    return null;
                                }

                                int right = outputX + resolutionRatio;
                                int bottom = outputY + resolutionRatio;
                                if (bottom > outputHeight || right > outputWidth) {
                                    ContinuationGuard.reportError("The region must fit inside the matrix");
                                    return null;
                                }

                                for (int py = outputY; py < bottom; py++) {
                                    int offset = py * rowSize;
                                    for (int px = outputX; px < right; px++) {
                                        // Pixel px is stored in bit (px & 31) of word px / 32.
                                        output[px / 32 + offset] |= 1 << (px & 0x1f);
                                    }
                                }
                            }

                            outputX += resolutionRatio;
                        }

                        outputY += resolutionRatio;
                    }

                    Bitmap bmp = Bitmap.createBitmap(220, 220, Bitmap.Config.RGB_565);
                    for (int x = 0; x < 220; x++) {
                        for (int y = 0; y < 220; y++) {
                            // A set bit becomes opaque black (0xFF000000); an unset bit becomes
                            // white (-1).
                            bmp.setPixel(x, y, (output[x / 32 + y * rowSize] >>> (x & 0x1f) & 1) != 0 ? -16777216 : -1);
                        }
                    }

                    return bmp;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, so checked exceptions such as WriterException reach the caller
            // without being wrapped.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException, so the compiler accepts throwing any Throwable. The
     * method never returns; the throw at the call site only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
