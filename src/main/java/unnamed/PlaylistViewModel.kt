/*
 * Takes a device from registration to playlist display and keeps both in step with the server. At
 * start, init reads the stored settings. Without a device key it publishes Unregistered, makes a
 * pairing code and repeats a handshake every 5 s until the server returns a key. With a key it
 * applies the playlist, fetches settings with growing retry delays and then starts polling. Every
 * playlist sync goes through applyPlaylistSafely, whose mutex lets one run at a time. An
 * ApiErrorResult from a settings fetch wipes storage and returns to registration. The handshake,
 * polling and status jobs are each cancelled before a new one replaces them.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitix.infoboard.model.AppState
import com.zenvitix.infoboard.model.DeviceSettings
import com.zenvitix.infoboard.model.Media
import com.zenvitix.infoboard.network.ZenviTixApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.security.SecureRandom
import kotlin.math.max
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlin.random.Random

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One class's row for the percent split: pct is the floor of duration*100/total, and rest is
     * the remainder that decides who gets the leftover points.
     */
    private class Share(val key: String, val pct: Int, val rest: Long)

    @Volatile private var lastPollTime: Long = 0L
    /**
     * Held for the whole of a playlist sync; applyPlaylistSafely uses tryLock, so a second caller
     * skips instead of waiting.
     */
    private val applyMutex = kotlinx.coroutines.sync.Mutex()
    private val _state = MutableStateFlow<AppState>(AppState.Loading)
    val state: StateFlow<AppState> = _state.asStateFlow()

    /** The same state, writable, for the playlist pieces that set it. */
    @JvmField
    val mutableState: MutableStateFlow<AppState> = _state

    @JvmField
    val context: Context = application

    /** The pairing code the registration screen shows. */
    private val _pairingCode = MutableStateFlow<String?>(null)
    val pairingCode: StateFlow<String?> = _pairingCode.asStateFlow()

    /** The settings status text ("Content updated", "Synced ✓", ...); null hides it. */
    private val _status = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = _status.asStateFlow()

    private val _settings = MutableStateFlow<SettingsResult?>(null)
    val settings: StateFlow<SettingsResult?> = _settings.asStateFlow()

    /**
     * Counts failed handshake attempts since the last restartSync; it rises by one about every 5 s
     * while the device waits to be paired.
     */
    private val _syncStep = MutableStateFlow(0)
    val syncStep: StateFlow<Int> = _syncStep.asStateFlow()

    private val _playlist = MutableStateFlow<List<Media>?>(null)
    val playlist: StateFlow<List<Media>?> = _playlist.asStateFlow()

    /**
     * Each job is cancelled before it is replaced, so at most one handshake loop, one polling loop
     * and one status timer run from these fields.
     */
    private var syncJob: kotlinx.coroutines.Job? = null
    private var pollingJob: kotlinx.coroutines.Job? = null
    private var statusJob: kotlinx.coroutines.Job? = null

    /** Logs a per-class breakdown of the playlist with count, total duration and percent. */
    fun logPlaylistBreakdown(list: List<Media>, source: String) {
        if (list.isEmpty()) {
            AppLogger.log("EVENT: [PLAYLIST] source=$source total=0")
            return
        }

        val countBy = linkedMapOf<String, Int>()
        val durationBy = linkedMapOf<String, Long>()
        for (item in list) {
            val cls = classify(item)
            countBy[cls] = (countBy[cls] ?: 0) + 1

            // Each entry counts at least 5 s, and videos count at most 300 s. For example, timing
            // 0 gives 5 and a video with timing 900 gives 300.
            val duration = max(item.timing, 5).toLong().let { secs ->
                if (item.isVideo) min(secs, 300L) else secs
            }
            durationBy[cls] = (durationBy[cls] ?: 0L) + duration
        }

        val knownClasses = listOf(
            "Image", "Video", "YouTube", "GoogleSlides", "GoogleDocs", "GoogleSheets",
            "OneDrive", "Dropbox", "Canva", "PowerBI", "LookerStudio", "Vimeo",
            "PDFWeb", "HLS", "DASH", "Social", "WebsiteOther", "Other"
        )
        // Known classes come first in the list's fixed order; any other class names follow
        // alphabetically.
        val classes = (knownClasses.filter { it in countBy.keys } +
            countBy.keys.filter { it !in knownClasses }.sorted())
        val totalDuration = durationBy.values.sum()
        val percentBy = when {
            durationBy.isEmpty() -> emptyMap<String, Int>()
            totalDuration <= 0L -> {
                // This is an even split with the remainder given to the first keys. Three classes
                // give 34, 33 and 33.
                val base = 100 / durationBy.size
                val rem = 100 % durationBy.size
                durationBy.keys.mapIndexed { idx, k -> k to (base + if (idx < rem) 1 else 0) }.toMap()
            }
            else -> {
                // Uses the largest-remainder split. For durations of 10, 10 and 10 (total 30),
                // each class gets 1000/30 = 33 with rest 10, so the sum is 99 and the deficit is
                // 1.
                val rows = durationBy.map { (k, v) ->
                    val scaled = v * 100L
                    Share(k, (scaled / totalDuration).toInt(), scaled % totalDuration)
                }
                val pct = linkedMapOf<String, Int>()
                rows.forEach { pct[it.key] = it.pct }
                var sum = pct.values.sum()
                val deficit = 100 - sum
                if (deficit > 0) {
                    // Leftover points go to the largest remainders first. The sort is stable, so
                    // with ties the earlier class wins: in the 10/10/10 case the first class ends
                    // at 34.
                    val byTouch = rows.sortedByDescending { it.rest }
                    for (i in 0 until deficit) pct[byTouch[i % byTouch.size].key] = (pct[byTouch[i % byTouch.size].key] ?: 0) + 1
                    sum = pct.values.sum()
                }
                // Any surplus is taken one point at a time from the smallest remainders, skipping
                // classes already at 0.
                if (sum > 100) {
                    val byTouch = rows.sortedBy { it.rest }
                    var over = sum - 100
                    var i = 0
                    while (over > 0 && byTouch.isNotEmpty()) {
                        val key = byTouch[i % byTouch.size].key
                        val v = pct[key] ?: 0
                        if (v > 0) { pct[key] = v - 1; over-- }
                        i++
                    }
                }
                pct
            }
        }

        // Column widths line up the per-class rows in the log.
        val labelW = (classes.maxOfOrNull { it.length } ?: 0)
        val countW = (countBy.values.maxOfOrNull { it.toString().length } ?: 1)
        AppLogger.log("EVENT: [PLAYLIST] source=$source total=${list.size} classes=${classes.size} duration=${formatDuration(totalDuration)}")
        for (cls in classes) {
            // Only classes that occur in the list are printed.
            val n = countBy[cls] ?: continue
            val duration = durationBy[cls] ?: 0L
            val pct = percentBy[cls] ?: 0
            AppLogger.log("EVENT: [PLAYLIST] - ${cls.padEnd(labelW)} : ${n.toString().padStart(countW)}  Total Duration: ${formatDuration(duration)} (${pct.toString().padStart(3)}%)")
        }
    }

    /** Classifies one playlist entry into a display class. */
    private fun classify(media: Media): String {
        // The first match wins, so the media flags beat any path check, and the path checks apply
        // in this order. For example, a path containing "pdf" anywhere is PDFWeb even if it is
        // also a YouTube link.
        if (media.isVideo) return "Video"
        if (media.isImageFile) return "Image"
        val p = media.path.lowercase()
        return when {
            p.contains(".m3u8") -> "HLS"
            p.contains(".mpd") -> "DASH"
            p.contains(".pdf") || p.contains("pdf") -> "PDFWeb"
            p.contains("youtube.com") || p.contains("youtu.be") || p.contains("youtube-nocookie.com") -> "YouTube"
            p.contains("docs.google.com/presentation") -> "GoogleSlides"
            p.contains("docs.google.com/document") -> "GoogleDocs"
            p.contains("docs.google.com/spreadsheets") -> "GoogleSheets"
            // Drive links are reported under the GoogleSlides class.
            p.contains("drive.google.com") -> "GoogleSlides"
            p.contains("onedrive.live.com") || p.contains("sharepoint.com") || p.contains("officeapps.live.com") -> "OneDrive"
            p.contains("dropbox.com") || p.contains("dropboxusercontent.com") -> "Dropbox"
            p.contains("canva.com") -> "Canva"
            p.contains("app.powerbi.com") -> "PowerBI"
            p.contains("lookerstudio.google.com") || p.contains("datastudio.google.com") -> "LookerStudio"
            p.contains("instagram.com") || p.contains("facebook.com") || p.contains("//x.com") || p.contains(".x.com") || p.contains("twitter.com") || p.contains("linkedin.com") -> "Social"
            p.contains("vimeo.com") || p.contains("player.vimeo.com") -> "Vimeo"
            media.isWebsite -> "WebsiteOther"
            else -> "Other"
        }
    }

    /**
     * Sends the code with the device's OS release, manufacturer and model. It returns the server's
     * device_key only when the JSON body has a non-empty one; otherwise it returns null.
     */
    private suspend fun performHandshake(deviceKey: String): String? {
        return try {
            val device = "Android"
            val osName = Build.VERSION.RELEASE
            val brand = Build.MANUFACTURER
            val marketName = Build.MODEL
            val appVersion = "2026.04.04.2"
            
            val api: ZenviTixApi = NetworkModule.api
            val response = api.handshake(deviceKey, device, osName, brand, marketName, 1, appVersion)
            
            val body = response.string()
            // Any readable response turns SettingsRepository on. Any exception turns it off and
            // yields null, so the caller simply tries again.
            SettingsRepository.setEnabled(true)
            if (body.isNotBlank()) {
                val jsonObj = JSONObject(body)
                if (jsonObj.has("device_key")) {
                    val dk = jsonObj.optString("device_key")
                    if (dk.isNotEmpty()) return dk
                }
            }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SettingsRepository.setEnabled(false)
            AppLogger.log("ERROR: Handshake parsing error: ${e.message}")
            null
        }
    }

    /**
     * Cancelling the old job and zeroing syncStep before relaunching keeps a single loop and a
     * fresh attempt count per pairing code.
     */
    private fun restartSync(deviceKey: String) {
        syncJob?.cancel()
        _syncStep.value = 0
        syncJob = viewModelScope.launch(Dispatchers.Main) {
            runHandshakeLoop(deviceKey)
        }
    }

    // ── Settings polling ──────────────────────────────────────────────────────

    private fun startSettingsPolling(deviceKey: String) {
        // Polling runs on IO. Restarting it cancels any earlier loop, so settings are never polled
        // twice at once.
        pollingJob?.cancel()
        AppLogger.log("EVENT: ViewModel: Settings polling started")
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            pollSettingsLoop(deviceKey)
        }
    }

    /** One settings check: saves new settings and re-applies the playlist when last_updated changed. */
    private suspend fun pollSettingsOnce(settings: DeviceSettings) {
        // Reports the id of the media on screen, or 0 when nothing is displayed.
        val deviceKey = settings.device_key
        val saved = DeviceStorage.loadSettings()
        val mediaId = _state.value.let { s ->
            if (s is AppState.Displaying) s.currentMedia.id else 0
        }
        val result = kotlinx.coroutines.withContext(Dispatchers.IO) { fetchDeviceSettings(deviceKey, mediaId) }

        if (result !is ParsedSettings) {
            // ApiErrorResult means the server no longer knows the device. Any other failure still
            // re-applies the playlist and uses the previously saved logging flag.
            if (result == ApiErrorResult) {
                handleDeviceRemoved()
                return
            }
            applyPlaylistSafely(deviceKey)
            uploadLogsIfDebug(settings.logging_enabled, deviceKey)
            return
        }

        // The saved settings are compared before the new ones overwrite them. The playlist is
        // refetched only when last_updated differs, and a first save with nothing stored counts as
        // changed.
        val changed = saved?.last_updated != result.settings.last_updated
        DeviceStorage.saveSettings(result.settings, result.raw)
        if (changed) {
            applyPlaylistSafely(deviceKey)
        } else {
            AppLogger.log("[PlaylistSync] Skipping fetch — last_updated unchanged since last sync")
        }
        uploadLogsIfDebug(result.settings.logging_enabled, deviceKey)
    }

    private suspend fun fetchInitialSettings(deviceKey: String) {
        AppLogger.log("EVENT: ViewModel: Fetching initial settings...")
        // Retry waits are 10 s, 20 s, 40 s, 80 s and 160 s, then stay at 300 s, each with 0 to 5 s
        // of jitter added.
        var retryDelay = 10_000L
        val maxDelay = 300_000L

        while (true) {
            val mediaId = _state.value.let { s ->
                if (s is AppState.Displaying) s.currentMedia.id else 0
            }
            showStatus("Syncing content...", false)
            val initialResult = kotlinx.coroutines.withContext(Dispatchers.IO) { fetchDeviceSettings(deviceKey, mediaId) }
            
            if (initialResult is ParsedSettings) {
                AppLogger.log("EVENT: ViewModel: Initial settings fetched successfully")
                val initialSettings = initialResult.settings
                val oldSaved = kotlinx.coroutines.withContext(Dispatchers.IO) { DeviceStorage.lastUpdated() }
                AppLogger.log("EVENT: [SYNC] last_updated: ${oldSaved ?: "<none>"} -> ${initialSettings.last_updated}")
                // Polling starts only after the first successful fetch, and it uses the device_key
                // from the response rather than the argument.
                DeviceStorage.saveSettings(initialSettings, initialResult.raw)
                showStatus("Content updated", true)
                applyPlaylistSafely(initialSettings.device_key)
                uploadLogsIfDebug(initialSettings.logging_enabled, initialSettings.device_key)
                startSettingsPolling(initialSettings.device_key)
                break
            } else if (initialResult == ApiErrorResult) {
                handleDeviceRemoved()
                break
            } else {
                AppLogger.log("ViewModel: Initial settings fetch failed, retrying...")
                // Up to 5 s of random jitter on top of the retry delay.
                delay(Random.nextLong(5_000L) + retryDelay)
                retryDelay = (retryDelay * 2).coerceAtMost(maxDelay)
            }
        }
    }

    internal fun clearPlaylistRecovery() {
        // Removes the last good playlist kept for recovery, so a removed device cannot fall back
        // to it.
        getApplication<Application>()
            .getSharedPreferences(PLAYLIST_RECOVERY_PREFS, android.content.Context.MODE_PRIVATE)
            .edit { remove(

                PLAYLIST_RECOVERY_LAST_GOOD) }
    }

    companion object {
        @JvmStatic
        fun logPlaylistBreakdown(viewModel: PlaylistViewModel, list: List<Media>, source: String) =
            viewModel.logPlaylistBreakdown(list, source)

        /** performHandshake in the form its compiled continuation (StateMachineContinuation) calls it. */
        @JvmStatic
        fun performHandshake(viewModel: PlaylistViewModel, deviceKey: String?, continuation: Continuation<Any?>): Any? =
            suspend { viewModel.performHandshake(deviceKey.orEmpty()) }.startCoroutineUninterceptedOrReturn(continuation)

        /** Formats a second count as HH:MM:SS (when hours > 0) or MM:SS. */
        private fun formatDuration(seconds: Long): String {
            // Negative input prints as zero. For example, 3725 gives 01:02:05 and 125 gives 02:05.
            val total = if (seconds < 0L) 0L else seconds
            val hours = total / 3600L
            val mins = (total % 3600L) / 60L
            val secs = total % 60L
            return if (hours > 0L) {
                String.format("%02d:%02d:%02d", hours, mins, secs)
            } else {
                String.format("%02d:%02d", mins, secs)
            }
        }

        private const val PLAYLIST_RECOVERY_PREFS = "playlist_recovery_prefs"
        private const val PLAYLIST_RECOVERY_LAST_GOOD = "last_good_playlist_json"

        /** Alphabet for pairing codes (23 chars). */
        private const val PAIRING_CODE_ALPHABET = "ACDEFHKLMNPQRTUVWXY3479"
        private const val PAIRING_CODE_LENGTH = 6

        private val pairingCodeRandom = SecureRandom()

        /**
         * Six independent SecureRandom picks from the 23-character alphabet give 23^6 =
         * 148,035,889 possible codes.
         */
        private fun generateCode(): String = (1..PAIRING_CODE_LENGTH)
            .map { PAIRING_CODE_ALPHABET[pairingCodeRandom.nextInt(PAIRING_CODE_ALPHABET.length)] }
            .joinToString("")
    }

    internal suspend fun applyPlaylistSafely(deviceKey: String) {
        // Overlapping triggers (init, polling, manual retry) are dropped rather than queued while
        // a sync runs.
        if (!applyMutex.tryLock()) {
            AppLogger.log("[PlaylistSync] applyPlaylist already in progress — skipping")
            return
        }
        try {
            syncPlaylist(deviceKey)
        } finally {
            // The unlock sits in finally, so cancellation or an exception cannot leave the mutex
            // held and block every later sync.
            applyMutex.unlock()
        }
    }

    private suspend fun syncPlaylist(deviceKey: String) {
        val fetched = kotlinx.coroutines.withContext(Dispatchers.IO) { fetchPlaylistFor(deviceKey) }

        // Anything but Empty is handed to the playlist code on Main.
        if (fetched !is FetchResult.Empty) {
            kotlinx.coroutines.withContext(Dispatchers.Main) { applyParsedCategories(fetched) }
            return
        }

        val stateNow = _state.value
        // An empty answer leaves a playing screen alone; recovery runs only when nothing is
        // displayed yet.
        if (stateNow is AppState.Displaying) {
            AppLogger.log("ERROR: ViewModel: Playlist sync transient failure; keeping current playlist on screen")
            return
        }

        // Both fallbacks are loaded. The stored categories win when non-empty, then the cache;
        // recoverPlaylist may receive null when both are empty.
        val retried = kotlinx.coroutines.withContext(Dispatchers.IO) { retryPlaylistLoad() }
        val cached = kotlinx.coroutines.withContext(Dispatchers.IO) { fetchCachedPlaylist() }
        val recovered = retried?.takeIf { it.isNotEmpty() } ?: cached?.takeIf { it.isNotEmpty() }
        kotlinx.coroutines.withContext(Dispatchers.Main) { recoverPlaylist(recovered) }
    }

    internal suspend fun handleDeviceRemoved() {
        AppLogger.log("ERROR: ViewModel: Device removed from server. Resetting state.")
        // Storage is cleared before the state is reset, so the new registration cannot reload the
        // old settings.
        clearPlaylistRecovery()
        kotlinx.coroutines.withContext(Dispatchers.IO) { DeviceStorage.reset() }
        kotlinx.coroutines.withContext(Dispatchers.Main) { resetSyncState() }
    }

    internal fun uploadLogsIfDebug(loggingEnabled: Int, deviceKey: String) {
        // Logs are sent only when the server's flag is exactly 1. The upload runs detached on IO
        // and does not delay the caller.
        if (loggingEnabled != 1) return
        viewModelScope.launch(Dispatchers.IO) { uploadLogs(deviceKey) }
    }

    fun showStatus(msg: String, force: Boolean) {
        // Release builds show only forced messages. Cancelling the earlier timer stops it from
        // clearing the new message early.
        if (!BuildConfig.DEBUG && !force) return
        statusJob?.cancel()
        statusJob = viewModelScope.launch { showStatusSuspend(msg) }
    }

    init {
        // A device with stored settings resumes its playlist (from disk when offline) and its
        // settings; any other device starts registration with a new pairing code.
        viewModelScope.launch {
            // An empty or blank device key is treated the same as having no settings.
            val saved = DeviceStorage.loadSettings()
            if (saved == null || saved.device_key.isBlank()) {
                _state.value = AppState.Unregistered
                restartSync(generateCode())
            } else {
                // The playlist is applied before the settings fetch, so a registered device can
                // show content at once, even offline.
                applyPlaylistSafely(saved.device_key)
                fetchInitialSettings(saved.device_key)
            }
        }
    }

    /** Repeats the handshake for the pairing code until the server assigns a device key. */
    private suspend fun runHandshakeLoop(code: String) {
        // The pairing code is published so the registration screen can show it while the loop
        // runs.
        _pairingCode.value = code
        AppLogger.log("EVENT: ViewModel: Registration started with pairing code $code")
        while (true) {
            val deviceKey = performHandshake(code)
            if (deviceKey != null) {
                AppLogger.log("EVENT: ViewModel: Device registered")
                // The key goes into watchdog_prefs under device_key as soon as pairing succeeds.
                context.getSharedPreferences("watchdog_prefs", Context.MODE_PRIVATE).edit { putString("device_key", deviceKey) }
                _state.value = AppState.PlaylistSyncPending
                // The settings fetch continues inside this same job, so a later restartSync also
                // cancels it.
                fetchInitialSettings(deviceKey)
                return
            }
            _syncStep.value = _syncStep.value + 1
            delay(5_000L)
        }
    }

    /**
     * coroutineScope ties the loop's child coroutines to pollingJob, so cancelling that job stops
     * all of them.
     */
    private suspend fun pollSettingsLoop(deviceKey: String) = coroutineScope {
        SettingsPollLoop(this@PlaylistViewModel, deviceKey).run(this)
    }

    internal suspend fun fetchDeviceSettings(deviceKey: String, mediaId: Int): SettingsResult = try {
        // Sends the local IP address and the current media id with the request. The body is closed
        // after reading.
        val body = NetworkModule.api.getSettings(deviceKey, SettingsRepository.getLocalIpAddress(), mediaId, 1, "2026.04.04.2")
        SettingsRepository.parseSettings(body.use { it.string() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.log("ERROR: ViewModel: settings fetch failed: ${e.message}")
        SettingsUnavailable
    }

    private suspend fun fetchPlaylistFor(deviceKey: String): FetchResult = fetchCategories(deviceKey) as FetchResult

    private suspend fun applyParsedCategories(fetched: FetchResult) = PlaylistSyncTask(fetched, this)

    /** The playlist of the categories answer last stored on disk, or null. */
    private fun retryPlaylistLoad(): List<Media>? = try {
        // Reads the categories answer already on disk, with no network call. A read error is
        // logged and gives null.
        CategoryParser.stored(context)
    } catch (e: Exception) {
        AppLogger.log("ERROR: ViewModel: stored media list unreadable: ${e.message}")
        null
    }

    private suspend fun fetchCachedPlaylist(): List<Media>? = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (PlaylistSyncCoroutine(this@PlaylistViewModel, null, 0) as suspend CoroutineScope.() -> List<Media>?).invoke(this)
    }

    private suspend fun recoverPlaylist(playlist: List<Media>?) = coroutineScope {
        (PlaylistRecoveryJob(playlist, this@PlaylistViewModel, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }

    /** After the device was removed: back to registration with a new pairing code. */
    private fun resetSyncState() {
        // Polling is stopped first so that no settings check runs for the removed device while it
        // returns to registration.
        pollingJob?.cancel()
        // Clears the shared repository's playlist so the removed device stops showing content.
        AppRepository.instance.updatePlaylist(emptyList<Media>())
        _state.value = AppState.Unregistered
        restartSync(generateCode())
    }

    private suspend fun uploadLogs(deviceKey: String) {
        suspendCoroutineUninterceptedOrReturn<Any?> { AppRepository.sendEvent(deviceKey, it) }
    }

    internal fun onSettingsChanged() {
        viewModelScope.launch(block = PlaylistSyncCoroutine(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    internal fun onSettingsUnchanged() {
        viewModelScope.launch(block = PlaylistSyncCoroutine(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /** Asks for the playlist again, e.g. while a sync is pending. */
    fun retryPlaylistSync() {
        // Does nothing without saved settings. It shares the mutex, so it is skipped while another
        // sync runs.
        viewModelScope.launch(Dispatchers.IO) {
            DeviceStorage.loadSettings()?.let { applyPlaylistSafely(it.device_key) }
        }
    }

    /**
     * The message clears itself after 5 s unless a newer showStatus cancels this timer first.
     */
    private suspend fun showStatusSuspend(msg: String) {
        _status.value = msg
        delay(5_000L)
        _status.value = null
    }
}
