package com.zenvitix.infoboard.cache

import java.io.File
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import unnamed.CacheBudget
import unnamed.MediaInfo

/** The cache budget: free disk and the stored playlist give the Media3 evictor cap and Glide's disk cache size. */
@RunWith(RobolectricTestRunner::class)
class CacheBudgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mediaFile = File(app.filesDir, "Guzel_2_MediaInformation.json")
    private val MB = 1024L * 1024L

    @After
    fun tearDown() {
        // The budget is worked out once per process: the next test's application works it out again.
        CacheBudget.initialized = false
    }

    private fun stored(vararg media: String) = mediaFile.writeText("""[{"id":1,"media":[${media.joinToString(",")}]}]""")

    private fun initialize(freeMb: Int) {
        ShadowStatFs.registerStats(app.filesDir, freeMb * 256, freeMb * 256, freeMb * 256)
        CacheBudget.initialized = false
        CacheBudget.INSTANCE.initialize(app)
    }

    /** A sized playlist of one video and one image, padded as loadMediaInfo pads them. */
    private fun playlist(videoMb: Long, imageMb: Long) =
        MediaInfo(if (videoMb > 0) 1 else 0, if (imageMb > 0) 1 else 0, 0, (videoMb * MB * 1.2).toLong(), imageMb * MB * 2, "playlist_sized", videoMb * MB)

    @Test
    fun initializeSizesTheVideoAndImageCachesFromFreeDiskAndTheStoredPlaylist() {
        // 1000 MB free gives 512 MB; the playlist's weights (120 MB video, 2 MB image) take their part first.
        stored("""{"type":"file","path":"a.mp4","size_in_bytes":${100 * MB}}""", """{"type":"file","path":"b.png","size":$MB}""")
        initialize(1000)
        assertEquals(399 * MB + 60 * MB, CacheBudget.evictorCapBytes)
        assertEquals(113L, CacheBudget.imageCapMb)
        assertTrue(ShadowLog.getLogsForTag("CacheSize").any { "budget=512MB videoCap=399MB" in it.msg && "split=playlist_sized playlist=1v/1i/0w" in it.msg })
        // No free disk: the video cache keeps 1 MB besides the stream headroom, none when the playlist has no videos.
        initialize(0)
        assertEquals(61 * MB, CacheBudget.evictorCapBytes)
        assertEquals(1L, CacheBudget.imageCapMb)
        stored("""{"type":"file","path":"b.png"}""")
        initialize(0)
        assertEquals(60 * MB, CacheBudget.evictorCapBytes)
    }

    @Test
    fun theStoredPlaylistIsCountedWithItsSizesOrEstimates() {
        assertSame(MediaInfo.DEFAULT, CacheBudget.loadMediaInfo(app))
        // An empty main file gives way to the backup.
        mediaFile.writeText("")
        File(app.filesDir, "Guzel_2_MediaInformation.json.bak").writeText(
            """[{"media":[{"type":"file","mime_type":"video/mp4","size_in_bytes":0,"size":1000,"path":"a"},
                {"path":"https://h/b.MP4?sig=1"}, {"type":"file","path":"c.png","size_in_bytes":500,"size":9},
                {"type":"website","path":"x"}, {"type":"audio","path":"d.mp4"}]}, {"name":"no media"}]"""
        )
        // size when size_in_bytes is not positive, 50 MB for an unsized video; videos padded by 20 %, images doubled.
        with(CacheBudget.loadMediaInfo(app)) {
            assertEquals(listOf(2, 1, 1), listOf(videoCount, imageCount, websiteCount))
            assertEquals(1000 + 50 * MB, rawVideoBytes)
            assertEquals(((1000 + 50 * MB) * 1.2).toLong(), videoBytes)
            assertEquals(1000L, imageBytes)
            assertEquals("playlist_estimated", source)
        }
        stored("""{"type":"website","path":"x"}""")
        with(CacheBudget.loadMediaInfo(app)) { assertNull(source); assertEquals(1, websiteCount) }
        mediaFile.writeText("[]")
        assertSame(MediaInfo.DEFAULT, CacheBudget.loadMediaInfo(app))
        mediaFile.writeText("[{")
        assertThrows(JSONException::class.java) { CacheBudget.loadMediaInfo(app) }
    }

    @Test
    fun theCapFollowsFreeDiskAndGrowsForThePlaylist() {
        fun cap(freeMb: Long, playlist: MediaInfo = MediaInfo.DEFAULT) = CacheBudget.computeCacheSize(freeMb, playlist)
        assertEquals(0L, cap(100).budget) // nothing past the 128 MB kept free
        assertEquals(120L, cap(300).budget) // 40 % of free disk
        assertEquals(512L, cap(1000).budget) // at least 512 once 512 MB are available
        assertEquals(2048L, cap(10_000).budget) // at most 2048
        // Raised until the video share holds the videos plus the stream headroom...
        cap(400, playlist(200, 20)).let { assertEquals(234L, it.budget); assertTrue(it.playlistBump) }
        // ... or the videos alone, when the headroom does not fit on the disk (which is logged).
        assertEquals(219L, cap(358, playlist(200, 0)).budget)
        assertTrue(ShadowLog.getLogsForTag("CacheSize").any { "Playlist video total (260MB) exceeds affordable cache cap (230MB)" in it.msg })
        // ... or to the padded playlist, at most 3000.
        assertEquals(600L, cap(1000, playlist(0, 300)).budget)
        assertEquals(3000L, cap(10_000, playlist(0, 1600)).budget)
        // A playlist larger than the disk leaves it.
        cap(400, playlist(1000, 0)).let { assertEquals(160L, it.budget); assertFalse(it.playlistBump) }
    }

    @Test
    fun theSplitGivesEachSideItsWeightThenSharesTheRest() {
        fun split(total: Long, playlist: MediaInfo) = CacheBudget.splitBudget(total, playlist).let { listOf(it.first, it.second, it.third) }
        assertEquals(listOf(80 * MB, 20 * MB, "default_ratio"), split(100 * MB, MediaInfo.DEFAULT))
        // Weights 90/10 fit in 200: image raised to its 20 MB minimum, the 90 MB left shared 3:1.
        val fits = MediaInfo(1, 1, 0, 90 * MB, 10 * MB, "playlist_sized", 75 * MB)
        assertEquals(listOf(157 * MB + MB / 2, 42 * MB + MB / 2, "playlist_sized"), split(200 * MB, fits))
        // Weights 600/200 over 400: in proportion.
        assertEquals(listOf(300 * MB, 100 * MB), split(400 * MB, MediaInfo(1, 1, 0, 600 * MB, 200 * MB, "playlist_sized", 500 * MB)).take(2))
        // Minimums (50 + 20 MB) past the total: video scaled down, images take the rest.
        assertEquals(listOf(44938971L, 60 * MB - 44938971L), split(60 * MB, MediaInfo.DEFAULT).take(2))
        // No videos: video may get nothing.
        assertEquals(listOf(0L, 10 * MB), split(10 * MB, playlist(0, 5)).take(2))
    }
}
