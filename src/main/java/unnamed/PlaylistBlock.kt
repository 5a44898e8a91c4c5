package unnamed

import com.zenvitix.infoboard.model.Media
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Kind 0: after a playlist push, prefetches its images into Glide's disk cache unless storage is low. */
class PlaylistBlock(private val list: List<*>, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AppRepository.appContext ?: return
        if (AppRepository.lowStorage) return
        for (media in list.filterIsInstance<Media>().filter { it.isImageFile }.distinctBy { it.id }) {
            if (!scope.isActive) return
            val cached = MediaTaskLambda(media.path, media.s3key.orEmpty(), context, null).invoke(scope)
            AppLogger.log("[ImagePreload] id=${media.id} name=${media.name} ${if (cached == true) "in disk cache" else "not cached"}")
        }
    }
}
