package unnamed

/** What the transition indicator and its debug overlay show: the mode and the previous and next items. */
class TransitionInfo(
    @JvmField val mode: String,
    @JvmField val previousLabel: String,
    @JvmField val previousDetail: String,
    @JvmField val nextLabel: String,
    @JvmField val nextDetail: String,
)

/** The offline-readiness of the playlist's videos in the media cache. */
class CacheReport(
    @JvmField val usedMb: Long,
    @JvmField val cacheSpaceBytes: Long,
    @JvmField val complete: Int,
    @JvmField val partial: Int,
    @JvmField val missing: Int,
    @JvmField val total: Int,
    @JvmField val fullyCached: Boolean,
    @JvmField val playlistPartial: Boolean,
    @JvmField val sizeNote: String,
    @JvmField val partialNote: String,
)
