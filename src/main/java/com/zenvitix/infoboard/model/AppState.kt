/*
 * Possible display states; only Displaying carries data, a position index plus the media being
 * shown.
 */
package com.zenvitix.infoboard.model

sealed class AppState {
    data object Loading : AppState()
    data object Unregistered : AppState()
    data object NoMedia : AppState()
    data object PlaylistSyncPending : AppState()
    data class Displaying(val index: Int, val currentMedia: Media) : AppState()
}
