package unnamed

import com.zenvitix.infoboard.model.Media

/** What a playlist fetch gave. */
sealed interface FetchResult {
    /** A transient failure: nothing to apply. */
    object Empty : FetchResult
}

class SynchPlaylist(val items: List<Media>) : FetchResult

/** The device has no media assigned. */
object NoMedia : FetchResult

/** The server no longer knows this device (API error code 3). */
object EmptyFailure : FetchResult
