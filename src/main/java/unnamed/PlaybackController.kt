/*
 * Plays a playlist full screen from a main-thread SupervisorJob scope. start launches
 * MediaSyncRoutine, which works with the public rotation fields below. playMedia shows one item in
 * playVideo, playWebsite or playImage and preloads the next item meanwhile, then marks the shown
 * item as played or failed. The find helpers walk the list circularly for cached or not-failed
 * items. release cancels the scope, frees the player and keeps start from running again.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zenvitix.infoboard.glide.glideImageLoadModel
import com.zenvitix.infoboard.model.Media
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** mediaSwitchTask's answer when nothing was preloaded. */
object NoPreload

/**
 * The playback controller: runs MediaSyncRoutine over the playlist and shows each item full
 * screen for its timing — images through Glide into two crossfading slots, videos through
 * ExoPlayer from the Media3 cache, web pages in the WebView — with the watchdogs, the transition
 * heartbeat and the status overlay.
 */
class PlaybackController(
    appContext: Context,
    primaryImage: ImageView,
    secondaryImage: ImageView,
    playerContainer: FrameLayout,
    mediaView: PlayerView,
    webOverlay: View,
    webBinding: WebViewHolder,
    private val statusOverlay: (Boolean, OfflineStatus?) -> Unit,
    statusFlow: (TransitionInfo?, Boolean) -> Unit,
    /** The playlists that AppRepository.updatePlaylist pushes. */
    val playlistRepository: ReceiveChannel<List<Media>>,
) : SlideshowController(appContext, primaryImage, secondaryImage, playerContainer, mediaView, webOverlay, webBinding, statusFlow) {
    /**
     * The gates only capture this object; scope, preloadTarget and loadedUrl are initialised after
     * this block, so a gate called during construction would find them unset.
     */
    init {
        player = buildPlayer()
        updateGate = { AppRepository.lastViewVisibleTime.set(System.currentTimeMillis()) }
        loaderGate = { scope.launch { refreshPlaylistUrls() } }
        // True only while the next item is a website whose URL the WebView already holds, which is
        // isCachedWebsite's test plus isWebsite.
        timerGate = { preloadTarget?.let { it.isWebsite && loadedUrl == it.displayUrl } == true }
    }

    // Rotation state, driven by MediaSyncRoutine.
    var failureCount = 0
    var playlist: List<Media> = emptyList()
    var mediaMode = ""
    var preparing = false
    var resumedFromPreparing = false
    var lastPeriodicRefresh = System.currentTimeMillis()
    val playedMediaIds = mutableSetOf<Int>()
    val failedMediaIds = mutableSetOf<Int>()
    var lastKnownCacheStatus: Map<Int, Boolean> = emptyMap()
    val analytics = Analytics()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Raised once per playMedia; both mediaSwitchTask calls for one item get the same value.
     */
    private var generation = 0
    private var previous: Media? = null
    /**
     * URL last handed to the WebView, or null after releaseWebView blanked it; playWebsite
     * compares it to skip a reload.
     */
    private var loadedUrl: String? = null
    /**
     * The item queued after the current one, set before its preload starts; timerGate and
     * isCachedWebsite test it.
     */
    private var preloadTarget: Media? = null

    init {
        mediaView.player = player
    }

    /**
     * Media sources read through the app's cache data source factory, and volume 0 mutes every
     * video; hardReset builds its replacement here too.
     */
    private fun buildPlayer(): ExoPlayer = ExoPlayer.Builder(appContext)
        .setMediaSourceFactory(DefaultMediaSourceFactory(AppRepository.instance.getCacheDataSourceFactory(appContext)))
        .build()
        .apply { volume = 0f }

    /** Starts the playback loop unless it runs already. */
    override fun start() {
        // released blocks a restart after release, and an active job keeps a second loop from
        // starting.
        if (released || job?.isActive == true) return
        preparing = true
        job = scope.launch { MediaSyncRoutine(this@PlaybackController).run(this) }
    }

    fun release() {
        released = true
        scope.cancel()
        player.release()
        webBinding.view.stopLoading()
    }

    /** The activity is back in front: the WebView runs again (PlayerLifecycleCoroutine 12). */
    fun onHostResumed() {
        scope.launch { runStep(12) }
    }

    // ── Playing one item ─────────────────────────────────────────────────────

    suspend fun playMedia(position: Int, media: Media, next: Media, playlist: List<Media>) {
        // Cleared so that a skip left from the previous item does not cut this one short; showFor
        // and the tally below read it.
        pendingSkip = false
        mediaMode = media.debugDisplayKindLabel()
        val started = System.currentTimeMillis()
        AppRepository.lastFlipTime.set(started)
        if (resumedFromPreparing) {
            resumedFromPreparing = false
            AppLogger.log("EVENT: [PLAY] playback started")
        }
        AppLogger.log("EVENT: [PLAY] ${position + 1}/${playlist.size} ${media.debugDisplayKindLabel()} id=${media.id} name=${media.name} for ${displaySeconds(media)}s")
        val info = TransitionInfo(
            if (isOfflineNow()) "offline" else "normal",
            previous?.debugDisplayKindLabel().orEmpty(), previous?.name.orEmpty(),
            media.debugDisplayKindLabel(), media.name,
        )
        val gen = ++generation
        // The item after next, wrapping round: with 4 items and next at index 3, (3 + 1) % 4 = 0
        // picks the first. If next is missing, indexOf gives -1, which also picks index 0. maxOf
        // keeps the divisor at least 1, and an empty list falls back to next.
        val upcoming = playlist.getOrNull((playlist.indexOf(next) + 1) % maxOf(playlist.size, 1)) ?: next
        preloadTarget = next
        coroutineScope {
            // Its last argument is half the display time in milliseconds: timing 10 gives 10 * 500
            // = 5000.
            val preload = launch { mediaSwitchTask(0, gen, next, upcoming, displaySeconds(media) * 500L) }
            // Video bytes are cached ahead only for a different next item and not under low
            // storage. coroutineScope waits for this task, so playMedia does not return before it
            // ends.
            if (next.isVideo && next != media && !AppRepository.lowStorage) {
                launch(Dispatchers.IO) { (CachePreloadTask(this@PlaybackController, next, null) as suspend CoroutineScope.() -> Any?)(this) }
            }
            when {
                media.isVideo -> playVideo(media, info)
                media.isWebsite -> playWebsite(media, info)
                else -> playImage(media, info)
            }
            // The preload stops as soon as the item ends, whether or not it finished.
            preload.cancel()
        }
        // A skip flagged while the item played counts it as failed instead of played.
        if (pendingSkip) failedMediaIds += media.id else playedMediaIds += media.id
        mediaSwitchTask(1, gen, media, next, System.currentTimeMillis() - started)
        previous = media
    }

    /**
     * At least 5 seconds: timing 0 or 3 gives 5, and timing 12 gives 12.
     */
    private fun displaySeconds(media: Media): Long = maxOf(media.timing, 5).toLong()

    /** Waits out the display time, keeping the watchdog's view clock fresh. */
    private suspend fun showFor(seconds: Long) {
        var left = seconds * 1000L
        while (left > 0 && !pendingSkip) {
            // The wait runs in steps of at most 10 s, so 25 s runs as 10, 10 and 5. A skip is seen
            // and updateGate runs at least every 10 s, and cancellation ends the delay.
            val step = minOf(left, 10_000L)
            delay(step)
            left -= step
            updateGate()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun playImage(media: Media, info: TransitionInfo) {
        statusFlow(info, false)
        // The new image goes into the slot not used last, while the other slot still shows the
        // previous image for the crossfade.
        val slot = if (slotToggle) secondaryImage else primaryImage
        val other = if (slotToggle) primaryImage else secondaryImage
        val loaded = CompletableDeferred<Boolean>()
        // Root view size, at least 1 px each way, so a view not yet laid out still gives a decode
        // size.
        val width = maxOf(mediaView.rootView.width, 1)
        val height = maxOf(mediaView.rootView.height, 1)
        coroutineScope {
            (ImageLoadTask(this@PlaybackController, media, width, height, DecodeFormat.PREFER_RGB_565, false, loaded, null)
                as suspend CoroutineScope.() -> Any?)(this)
        }
        // Waits up to 20 s for the loader to complete loaded; a timeout gives null, and both null
        // and false skip the item.
        if (withTimeoutOrNull(20_000L) { loaded.await() } != true) {
            AppLogger.log("ERROR: [IMAGE] load failed id=${media.id} name=${media.name}")
            recordError(media, "image_load_failed")
            pendingSkip = true
            slot.visibility = View.GONE
            statusFlow(info, true)
            return
        }
        val shown = CompletableDeferred<Boolean>()
        coroutineScope {
            (ShowContentSuspend(this@PlaybackController, timerGate(), slot, other, shown, null) as suspend CoroutineScope.() -> Any?)(this)
        }
        // A 400 ms fade-in. At its end, unless released, an other slot that is still visible goes
        // to CacheHealthTask kind 3 in scope.
        slot.animate().alpha(1f).setDuration(400L).withEndAction {
            if (!released && other.visibility == View.VISIBLE) {
                scope.launch { (CacheHealthTask(other, this@PlaybackController, null, 3) as suspend CoroutineScope.() -> Any?)(this) }
            }
        }.start()
        // Flipped only after a successful show, so a failed load reuses the same slot next time.
        slotToggle = !slotToggle
        // The cover a video or page left goes (PlayerLifecycleCoroutine 0 also opens updateGate).
        runStep(0)
        statusFlow(info, true)
        showFor(displaySeconds(media))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun playVideo(media: Media, info: TransitionInfo) {
        (CacheHealthTask(this, info, null, 4) as suspend CoroutineScope.() -> Any?)(scope)
        // A page on screen is hidden and blanked before the video starts.
        releaseWebView(false)
        val firstFrame = AtomicBoolean(false)
        val cancelled = AtomicBoolean(false)
        val item = MediaItem.Builder()
            .setUri(MediaIdParser.urlFor(media.id, media.path))
            .setCustomCacheKey(AppRepository.mediaCacheKey(media))
            .build()
        playerContainer.visibility = View.VISIBLE
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
        playbackActive = true
        try {
            coroutineScope {
                val watchers = mutableListOf<Job>()
                try {
                    // Only the listeners and watchers handed wait resume it; the block itself
                    // never does, and cancelling the caller cancels the wait.
                    suspendCancellableCoroutine<Unit?> { wait ->
                        val other = Ref.ObjectRef<Player.Listener>()
                        other.element = VideoFirstFrameListener(media, firstFrame, this@PlaybackController, true)
                        player.addListener(other.element)
                        player.addListener(VideoPlayerListener(firstFrame, media, this@PlaybackController, other, wait))
                        watchers += launch { VideoHangWatchdog(8_000L, this@PlaybackController, wait, media, cancelled).invoke(this) }
                        watchers += launch {
                            // Fires after the display time, 30000 ms for timing 30, and passes
                            // firstFrame and wait to blackScreenTimeout.
                            delay(TimeUnit.SECONDS.toMillis(displaySeconds(media)))
                            blackScreenTimeout(firstFrame, media, wait)
                        }
                    }
                } finally {
                    // Runs however the wait ends: it stops both watchers and sets cancelled for
                    // the hang watchdog.
                    cancelled.set(true)
                    watchers.forEach { it.cancel() }
                }
            }
        } catch (e: CancellationException) {
            // A watchdog ended the wait; a cancelled caller stops here.
            currentCoroutineContext().ensureActive()
        }
        // Images are cleared only once a frame has shown, so a video that never rendered leaves
        // the previous image up.
        if (firstFrame.get()) clearImages()
        statusFlow(info, true)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun playWebsite(media: Media, info: TransitionInfo) {
        statusFlow(info, false)
        val webView = webBinding.view
        // Reloads only when another URL is loaded or the WebView has no page, so a page preloaded
        // for this item is kept.
        if (loadedUrl != media.displayUrl || webView.url == null) loadMedia(media)
        runStep(11)
        webView.visibility = View.VISIBLE
        AppRepository.pageDurationSeconds.set(displaySeconds(media))
        AppRepository.stallStartTime.set(System.currentTimeMillis())
        runStep(0)
        statusFlow(info, true)
        try {
            showFor(displaySeconds(media))
        } finally {
            // getAndSet(0) counts the stall once: 7 s since stallStartTime adds 7000 ms to
            // stallAccumulated, and 0 adds nothing. It runs on skip and on cancellation too.
            val since = AppRepository.stallStartTime.getAndSet(0L)
            if (since > 0L) AppRepository.stallAccumulated.addAndGet(System.currentTimeMillis() - since)
            AppRepository.pageStartTime.set(0L)
        }
    }

    /** Loads a web page into the WebView. */
    suspend fun loadMedia(media: Media): Any? = withContext(Dispatchers.Main) {
        val url = media.displayUrl
        webBinding.view.alpha = 0f
        webBinding.view.loadUrl(url)
        loadedUrl = url
        Unit
    }

    /** Whether the WebView holds the page of the upcoming item already. */
    fun isCachedWebsite(): Boolean = preloadTarget?.let { loadedUrl == it.displayUrl } == true

    /** Fetches an image into Glide's disk cache ahead of its turn. */
    suspend fun preloadImage(media: Media): Any? = withContext(Dispatchers.IO) {
        MediaTaskLambda(media.path, media.s3key.orEmpty(), appContext, null).invoke(this)
    }

    fun logShownEvent(media: Media, timeFromStart: Long) {
        AppLogger.log("EVENT: [SHOWN] id=${media.id} name=${media.name} for ${timeFromStart / 1000}s${if (failedMediaIds.contains(media.id)) " (failed)" else ""}")
    }

    /** Counts the transitions between items. */
    class Analytics {
        var transitions = 0L
            private set

        fun record(generation: Int, current: Media, next: Media) {
            transitions++
            if (BuildConfig.DEBUG_LOG) AppLogger.log("[Transition] #$generation ${current.id} -> ${next.id}")
        }
    }

    /** A video is showing frames: progress, or a known size (PlayerLifecycleCoroutine 4). */
    suspend fun waitForFirstFrame(): Boolean = runStep(4) as Boolean

    override fun recordError(media: Media, reason: String) {
        // Also feeds findPlayableIndex, which then accepts the item only when it is cached.
        failedMediaIds += media.id
        AppRepository.lastError.set(reason)
        AppLogger.log("ERROR: [PLAY] id=${media.id} name=${media.name} failed: $reason")
    }

    // ── Player, images and WebView ───────────────────────────────────────────

    override fun cachedBytes(cache: SimpleCache, key: String): Long = try {
        // Bytes cached contiguously from position 0 with no length limit (-1); any exception
        // counts as nothing cached.
        cache.getCachedBytes(key, 0L, -1L)
    } catch (e: Exception) {
        0L
    }

    /** Releases the decoders: a fresh player in the old one's place. */
    override fun hardReset() {
        player.release()
        player = buildPlayer()
        rebindPlayerView()
    }

    override fun rebindPlayerView() {
        // Clearing first makes PlayerView attach again even when the same player is set, since
        // setting its current player changes nothing.
        mediaView.player = null
        mediaView.player = player
    }

    /** Takes the WebView off screen; its page goes unless it is to be kept. */
    override fun releaseWebView(restoring: Boolean) {
        val webView = webBinding.view
        webView.visibility = View.GONE
        // about:blank drops the page; restoring keeps both the page and loadedUrl, so the page can
        // show again without a reload.
        if (!restoring && loadedUrl != null) {
            webView.loadUrl("about:blank")
            loadedUrl = null
        }
    }

    override fun clearImages() {
        for (image in listOf(primaryImage, secondaryImage)) {
            image.animate().cancel()
            image.visibility = View.GONE
            Glide.with(appContext).clear(image)
        }
    }

    /**
     * Every PlayerLifecycleCoroutine step runs on the main thread, whatever the caller's
     * dispatcher; the label picks the step.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runStep(label: Int): Any? = withContext(Dispatchers.Main) {
        (PlayerLifecycleCoroutine(label, null, this@PlaybackController) as suspend CoroutineScope.() -> Any?)(this)
    }

    // ── Status, cache and refresh, for MediaSyncRoutine ──────────────────────

    /** Shows or hides the status overlay; with it shown, nothing else stays on screen. */
    suspend fun emit(overlay: Boolean, status: OfflineStatus?) {
        // Only when showing: step 8 runs before the overlay appears, and updateGate stamps
        // lastViewVisibleTime after it.
        if (overlay) runStep(8)
        statusOverlay(overlay, status)
        if (overlay) updateGate()
    }

    fun isOfflineNow(): Boolean = !SettingsRepository.isOnline.get()

    /** After playback failures, items that failed play only once cached. */
    fun prefersCachedMedia(): Boolean = failedMediaIds.isNotEmpty()

    fun resolveEmptyPlaylistStatus(): OfflineStatus =
        if (isOfflineNow()) OfflineStatus.OFFLINE_NO_CONTENT else OfflineStatus.NO_CONTENT

    fun offlineStatusFor(list: List<Media>): OfflineStatus =
        if (list.isNotEmpty() && list.all { it.isWebsite }) OfflineStatus.OFFLINE_WEB_ONLY else OfflineStatus.OFFLINE_NO_CONTENT

    /** Drops played/failed marks of items that left the playlist. */
    fun refreshPlaylistState() {
        val ids = playlist.map { it.id }.toSet()
        playedMediaIds.retainAll(ids)
        failedMediaIds.retainAll(ids)
    }

    /** Logs the playlist's cache health (CacheHealthTask 1 and 2). */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshCacheState() = withContext(Dispatchers.IO) {
        val report = (CacheHealthTask(playlist, this@PlaybackController, null, 1) as suspend CoroutineScope.() -> Any?)(this)
        (CacheHealthTask(this@PlaybackController, report, null, 2) as suspend CoroutineScope.() -> Any?)(this)
    }

    /** Every five minutes: resource and bandwidth stats, cache health, storage and WebView checks. */
    @Suppress("UNCHECKED_CAST")
    suspend fun periodicRefresh() {
        (PlayerLifecycleCoroutine(14, null, this) as suspend CoroutineScope.() -> Any?)(scope)
        // Step 14 runs in the caller's context, not through runStep, before the cache, storage and
        // WebView checks.
        refreshCacheState()
        AppRepository.checkStoragePressure(appContext)
        if (AppRepository.shouldRebuildWebView()) AppRepository.instance.requestRebuild()
    }

    /** Which items could play from the caches alone, and whether any could. */
    fun collectCacheStatus(list: List<Media>, cache: SimpleCache): Pair<Map<Int, Boolean>, Boolean> {
        // Probes every item, with images blocking up to 2 s each, and keeps the map as
        // lastKnownCacheStatus for later lookups.
        val status = list.associate { it.id to isCached(it, cache) }
        lastKnownCacheStatus = status
        return status to status.values.any { it }
    }

    /**
     * Websites never count. A video with a known size must be cached over 0..size, and without a
     * size any cached byte counts. Images ask Glide's disk cache only; errors and timeouts count
     * as not cached.
     */
    private fun isCached(media: Media, cache: SimpleCache): Boolean = when {
        media.isWebsite -> false
        media.isVideo -> {
            val key = AppRepository.mediaCacheKey(media)
            val length = media.size?.toLong() ?: -1L
            if (length > 0) cache.isCached(key, 0L, length) else cachedBytes(cache, key) > 0
        }
        else -> try {
            Glide.with(appContext).downloadOnly().load(glideImageLoadModel(media.path, media.s3key, media.id))
                .onlyRetrieveFromCache(true).submit().get(2, TimeUnit.SECONDS) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * One circular walk from idx, so idx 2 of 4 tries 2, 3, 0 and 1. A known entry decides its id,
     * and ids missing from known are probed. No match or an empty list returns null.
     */
    fun findCachedIndex(list: List<Media>, idx: Int, cache: SimpleCache, known: Map<Int, Boolean>?): Int? =
        list.indices.map { (idx + it) % list.size }
            .firstOrNull { known?.get(list[it].id) ?: isCached(list[it], cache) }

    fun findNextCachedIndex(list: List<Media>, current: Int, cache: SimpleCache, known: Map<Int, Boolean>?): Int? =
        findCachedIndex(list, (current + 1) % list.size, cache, known)

    /** An item that has not failed, or that plays from the cache. */
    fun findPlayableIndex(list: List<Media>, idx: Int, cache: SimpleCache): Int? =
        list.indices.map { (idx + it) % list.size }
            .firstOrNull { list[it].id !in failedMediaIds || isCached(list[it], cache) }

    fun findNextPlayableIndex(list: List<Media>, current: Int, cache: SimpleCache): Int? =
        findPlayableIndex(list, (current + 1) % list.size, cache)

    /**
     * Offline with nothing cached: shows the status until the network is back or a restart is
     * requested, and returns the restart counter last seen.
     */
    suspend fun awaitOfflineRecovery(lastSeen: Int, status: OfflineStatus): Int {
        emit(true, status)
        while (isOfflineNow()) {
            // Reads one value of the restart counter per poll; a change returns it at once, so a
            // restart is not held back by the offline wait.
            val counter = (AppRepository.restartCounterFlow.first() as Number).toInt()
            if (counter != lastSeen) return counter
            // Polls every 5 s; when the network returns, lastSeen comes back unchanged.
            delay(5_000L)
        }
        return lastSeen
    }

    fun onPlaylistStart(list: List<Media>) {
        AppLogger.log("EVENT: [PLAYLIST] cycle start: ${list.size} items")
    }

    fun onPlaylistCompleted(list: List<Media>) {
        AppLogger.log("EVENT: [PLAYLIST] cycle complete: ${list.size} items, ${failedMediaIds.size} failed")
    }

    /** Fetches the categories again for fresh media URLs and pushes the playlist. */
    private suspend fun refreshPlaylistUrls() {
        val key = DeviceStorage.loadSettings()?.device_key ?: return
        val result = withContext(Dispatchers.IO) { fetchCategories(key) }
        // Only a SynchPlaylist result is pushed; any other result is dropped.
        if (result is SynchPlaylist) AppRepository.instance.updatePlaylist(result.items)
    }
}
