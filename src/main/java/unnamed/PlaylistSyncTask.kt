/*
 * Applies one fetch result to the playlist view model's state. A SynchPlaylist with items is
 * logged, saved as JSON in shared preferences for later recovery, pushed to the app repository and
 * shown from its first item. An empty SynchPlaylist, or NoMedia, clears the recovery data, stores
 * an empty playlist and sets the NoMedia state. EmptyFailure is passed to the view model's
 * device-removed handling, and any other result leaves the state unchanged.
 */
package unnamed

import com.zenvitix.infoboard.model.AppState
import com.zenvitix.infoboard.model.Media
import com.squareup.moshi.Types
import kotlinx.coroutines.CancellationException

internal suspend fun PlaylistSyncTask(update: FetchResult, viewModel: PlaylistViewModel) {
    val state = viewModel.mutableState
    val emptyPlaylist = emptyList<Media>()
    if (update is SynchPlaylist) {
        val items = update.items
        AppLogger.log("EVENT: ${"ViewModel: Playlist updated (${items.size} items)"}")
        viewModel.logPlaylistBreakdown(items, "server_sync")
        // An empty server playlist is handled like no media, so items[0] below is only reached
        // with at least one item.
        if (items.isEmpty()) {
            viewModel.clearPlaylistRecovery()
            AppRepository.instance.updatePlaylist(emptyPlaylist)
            state.value = AppState.NoMedia
            return
        }
        if (items.isNotEmpty()) {
            // Keep the last playlist that arrived so it can be restored later.
            try {
                // Moshi needs the full List<Media> type to serialise a generic list.
                val type = Types.newParameterizedType(List::class.java, Media::class.java)
                val playListJson = JsonProvider.get().adapter<Any>(type).toJson(items)
                // Mode 0 is private mode, and apply() writes to disk asynchronously.
                viewModel.context.getSharedPreferences("playlist_recovery_prefs", 0).edit().putString("last_good_playlist_json", playListJson).apply()
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops. Any other failure is only
                // logged, and the playlist update goes ahead without a saved copy.
                if (e is CancellationException) {
                    throw e
                }
                AppLogger.log("ERROR: ${"ViewModel: persist last-good playlist failed: ${e.message}"}")
            }

        }
        AppRepository.instance.updatePlaylist(items)
        // Display always starts at index 0 of the new list, whatever item was showing before.
        val displaying = AppState.Displaying(0, items[0])
        state.value = displaying
        return
    }
    if (update == NoMedia) {
        viewModel.clearPlaylistRecovery()
        AppLogger.log("EVENT: ${"ViewModel: No media assigned to device"}")
        AppRepository.instance.updatePlaylist(emptyPlaylist)
        state.value = AppState.NoMedia
        return
    }
    if (update == EmptyFailure) {
        viewModel.handleDeviceRemoved()
    }
}
