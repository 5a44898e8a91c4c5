/*
 * Unit tests for the model: how a Media item is classed as video, image or website from its type,
 * path extension and mime type, how website paths become embed URLs, and how DeviceSettings is
 * read from JSON by a Moshi built with no added factories.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelTest {

    @Test
    fun mediaKindsFollowExtensionThenMimeType() {
        // The extension is matched regardless of case and with the query string set aside, so
        // Clip.MP4?token=1 counts as video.
        assertTrue(Media(path = "https://cdn/x/Clip.MP4?token=1").isVideo)
        // With no extension in the path, the mime type decides, again regardless of case.
        assertTrue(Media(path = "https://cdn/x/stream", mime_type = "Video/webm").isVideo)
        assertTrue(Media(path = "https://cdn/x/photo.jpg").isImageFile)
        // An item of type website is never video, even when its path ends in .mp4.
        assertFalse(Media(type = "website", path = "https://a/b.mp4").isVideo)
        assertTrue(Media(type = "website", path = "https://a").isWebsite)
    }

    @Test
    fun websitesOnYoutubeAndVimeoBecomeEmbedUrls() {
        // Only the v= id is kept (t=10 is dropped), and it appears twice: in the embed path and as
        // playlist=abc next to loop=1.
        val youtube = Media(type = "website", path = "https://www.youtube.com/watch?v=abc&t=10")
        assertEquals(
            "https://www.youtube-nocookie.com/embed/abc?autoplay=1&mute=1&controls=0&loop=1&playlist=abc&rel=0&modestbranding=1",
            youtube.displayUrl
        )
        // For Vimeo the existing query (h=x) stays and the autoplay, muted and loop flags are
        // appended with &.
        assertEquals(
            "https://vimeo.com/1?h=x&autoplay=1&muted=1&loop=1",
            Media(type = "website", path = "https://vimeo.com/1?h=x").displayUrl
        )
        // Other hosts pass through unchanged, and a file item keeps its path even when it looks
        // like a YouTube watch URL.
        assertEquals("https://example.org", Media(type = "website", path = "https://example.org").displayUrl)
        assertEquals("https://cdn/watch?v=abc.mp4", Media(path = "https://cdn/watch?v=abc.mp4").displayUrl)
    }

    @Test
    fun deviceSettingsReadThroughTheGeneratedAdapter() {
        val adapter = Moshi.Builder().build().adapter(DeviceSettings::class.java)
        val settings = adapter.fromJson(
            """{"id":7,"name":"Lobby","api_version":"1","device_key":"k1","last_updated":"2026-01-01 10:00:00"}"""
        )!!
        // Only five fields are in the JSON, so the rest take their defaults: logging_enabled 0 and
        // error null.
        assertEquals(DeviceSettings(7, "Lobby", "1", "k1", "2026-01-01 10:00:00"), settings)
        assertEquals(0, settings.logging_enabled)
        assertNull(settings.error)
        // A nested error object comes through as error, with its numeric code.
        val error = adapter.fromJson("""{"id":0,"name":"","api_version":"","device_key":"","last_updated":"","error":{"code":3,"message":"gone"}}""")!!.error
        assertEquals(3, error!!.code)
    }
}
