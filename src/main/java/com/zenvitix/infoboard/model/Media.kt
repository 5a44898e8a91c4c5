/*
 * Describes one display item decoded by Moshi, and works out from its type, path and MIME type
 * whether it is a video, an image file or a website. For website items whose path is a YouTube or
 * Vimeo link, displayUrl rewrites the path into a player URL. For all other items it returns the
 * path unchanged. Every derived value is recomputed from the constructor fields on each read.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class Media(
    val id: Int = 0,
    val name: String = "",
    val type: String = "file",
    val timing: Int = 5,
    val path: String = "",
    val s3key: String? = null,
    val size: Int? = null,
    @Json(name = "mime_type") val mime_type: String? = null,
    @Json(name = "display_width") val display_width: Int? = null,
    @Json(name = "scheduled_start") val scheduled_start: LocalDateTime? = null,
    @Json(name = "scheduled_end") val scheduled_end: LocalDateTime? = null,
    @Json(name = "scheduled_repeat") val scheduled_repeat: String? = null
) {
    companion object {
        /**
         * Each entry keeps its leading dot, so a name such as "demo_mp4" does not match.
         */
        private val VIDEO_EXTENSIONS =
            setOf(".mp4", ".mov", ".webm", ".avi", ".mkv", ".m4v", ".3gp", ".mpg", ".mpeg")
    }

    val isVideo: Boolean
        get() {
            if (type != "file") return false
            // The query string is removed before the suffix test, and the result is lowercased.
            // For example, "clips/Intro.MP4?sig=x" becomes "clips/intro.mp4" and counts as a
            // video.
            val lowerPath = path.substringBefore('?').lowercase()
            if (VIDEO_EXTENSIONS.any { lowerPath.endsWith(it) }) return true
            // MIME fallback, compared without regard to case; a null mime_type gives false.
            return mime_type?.startsWith("video/", ignoreCase = true) == true
        }

    /**
     * Any file item that is not classed as a video lands here, whatever its real format.
     */
    val isImageFile: Boolean
        get() = type == "file" && !isVideo

    val isWebsite: Boolean
        get() = type == "website"

    /**
     * The website check comes first; isVideo is false for anything that is not a file.
     */
    fun debugDisplayKindLabel(): String =
        when {
            isWebsite -> "website"
            isVideo -> "video"
            else -> "file"
        }

    private fun extractYoutubeId(url: String): String? =
        when {
            url.contains("youtube.com/watch?v=") ->
                url.substringAfter("v=").substringBefore("&")
            url.contains("youtu.be/") ->
                url.substringAfter("youtu.be/").substringBefore("?")
            url.contains("youtube.com/embed/") ->
                url.substringAfter("embed/").substringBefore("?")
            url.contains("youtube-nocookie.com/embed/") ->
                url.substringAfter("embed/").substringBefore("?")
            url.contains("youtube.com/v/") ->
                url.substringAfter("v/").substringBefore("?")
            else -> null
        }

    private fun isVimeoUrl(url: String): Boolean =
        url.contains("vimeo.com", ignoreCase = true) ||
            url.contains("player.vimeo.com", ignoreCase = true)

    // Website entries pointing at YouTube or Vimeo become muted, looping autoplay embed URLs.
    val displayUrl: String
        get() = if (type == "website") {
            // The YouTube match wins over the Vimeo check. The id is repeated as playlist because
            // the YouTube embed player loops only a playlist.
            val youtubeId = extractYoutubeId(path)
            if (youtubeId != null) {
                "https://www.youtube-nocookie.com/embed/$youtubeId?autoplay=1&mute=1&controls=0&loop=1&playlist=$youtubeId&rel=0&modestbranding=1"
            } else if (isVimeoUrl(path)) {
                // For example, "vimeo.com/1?h=2" gets "&autoplay=1…", while "vimeo.com/1" gets
                // "?autoplay=1…".
                val separator = if (path.contains("?")) "&" else "?"
                "$path${separator}autoplay=1&muted=1&loop=1"
            } else {
                // Other websites are shown at their stored path, with no added parameters.
                path
            }
        } else {
            path
        }
}
