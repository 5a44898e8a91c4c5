/*
 * Runs the playback rotation over a shared PlaybackController. On each pass it loads a playlist if
 * the current one is empty, keeps only the items MediaSchedule marks visible, picks a current and
 * a next index, and hands both to playMedia before moving the cursor on. The controller's
 * failureCount works as the rotation cursor. It is reset when the restart counter flow changes,
 * when a playlist is loaded, or when a newer playlist's visible ids differ. How an index is chosen
 * depends on state: offline it uses cached items only, cache-first mode uses items the finders
 * accept from the cache, and otherwise it is plain round robin. The loop ends when the scope is
 * cancelled or the controller is released.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class MediaSyncRoutine(private val manager: PlaybackController) {
    suspend fun run(scope: CoroutineScope) {
        // The baseline is read before the loop, so only a change seen after startup resets the
        // cursor.
        var lastSeen = AppRepository.restartCounterFlow.first()
        while (scope.isActive && !manager.released) {
            // A changed restart counter starts the rotation over
            val nowCounter = AppRepository.restartCounterFlow.first()
            if (nowCounter != lastSeen) {
                manager.failureCount = 0
                lastSeen = nowCounter
            }

            // --- Playlist refresh trigger ---
            if (manager.playlist.isEmpty()) {
                // A newly loaded playlist always starts the rotation at its first item.
                manager.playlist = manager.playlistRepository.receive()
                manager.failureCount = 0
            }

            val playlist = manager.playlist
            manager.refreshPlaylistState()
            // An empty list emits the status from resolveEmptyPlaylistStatus and retries after 15
            // seconds without touching the cursor.
            if (playlist.isEmpty()) {
                manager.mediaMode = ""
                manager.preparing = false
                manager.emit(true, manager.resolveEmptyPlaylistStatus())
                delay(15_000L)
                continue
            }

            val filtered = playlist.filter { MediaSchedule.isVisible(it) }
            if (filtered.isEmpty()) {
                manager.mediaMode = ""
                manager.preparing = false
                manager.emit(true, OfflineStatus.SCHEDULING_GAP)
                delay(15_000L)
                continue
            }
            val size = filtered.size
            val offline = manager.isOfflineNow()
            val cacheFirst = manager.prefersCachedMedia()
            // The modulo keeps a stale cursor in range after the visible list shrinks. For
            // example, failureCount 7 with 3 visible items gives idx 1.
            val idx = manager.failureCount % size

            val current: Int?
            val next: Int?
            if (offline) {
                val cache = AppRepository.instance.getSimpleCache(manager.appContext)
                val (cacheStatus, anyCached) = withContext(Dispatchers.Default) {
                    manager.collectCacheStatus(filtered, cache)
                }
                if (!anyCached) {
                    manager.mediaMode = ""
                    val status = manager.offlineStatusFor(filtered)
                    // The return value of awaitOfflineRecovery becomes the new lastSeen baseline
                    // for the next pass.
                    lastSeen = manager.awaitOfflineRecovery(lastSeen, status)
                    continue
                }
                // An empty status map is passed on as null, not as an empty map.
                val knownStatus = if (cacheStatus.isEmpty()) null else cacheStatus
                current = withContext(Dispatchers.Default) {
                    manager.findCachedIndex(filtered, idx, cache, knownStatus)
                }
                next = if (current == null) null else withContext(Dispatchers.Default) {
                    manager.findNextCachedIndex(filtered, current, cache, knownStatus)
                }
            } else if (cacheFirst) {
                val cache = AppRepository.instance.getSimpleCache(manager.appContext)
                current = withContext(Dispatchers.Default) {
                    manager.findPlayableIndex(filtered, idx, cache)
                }
                next = if (current == null) null else withContext(Dispatchers.Default) {
                    manager.findNextPlayableIndex(filtered, current, cache)
                }
            } else {
                current = idx
                // Wraps to the start at the end of the list. For example, idx 2 of size 3 gives
                // next 0.
                next = (idx + 1) % size
            }

            // Nothing playable at the moment
            if (current == null) {
                manager.mediaMode = ""
                if (offline) {
                    val status = manager.offlineStatusFor(filtered)
                    lastSeen = manager.awaitOfflineRecovery(lastSeen, status)
                } else {
                    manager.preparing = false
                    val status =
                        if (filtered.isNotEmpty() && filtered.all { it.type == "website" })
                            OfflineStatus.OFFLINE_WEB_ONLY
                        else
                            OfflineStatus.OFFLINE_NO_CONTENT
                    manager.emit(true, status)
                    delay(15_000L)
                }
                continue
            }

            if (manager.preparing) {
                manager.preparing = false
                // This flag records that playback came out of a preparing state; it is set before
                // the non-error emit.
                manager.resumedFromPreparing = true
            }
            manager.emit(false, null)
            // Index 0 marks the start of a pass through the visible list.
            if (current == 0) {
                manager.onPlaylistStart(filtered)
            }

            val media = filtered[current]
            // Without a next index, the current item is passed as its own successor.
            val nextMedia = if (next != null) filtered[next] else media
            // The position refers to the unfiltered playlist and falls back to 0 when the item is
            // not found there.
            var position = playlist.indexOf(media)
            if (position < 0) {
                position = 0
            }
            manager.playMedia(position, media, nextMedia, playlist)

            // The cursor moves on from the index that actually played, not from idx, so skipped
            // items are not revisited. For example, current 2 of 3 wraps to 0 and fires
            // onPlaylistCompleted.
            manager.failureCount = (current + 1) % filtered.size
            if (manager.failureCount == 0) {
                manager.onPlaylistCompleted(filtered)
            }

            // Periodic refresh at most every five minutes
            val now = System.currentTimeMillis()
            if (now - manager.lastPeriodicRefresh >= 300_000L) {
                // The timestamp is stored only after periodicRefresh returns on the IO dispatcher.
                withContext(Dispatchers.IO) { manager.periodicRefresh() }
                manager.lastPeriodicRefresh = now
            }

            // Take over a newer playlist; restart the rotation if the visible items changed
            val refreshed = manager.playlistRepository.tryReceive().getOrNull()
            if (refreshed != null) {
                val oldIds = playlist.filter { MediaSchedule.isVisible(it) }.map { it.id }
                val newIds = refreshed.filter { MediaSchedule.isVisible(it) }.map { it.id }
                // The visible ids are compared in order, so a reordering also resets the cursor
                // and clears the played and failed sets.
                val unchanged = oldIds == newIds
                manager.playlist = refreshed
                if (!unchanged || refreshed.isEmpty()) {
                    manager.failureCount = 0
                    manager.playedMediaIds.clear()
                    manager.failedMediaIds.clear()
                }
                manager.refreshPlaylistState()
                manager.refreshCacheState()
                // Any stored cache status is dropped after every playlist swap, even when the
                // visible ids are unchanged.
                manager.lastKnownCacheStatus = emptyMap()
                if (refreshed.isEmpty()) {
                    manager.mediaMode = ""
                    manager.preparing = false
                    manager.emit(true, manager.resolveEmptyPlaylistStatus())
                }
            }
        }
    }
}
