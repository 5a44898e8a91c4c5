package unnamed

import java.time.format.DateTimeFormatter

/** Tags media URLs with their media id (URI fragment "ib_mid=<id>") so byte counts can be attributed. */
object MediaIdParser {
    /** Day keys of the bandwidth counts. */
    @JvmField
    val DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    private const val PREFIX = "ib_mid="

    @JvmStatic
    fun urlFor(mediaId: Int, url: String): String = url.substringBefore('#') + "#" + PREFIX + mediaId

    /** The media id in a URI fragment, or null. */
    @JvmStatic
    fun parse(fragment: String?): Int? =
        fragment?.takeIf { it.startsWith(PREFIX) }?.removePrefix(PREFIX)?.toIntOrNull()
}
