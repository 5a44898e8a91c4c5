/*
 * Holds process-wide static state that playback, caching and recovery code share across threads
 * through atomics, volatile fields, conflated channels and state flows. A new playlist enters
 * through updatePlaylist, which drops a list equal to currentPlaylist, stores it, offers it on the
 * lazily created playlist channel and launches IO work. The restart helpers enforce cooldowns,
 * clear currentPlaylist, record time and reason in shared preferences and set restartRequested.
 * One lazily built SimpleCache and its CacheDataSource.Factory serve media reads until
 * releaseCache drops both. appContext must be set before filesDir is called; the restart helpers
 * skip their preference writes while it is null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.StatFs;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.zenvitix.infoboard.model.DeviceSettings;
import com.zenvitix.infoboard.model.Media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide state: playlist, media cache, device settings and WebView restart requests.
 */
public final class AppRepository {

    // Rebuild channel (for WebView recovery)
    public static Channel rebuildChannel;

    // Playlist state
    public static volatile List currentPlaylist;
    /**
     * Created lazily and replaced when closed by getPlaylistChannel; read it through that getter
     * rather than this field, which may still be null.
     */
    public static Channel playlistChannel;

    // Media cache & ExoPlayer download cache
    public static Context appContext;

    // Single source of truth: SimpleCache + CacheDataSource.Factory (lazy + synchronized)
    public static SimpleCache simpleCache;
    public static CacheDataSource.Factory cacheDataSourceFactory;

    // Storage pressure: true while free space is below 200MB
    public static volatile boolean lowStorage;

    // Last time the "rebuild skipped" message was logged
    public static long lastRebuildSkipLogTime;

    /**
     * Singleton whose monitor the synchronized getters and releaseCache lock, so cache and channel
     * creation through those methods does not race even though the guarded fields are static.
     */
    public static final AppRepository instance = new AppRepository();

    /**
     * Of these, lastWatchdogRestart, lastRecoveryRestart and lastRebuildTime act as cooldown
     * anchors in milliseconds; their 0 start makes the first check's elapsed time equal the
     * current clock, so that first check passes.
     */
    public static final AtomicLong lastFlipTime = new AtomicLong(0L);
    public static final AtomicLong lastKeepAliveTime = new AtomicLong(0L);
    public static final AtomicLong lastWatchdogRestart = new AtomicLong(0L);
    public static final AtomicLong lastViewVisibleTime = new AtomicLong(0L);
    public static final AtomicLong lastForegroundTime = new AtomicLong(0L);
    public static final AtomicLong lastBackgroundRecoveryTime = new AtomicLong(0L);
    public static final AtomicLong pageStartTime = new AtomicLong(0L);
    public static final AtomicLong lastHardRebuildTime = new AtomicLong(0L);
    public static final AtomicLong pageDurationSeconds = new AtomicLong(0L);
    public static final AtomicLong lastRebuildTime = new AtomicLong(0L);
    public static final AtomicLong lastRecoveryRestart = new AtomicLong(0L);
    public static final AtomicLong networkFailures = new AtomicLong(0L);
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicReference lastError = new AtomicReference<>(null);

    // Playback deadline + stall tracking
    public static final AtomicLong playbackDeadline = new AtomicLong(0L);
    /**
     * 0 in stallStartTime means no stall is running; shouldRebuildWebView then uses
     * stallAccumulated alone, otherwise it adds the open stall's elapsed time.
     */
    public static final AtomicLong stallStartTime = new AtomicLong(0L);
    public static final AtomicLong stallAccumulated = new AtomicLong(0L);

    /**
     * Set to true by both restart helpers and exposed read-only as restartRequestedFlow; being a
     * state flow, a repeated true is not emitted again to collectors.
     */
    public static final MutableStateFlow restartRequested = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow restartRequestedFlow = FlowKt.asStateFlow(restartRequested);
    public static final MutableStateFlow restartCounter = StateFlowKt.MutableStateFlow(0);
    public static final StateFlow<Integer> restartCounterFlow = FlowKt.asStateFlow(restartCounter);
    /**
     * Bumped once per requestRebuild call, so collectors see a new value even when the conflated
     * rebuild channel merges several signals into one.
     */
    public static final MutableStateFlow rebuildCounter = StateFlowKt.MutableStateFlow(0);

    /**
     * Identity fields that readDeviceSettings parses directly; mergeSettings never copies them
     * between JSON objects.
     */
    public static final Set reservedSettingKeys = ArraysKt.toSet(new String[]{"id", "name", "api_version", "device_key", "last_updated", "logging_enabled"});
    /**
     * Keys mergeSettings skips as well, so an error field from a source object never lands in the
     * merged settings.
     */
    public static final Set ignoredKeys = SetsKt.setOf("error");

    /**
     * Atomic file write: write to .tmp, fsync, rename over target.
     */
    public static final void atomicWrite(File file, String content) throws IOException {
        // A file with no parent path, such as a bare name, is not written at all and no error is
        // raised.
        File parent = file.getParentFile();
        if (parent == null) {
            return;
        }
        // The temp file sits beside the target so the later rename stays within one directory; an
        // existing .tmp from an earlier failed write is truncated when opened.
        File tmp = new File(parent, file.getName() + ".tmp");

        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            byte[] bytes = content.getBytes(Charsets.UTF_8);
            fos.write(bytes);
            // Syncing before the rename puts the data on storage before the target name points at
            // it.
            fos.getFD().sync();
        }

        // Commit attempts run in this order: rename, atomic move, plain replacing move. If all
        // fail, the temp file is removed and the failure is logged and thrown.
        if (!tmp.renameTo(file)) {
            try {
                Files.move(
                        tmp.toPath(),
                        file.toPath(),
                        StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE
                );
            } catch (Exception ex) {
                try {
                    Files.move(
                            tmp.toPath(),
                            file.toPath(),
                            StandardCopyOption.REPLACE_EXISTING
                    );
                } catch (Exception ex2) {
                    try {
                        // Removing the temp file keeps a stale .tmp from lingering; its own
                        // failure is ignored so the commit error is what reaches the caller.
                        tmp.delete();
                    } catch (Exception ignored) { }
                    AppLogger.log("ERROR: ".concat("atomicWrite: failed to commit " + file.getName() + " (disk full, permission, or FS error)"));
                    // The last move's exception becomes the cause; the earlier rename and
                    // atomic-move failures are not reported.
                    throw new IOException("atomicWrite: failed to commit " + file.getName(), ex2);
                }
            }
        }
    }

    /**
     * Accepts text only when it parses as a JSON object whose device_key is present and not blank;
     * blank input, malformed JSON and a missing key all give false.
     */
    public static final boolean isValidDeviceSettings(String jsonString) {
        if (StringsKt.isBlank(jsonString)) return false;
        try {
            JSONObject jSONObject = new JSONObject(jsonString);
            // A missing key yields an empty string from optString, which the blank check below
            // rejects.
            String string = jSONObject.optString("device_key");
            if (string == null) return false;
            if (StringsKt.isBlank(string)) return false;
            return true;
        }
        catch (Exception exception) {
            return false;
        }
    }

    /**
     * Merges into the first object: every non-reserved, non-ignored key of the second overwrites,
     * then the third only fills keys still absent. Example: target {}, second {a:1, id:5}, third
     * {a:2, b:3} gives {a:1, b:3}, since id is reserved and the third's a loses to the second's.
     * Either source may be null and is then skipped.
     */
    public static final void mergeSettings(JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) throws JSONException {
        if (jSONObject2 != null) {
            Iterator iterator = jSONObject2.keys();
            while (iterator.hasNext()) {
                String string = (String)iterator.next();
                if (reservedSettingKeys.contains(string)) continue;
                if (ignoredKeys.contains(string)) continue;
                // Overwrites any value the target already held for this key, including one present
                // before the call.
                jSONObject.put(string, jSONObject2.get(string));
            }
        }
        if (jSONObject3 != null) {
            Iterator iterator = jSONObject3.keys();
            while (iterator.hasNext()) {
                String string = (String)iterator.next();
                if (reservedSettingKeys.contains(string)) continue;
                if (ignoredKeys.contains(string)) continue;
                // Existing keys, whether present beforehand or copied from the second source, win
                // over the third source.
                if (jSONObject.has(string)) continue;
                jSONObject.put(string, jSONObject3.get(string));
            }
        }
    }

    /**
     * Read DeviceSettings from a local JSON file.
     * @return parsed settings, or null on any error, missing or empty file.
     */
    public static final DeviceSettings readDeviceSettings(File file) {
        if (!file.exists()) {
            return null;
        }
        // An existing but zero-length file is treated like a missing one and gives null without
        // logging.
        if (file.length() != 0) {
            try {
                String string = FilesKt.readText(file, Charsets.UTF_8);
                JSONObject jSONObject = new JSONObject(string);
                // Absent fields fall back to 0 or empty strings rather than failing, so a file
                // holding only {} yields settings with id 0 and an empty device_key; only
                // unreadable text or invalid JSON reaches the catch.
                return new DeviceSettings(jSONObject.optInt("id", 0), Objects.requireNonNull(jSONObject.optString("name", "")), Objects.requireNonNull(jSONObject.optString("api_version", "")), Objects.requireNonNull(jSONObject.optString("device_key", "")), Objects.requireNonNull(jSONObject.optString("last_updated", "")), jSONObject.optInt("logging_enabled", 0), null);
            }
            catch (Exception exception) {
                AppLogger.log("ERROR: ".concat("readDeviceSettingsFromFile(" + file.getName() + ") error: " + exception.getMessage()));
                return null;
            }
        }
        return null;
    }

    /**
     * Cache key for http(s) URIs: host plus path; any other URI as a whole.
     */
    public static String uriCacheKey(Uri uri) {
        // The scheme is compared lowercased, so HTTPS and https give the same kind of key; a null
        // scheme goes straight to the whole-string fallback.
        String scheme = uri.getScheme();
        String lowerScheme;
        if (scheme != null) {
            lowerScheme = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerScheme = null;
        }
        if (Intrinsics.areEqual(lowerScheme, "http") || Intrinsics.areEqual(lowerScheme, "https")) {
            String host = uri.getHost();
            String path = "";
            if (host == null) {
                host = "";
            }
            // The encoded path is preferred so percent escapes stay as written; the decoded path
            // is used only when the encoded one is null or empty.
            String encodedPath = uri.getEncodedPath();
            if (encodedPath != null && encodedPath.length() > 0) {
                path = encodedPath;
            } else {
                String decodedPath = uri.getPath();
                if (decodedPath != null) {
                    path = decodedPath;
                }
            }
            // Query and fragment are dropped, so two URIs differing only in their query share one
            // key: host h with path /v.mp4 gives h/v.mp4. With an empty host or path the full
            // string is used.
            if (host.length() > 0 && path.length() > 0) {
                return host.concat(path);
            }
        }
        return uri.toString();
    }

    /**
     * Cache key for a media item: its trimmed S3 key, else a key derived from its path.
     */
    public static String mediaCacheKey(Media media) {
        // A blank or null S3 key counts as absent; whitespace around a real key is trimmed so
        // padded copies map to one entry.
        String s3key = media.getS3key();
        String key;
        if (s3key != null) {
            key = StringsKt.trim(s3key).toString();
        } else {
            key = null;
        }
        if (key == null) {
            key = "";
        }
        if (key.length() > 0) {
            return key;
        }
        String path = media.getPath();
        // If parsing or key building throws, the raw path is returned unchanged as the key.
        try {
            Uri uri = Uri.parse(path);
            path = uriCacheKey(uri);
        } catch (Exception e) {}
        return path;
    }

    public static void extendDeadline() {
        // The candidate deadline is now plus 12000 ms; DeadlineExtender decides how it combines
        // with the stored value inside updateAndGet, which may apply it more than once under
        // contention.
        long deadline = System.currentTimeMillis() + 12000L;
        playbackDeadline.updateAndGet(new DeadlineExtender(deadline));
    }

    public static File filesDir() {
        // Throws a NullPointerException if called before appContext is set.
        return appContext.getFilesDir();
    }

    /**
     * Puts the playlist of the categories answer last stored (Guzel_2_MediaInformation.json) on
     * the playlist channel, so the last known playlist plays from the start; nothing when none is
     * stored.
     */
    public static void refreshMediaList(Context context) {
        try {
            // Because updatePlaylist drops a list equal to currentPlaylist, this delivers nothing
            // unless a restart has cleared currentPlaylist or the stored list differs; failures
            // are logged and swallowed.
            List list = CategoryParser.stored(context);
            if (list != null) instance.updatePlaylist(list);
        } catch (Exception e) {
            AppLogger.log("ERROR: ".concat("refreshMediaList error: " + e.getMessage()));
        }
    }

    public static Object runDeviceStorageTask(Continuation continuation) {
        // Suspends the caller while DeviceStorageTask runs on the IO dispatcher and returns its
        // result or the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new DeviceStorageTask(2, null, 1), continuation);
    }

    public static void checkStoragePressure(Context context) {
        // Measures the partition holding the app's files directory, which is also where the
        // ExoPlayer cache directory is placed.
        long availableBytes = new StatFs(context.getApplicationContext().getFilesDir().getPath()).getAvailableBytes();
        long availableMb = availableBytes / 1048576L;
        // 209715200 bytes is 200 × 1048576, so this flag and the integer megabyte test below
        // agree: 199.9 MB free gives availableMb 199, sets lowStorage and logs. The flag clears on
        // the next call that finds 200 MB or more.
        lowStorage = availableBytes < 209715200L;
        if (availableMb < 200L) {
            AppLogger.log("[StoragePressure] Warning: free storage " + availableMb
                    + "MB (below 200MB); pausing image/video *preload* until space recovers (on-air ExoPlayer still caches when online)");
        }
    }

    public static void requestWebViewRecoveryRestart() {
        long currentTimeMillis = System.currentTimeMillis();
        // 300000 ms is five minutes; inside that window the request is only logged and nothing is
        // recorded.
        if (currentTimeMillis - lastRecoveryRestart.get() < 300000L) {
            AppLogger.log("ERROR: ".concat("WebView recovery restart skipped: cooldown (5 min)."));
            return;
        }
        lastRecoveryRestart.set(currentTimeMillis);
        // Also stamping the watchdog time means requestWatchdogRestart refuses for the next ten
        // minutes after a recovery restart.
        lastWatchdogRestart.set(currentTimeMillis);
        SharedPreferences sharedPreferences;
        if (appContext != null) {
            sharedPreferences = appContext.getSharedPreferences("watchdog_prefs", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("last_rebirth_ts", currentTimeMillis);
                editor.putString("last_restart_reason", "webview_recovery");
                // apply writes asynchronously; later reads in this process see the values at once,
                // while the disk write happens afterwards.
                editor.apply();
            }
        }
        // Clearing the remembered playlist lets the next updatePlaylist with the same list pass
        // the duplicate check and be delivered again.
        currentPlaylist = null;
        restartRequested.setValue(Boolean.TRUE);
    }

    public static boolean requestWatchdogRestart(String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        // 600000 ms is ten minutes; a refused request returns false without logging, so callers
        // must act on that result themselves.
        if (currentTimeMillis - lastWatchdogRestart.get() < 600000L) {
            return false;
        }
        // Unlike the recovery path, this leaves lastRecoveryRestart alone, so a recovery restart
        // may follow a watchdog restart at once.
        lastWatchdogRestart.set(currentTimeMillis);
        SharedPreferences sharedPreferences;
        if (appContext != null) {
            sharedPreferences = appContext.getSharedPreferences("watchdog_prefs", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("last_rebirth_ts", currentTimeMillis);
                editor.putString("last_restart_reason", reason);
                editor.apply();
            }
        }
        currentPlaylist = null;
        restartRequested.setValue(Boolean.TRUE);
        return true;
    }

    /**
     * A scheduled rebuild is due once 3h have passed since the last one and at least 1h
     * has accumulated on the stall clock.
     */
    public static boolean shouldRebuildWebView() {
        long currentTimeMillis = System.currentTimeMillis();
        long sinceRebuild = currentTimeMillis - lastRebuildTime.get();
        // Below 30 minutes since the last rebuild the answer is false; the skip is logged at most
        // once per 15 minutes, and the skip timestamp moves whenever that window has elapsed, even
        // with debug logging off.
        if (sinceRebuild < 1800000L) {
            if (currentTimeMillis - lastRebuildSkipLogTime >= 900000L) {
                if (BuildConfig.DEBUG_LOG) {
                    AppLogger.log("WebView scheduled rebuild skipped: interval since last rebuild < 30 min.");
                }
                lastRebuildSkipLogTime = currentTimeMillis;
                return false;
            }
        } else if (sinceRebuild >= 10800000L) {
            long stallStart = stallStartTime.get();
            long accumulated = stallAccumulated.get();
            // Between 30 minutes and 3 hours the answer is always false. From 3 hours on, the
            // running stall counts too: accumulated 40 min plus a stall open 25 min gives 65 min,
            // over the 3600000 ms hour, so true.
            if ((stallStart != 0L ? accumulated + (currentTimeMillis - stallStart) : accumulated) >= 3600000L) {
                return true;
            }
        }
        return false;
    }

    public static Object saveDeviceSettings(DeviceSettings settings, JSONObject raw, Continuation continuation) {
        // Runs CacheHealthTask with the settings and raw JSON on the IO dispatcher; the suspension
        // marker is passed up unchanged so the coroutine machinery can resume the caller later,
        // otherwise Unit is returned.
        Object object = BuildersKt.withContext(Dispatchers.getIO(), new CacheHealthTask(settings, raw, null, 0), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    public static Object sendEvent(String deviceKey, Continuation continuation) {
        // Same suspend pattern as saveDeviceSettings, running StringTask with the device key on
        // the IO dispatcher.
        Object object = BuildersKt.withContext(Dispatchers.getIO(), new StringTask(deviceKey, 1, null), continuation);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the factory once on the shared SimpleCache and reuses it until releaseCache clears
     * it; calling getSimpleCache here is fine because both lock the same instance and Java
     * monitors are reentrant.
     */
    public final synchronized CacheDataSource.Factory getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            SimpleCache cache = getSimpleCache(context);
            // Every upstream HTTP transfer is reported to BandwidthMeter.sink.
            DefaultHttpDataSource.Factory upstreamFactory = new DefaultHttpDataSource.Factory().setTransferListener(BandwidthMeter.sink);
            // With FLAG_IGNORE_CACHE_ON_ERROR, after a cache-related error later reads go straight
            // upstream instead of through the cache.
            cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstreamFactory).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return cacheDataSourceFactory;
    }

    public final synchronized Channel getPlaylistChannel() {
        Channel channel = playlistChannel;
        // A closed channel cannot be sent to again, so it is replaced on demand; an open one is
        // returned as is.
        if (channel != null && !channel.isClosedForSend()) {
            return channel;
        }
        // Conflated: a slow collector only sees the newest playlist, and offer neither waits nor
        // fails while the channel is open.
        return playlistChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
    }

    public final synchronized SimpleCache getSimpleCache(Context context) {
        // Only one SimpleCache may be open on a directory in a process, so it is built once here
        // and must go through releaseCache before a new one is made.
        if (simpleCache == null) {
            Context applicationContext = context.getApplicationContext();
            // The budget is initialised first because the evictor cap read below comes from it.
            CacheBudget.INSTANCE.initialize(applicationContext);
            File databasePath = applicationContext.getDatabasePath("exoplayer_internal.db");
            AppLogger.log("[CacheInit] ExoPlayer DB exists=" + databasePath.exists() + " size="
                    + (databasePath.exists() ? databasePath.length() : 0L) + "bytes");
            StandaloneDatabaseProvider provider = new StandaloneDatabaseProvider(applicationContext);
            // A cache left in the system cache directory is deleted; failures are logged and do
            // not stop the new cache being built.
            File oldCacheDir = new File(applicationContext.getCacheDir(), "exo_cache");
            if (oldCacheDir.exists()) {
                try {
                    FilesKt.deleteRecursively(oldCacheDir);
                    AppLogger.log("[CacheInit] Migrated: deleted old exo_cache from cacheDir");
                } catch (Exception e) {
                    AppLogger.log("ERROR: ".concat("[CacheInit] Failed to delete old exo_cache: " + e.getMessage()));
                }
            }
            // Kept under files rather than the system cache directory, which the system may clear
            // when storage runs low.
            File cacheDir = new File(applicationContext.getFilesDir(), "exo_video_cache");
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(CacheBudget.evictorCapBytes);
            String diskState;
            if (cacheDir.exists()) {
                // Sizes only direct entries; listFiles returns null on an I/O error, which counts
                // as zero files.
                File[] files = cacheDir.listFiles();
                long totalBytes = 0L;
                if (files != null) {
                    for (File cachedFile : files) {
                        totalBytes += cachedFile.length();
                    }
                }
                diskState = (files != null ? files.length : 0) + " files, " + totalBytes / 1048576L + "MB";
            } else {
                diskState = "directory does not exist";
            }
            AppLogger.log("[CacheInit] Pre-constructor disk state: " + diskState);
            // The constructor loads the existing index, so entries from the previous session are
            // available from here on.
            simpleCache = new SimpleCache(cacheDir, evictor, provider);
            Set<String> keys = simpleCache.getKeys();
            long retainedBytes = 0L;
            for (String key : keys) {
                long cachedBytes = 0L;
                try {
                    // Length -1 asks for all cached bytes from position 0; a key that fails counts
                    // as 0 so the total still logs.
                    cachedBytes = simpleCache.getCachedBytes(key, 0L, -1L);
                } catch (Exception e) {}
                retainedBytes += cachedBytes;
            }
            AppLogger.log("[CacheInit] Indexed cache: " + keys.size() + " keys, " + retainedBytes / 1048576L
                    + "MB retained from previous session");
            AppLogger.log("EVENT: "
                    .concat("[CacheInit] SimpleCache created with evictor cap=" + CacheBudget.evictorCapBytes / 1048576L + "MB at " + cacheDir));
        }
        return simpleCache;
    }

    public final synchronized Channel getRebuildChannel() {
        Channel channel = rebuildChannel;
        // Same lazy replacement as the playlist channel: a missing or closed channel gets a new
        // conflated one.
        if (channel == null || channel.isClosedForSend()) {
            rebuildChannel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
        }
        return rebuildChannel;
    }

    public final synchronized void releaseCache() {
        try {
            SimpleCache cache = simpleCache;
            if (cache != null) {
                cache.release();
            }
        } catch (Exception e) {}
        // Fields are cleared even if release threw, so the next getter rebuilds both the cache and
        // the factory on top of it.
        simpleCache = null;
        cacheDataSourceFactory = null;
    }

    public final void requestRebuild() {
        MutableStateFlow counter = rebuildCounter;
        // The counter goes up before the signal, so a collector woken by the channel already sees
        // the new value.
        Integer next = ((Number) counter.getValue()).intValue() + 1;
        counter.setValue(next);
        // Several requests before a collector runs merge into one pending Unit on the conflated
        // channel.
        getRebuildChannel().offer(Unit.INSTANCE);
    }

    public final void updatePlaylist(List list) {
        GlobalScope scope = GlobalScope.INSTANCE;
        // Duplicates are found by list equality, so a new list object with equal items is still
        // ignored and currentPlaylist is left unchanged.
        if (Intrinsics.areEqual(currentPlaylist, list)) {
            String message = "AppRepository: Ignoring duplicate playlist push (" + list.size() + " items)";
            if (BuildConfig.DEBUG_LOG) AppLogger.log(message);
            return;
        }
        // Stored before offering so readers of currentPlaylist and collectors of the channel agree
        // on the newest list.
        currentPlaylist = list;
        getPlaylistChannel().offer(list);

        // PlaylistBlock runs on GlobalScope, so it is not cancelled with the caller and outlives
        // the calling component.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistBlock(list, null, 0));

        if (!list.isEmpty()) {
            for (Object item : list) {
                // One image anywhere ends the method here, skipping the storage task: [video,
                // image] returns early, while a list of only non-images, or an empty list, reaches
                // the launch below.
                if (((Media) item).isImageFile()) return;
            }
        }

        // Also launched on GlobalScope without keeping the job.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeviceStorageTask(2, null, 3));
    }

}
