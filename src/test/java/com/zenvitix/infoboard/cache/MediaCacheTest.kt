package com.zenvitix.infoboard.cache

import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import com.bumptech.glide.Glide
import com.zenvitix.infoboard.TestHost
import com.zenvitix.infoboard.model.Media
import com.zenvitix.infoboard.ui.MainActivity
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.AppRepository
import unnamed.BandwidthMeter
import unnamed.DeviceStorage
import unnamed.MediaTaskLambda
import unnamed.ParsedSettings
import unnamed.SettingsRepository

/** The media caches against the API stand-in: videos in the Media3 cache, images in Glide's, with their byte counts. */
@RunWith(RobolectricTestRunner::class)
class MediaCacheTest {
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = TestHost.standIn()

    @Before
    fun freshCaches() {
        // Glide and the SimpleCache live as long as the process: they open this test's files folder anew.
        Glide.tearDown()
        AppRepository.instance.releaseCache()
    }

    @After
    fun tearDown() {
        standIn.first.stop()
    }

    private fun logged(text: String) = ShadowLog.getLogsForTag("SignageApp").any { text in it.msg }

    private fun get(path: String) = URL(standIn.first.baseUrl() + path).readText()

    @Test
    fun theControllerCachesTheNextVideoAheadOfPlayAndItReadsBackWithTheStandInStopped() {
        val key = Regex("Device key (\\w+)").find(get("index.php?action=devices&temporary_code=TEST42"))!!.groupValues[1]
        val settings = SettingsRepository.parseSettings(get("api/settings.php?device_key=$key")) as ParsedSettings
        runBlocking { DeviceStorage.saveSettings(settings.settings, settings.raw) }
        TestHost.online(app)
        val videoBytes = BandwidthMeter.snapshot().videoBytes
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // While the picture before it shows, the clip is written into the Media3 cache in the files folder.
            assertTrue(TestHost.waitUntil(60_000) { logged("[CachePreload] Preload complete id=21 bytes=8661 totalCached=8661") })
            assertTrue(File(app.filesDir, "exo_video_cache").walk().any { it.name.endsWith(".exo") && it.length() == 8661L })
            assertEquals(8661L, BandwidthMeter.snapshot().videoBytes - videoBytes)
            // The player's data source reads it from the cache with the stand-in stopped.
            standIn.first.stop()
            val source = AppRepository.instance.getCacheDataSourceFactory(app).createDataSource()
            source.open(DataSpec.Builder().setUri(standIn.first.baseUrl() + "media/clip.mp4").setKey("media/clip.mp4").build())
            assertEquals(8661, DataSourceUtil.readToEnd(source).size)
            source.close()
        } finally {
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aPushedPlaylistsImagesLandInGlidesDiskCacheAndCountAsImageBytes() {
        val imageBytes = BandwidthMeter.snapshot().imageBytes
        val url = standIn.first.baseUrl() + "media/photo1.png"
        AppRepository.instance.updatePlaylist(listOf(Media(id = 11, name = "Blue picture", path = url, s3key = "media/photo1.png")))
        assertTrue(TestHost.waitUntil { logged("[ImagePreload] id=11 name=Blue picture in disk cache") })
        // Fetched through the app's Glide module: its disk cache in the files folder, its client's byte count.
        assertTrue(File(app.filesDir, "glide_image_cache").listFiles()!!.any { it.name != "journal" && it.length() == 629L })
        assertEquals(629L, BandwidthMeter.snapshot().imageBytes - imageBytes)
        // With no traffic between them, two snapshots are equal.
        assertEquals(BandwidthMeter.snapshot(), BandwidthMeter.snapshot())
        // With the stand-in stopped, the preload finds it in the disk cache.
        standIn.first.stop()
        assertEquals(true, runBlocking(Dispatchers.IO) { MediaTaskLambda(url, "media/photo1.png", app, null).invoke(this) })
    }
}
