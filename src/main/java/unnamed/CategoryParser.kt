package unnamed

import android.content.Context
import com.squareup.moshi.Types
import com.zenvitix.infoboard.model.Media
import com.zenvitix.infoboard.model.MediaCategory
import okhttp3.ResponseBody
import org.json.JSONObject
import org.json.JSONTokener
import java.io.File

/**
 * Reads the categories answer (a JSON array of categories, or an error object) and builds the
 * playlist: categories in order, each repeated `frequency` times, its media shuffled when
 * random_order is 1, and media without a schedule of their own taking the category's. A good
 * answer is stored as the media file (Guzel_2_MediaInformation.json), which the cache budget reads
 * and which gives the last known playlist back when the server cannot be reached.
 */
object CategoryParser {
    private const val MEDIA_FILE = "Guzel_2_MediaInformation.json"

    fun parse(body: ResponseBody): FetchResult {
        val text = body.string()
        val result = parseText(text)
        if (result is SynchPlaylist || result == NoMedia) {
            AppRepository.atomicWrite(File(AppRepository.filesDir(), MEDIA_FILE), text)
        }
        return result
    }

    /** The playlist of the stored categories answer, or null. */
    @JvmStatic
    fun stored(context: Context): List<Media>? {
        val file = File(context.filesDir, MEDIA_FILE)
        if (!file.exists()) return null
        return (parseText(file.readText()) as? SynchPlaylist)?.items
    }

    private fun parseText(text: String): FetchResult {
        if (text.isBlank()) return FetchResult.Empty
        val json = JSONTokener(text).nextValue()
        if (json is JSONObject) {
            val code = json.optJSONObject("error")?.optInt("code", -1) ?: -1
            AppLogger.log("ERROR: Categories API returned error: $code")
            return if (code == 3) EmptyFailure else FetchResult.Empty
        }
        val type = Types.newParameterizedType(List::class.java, MediaCategory::class.java)
        val categories = JsonProvider.get().adapter<List<MediaCategory>>(type).fromJson(text).orEmpty()
        val items = categories.flatMap { category ->
            val media = category.media.map { it.withScheduleOf(category) }
            (1..maxOf(category.frequency, 1)).flatMap { if (category.random_order == 1) media.shuffled() else media }
        }
        return if (items.isEmpty()) NoMedia else SynchPlaylist(items)
    }

    private fun Media.withScheduleOf(category: MediaCategory): Media =
        if (scheduled_start == null && scheduled_end == null && scheduled_repeat == null) {
            copy(scheduled_start = category.scheduled_start, scheduled_end = category.scheduled_end, scheduled_repeat = category.scheduled_repeat)
        } else {
            this
        }
}
