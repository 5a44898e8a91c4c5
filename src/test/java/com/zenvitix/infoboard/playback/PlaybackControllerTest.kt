/*
 * Robolectric tests of the playback controller that MainActivity runs, against the local HTTP
 * server in standIn.first. Most tests write a playlist to the server's data folder and register a
 * device through its portal page. They save the settings it returns and open the activity, then
 * watch the captured log for [PLAY] and [SHOWN] lines. Each log line carries the looper clock, so
 * at() both waits for a line and lets a test measure how long an item stayed on screen as the
 * difference of two clocks. One test instead calls the controller's index searches directly with
 * hand-built Media lists and a Media3 cache.
 */
package com.zenvitix.infoboard.playback

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import com.zenvitix.infoboard.R
import com.zenvitix.infoboard.TestHost
import com.zenvitix.infoboard.model.Media
import com.zenvitix.infoboard.ui.MainActivity
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import unnamed.AppRepository
import unnamed.DeviceStorage
import unnamed.OfflineStatus
import unnamed.ParsedSettings
import unnamed.SettingsRepository

/** The playback controller as MainActivity runs it: each kind of media in turn, and the rules it plays by. */
@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * standIn.first is the server the app talks to and standIn.second its data folder, where
     * show() writes categories.json.
     */
    private val standIn = TestHost.standIn()
    private val base = standIn.first.baseUrl()
    /**
     * Holds the opened activity so tearDown can close it; it stays null if a test fails before
     * opening one.
     */
    private var screen: ActivityController<MainActivity>? = null

    /** The log, each line with the looper clock it was written at (the clock jumps as animations run). */
    private val log = mutableListOf<Pair<Long, String>>()

    init {
        // ShadowLog's output lines reach this stream through println; the override records each
        // with the current clock instead of printing it, under the same lock lines() reads with.
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(line: String?) = synchronized(log) { log += SystemClock.uptimeMillis() to line.orEmpty() }
        }
    }

    @After
    fun tearDown() {
        // The activity is taken down before the server stops; the ?. chain skips it when no
        // activity was opened.
        screen?.pause()?.stop()?.destroy()
        standIn.first.stop()
    }

    /** The registered device's screen, its playlist the given media items. */
    private fun show(vararg media: String): MainActivity {
        // One category holds the given JSON objects joined by commas. The server reads this file
        // on every request and turns relative path values such as media/photo1.png into URLs under
        // base.
        File(standIn.second, "categories.json").writeText("""[{"id":1,"name":"C","media":[${media.joinToString(",")}]}]""")
        // The portal page assigns a device key to pairing code PLAY8 and names it in its reply as
        // "Device key <key> ...", which the regex takes out.
        val key = Regex("Device key (\\w+)").find(URL("${base}index.php?action=devices&temporary_code=PLAY8").readText())!!.groupValues[1]
        // The cast fails the test if the settings reply does not parse; the parsed settings and
        // raw text are then stored, so the activity opens with a device key already saved.
        val settings = SettingsRepository.parseSettings(URL("${base}api/settings.php?device_key=$key").readText()) as ParsedSettings
        runBlocking { DeviceStorage.saveSettings(settings.settings, settings.raw) }
        TestHost.online(app)
        return Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
    }

    /**
     * Gives every captured line that contains all the parts, in log order with its clock, as a
     * copy taken under the lock while logging goes on.
     */
    private fun lines(vararg parts: String) = synchronized(log) { log.filter { (_, line) -> parts.all { it in line } } }

    /** Waits for the log line, and gives the clock it was written at. */
    private fun at(vararg parts: String): Long {
        // Fails after 60 seconds with the parts as the message; the first matching line's clock is
        // returned, so a repeated event is timed from its first occurrence.
        assertTrue(parts.joinToString(), TestHost.waitUntil(60_000) { lines(*parts).isNotEmpty() })
        return lines(*parts).first().first
    }

    @Test
    fun imagesShowInTurnForTheirTimingAndAMissingFileIsSkipped() {
        val activity = show(
            """{"id":31,"name":"P1","type":"file","timing":7,"path":"media/photo1.png","s3key":"media/photo1.png"}""",
            """{"id":33,"name":"Gone","type":"file","timing":7,"path":"media/missing.png","s3key":"media/missing.png"}""",
            """{"id":32,"name":"P2","type":"file","timing":7,"path":"media/photo2.png","s3key":"media/photo2.png"}""",
        )
        val primary = activity.requireViewById<ImageView>(R.id.primaryImage)
        val secondary = activity.requireViewById<ImageView>(R.id.secondaryImage)
        // The first of the three items is logged as playing and its bitmap has reached the primary
        // view.
        assertTrue(TestHost.waitUntil { lines("[PLAY] 1/3 file id=31 ").isNotEmpty() && primary.drawable is BitmapDrawable })
        // Item id=33 points at media/missing.png; its load failure is logged, and the item still
        // gets a [SHOWN] line marked (failed).
        at("ERROR: [IMAGE] load failed id=33 ")
        at("[SHOWN] id=33 ", "(failed)")
        // The next image takes the slot the failed one left and fades in over the last, which goes.
        val played = at("[PLAY] 3/3 file id=32 ")
        assertTrue(TestHost.waitUntil { secondary.drawable is BitmapDrawable && secondary.alpha == 1f && primary.visibility == View.GONE })
        val shown = at("[SHOWN] id=32 ") - played
        // Timing 7 means the span from play to shown must be at least 7000 ms and below 12000 ms.
        assertTrue("$shown", shown in 7_000L until 12_000L)
        // In the next round the failed item, not in the cache, is passed over.
        assertTrue(TestHost.waitUntil(60_000) { lines("[SHOWN] id=32 ").size == 2 })
        assertEquals(1, lines("EVENT: [PLAY]", "id=33 ").size)
    }

    @Test
    fun aVideoPlaysThroughTheMedia3Cache() {
        TestHost.installVideoDecoder()
        // The cache check below asks for exactly this item's 8661 bytes from position 0.
        val activity = show("""{"id":34,"name":"Clip","type":"file","timing":5,"path":"media/clip.mp4","size":8661}""")
        val played = at("[PLAY] 1/1 video id=34 ")
        // While a video plays, the player container is on screen.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.playerContainer).visibility)
        // The two-second clip plays to its end.
        val shown = at("[SHOWN] id=34 ")
        assertTrue("${shown - played}", shown - played >= 2_000L && lines("[SHOWN] id=34 ", "(failed)").isEmpty())
        val cache = AppRepository.instance.getSimpleCache(app)
        // isCached is true only when the whole range of 8661 bytes from position 0 is in the cache
        // under the item's key, so the clip was written through it while playing.
        assertTrue(cache.isCached(AppRepository.mediaCacheKey(activity.playbackController!!.playlist[0]), 0L, 8661L))
    }

    @Test
    fun aWebPageShowsInTheWebViewForItsTiming() {
        // The relative path is rewritten by the server, so the WebView gets base followed by
        // media/page.html.
        val activity = show("""{"id":35,"name":"Page","type":"website","timing":8,"path":"media/page.html"}""")
        val played = at("[PLAY] 1/1 website id=35 ")
        val webView = activity.webViewHolder.view
        assertTrue(TestHost.waitUntil { webView.visibility == View.VISIBLE })
        assertEquals("${base}media/page.html", shadowOf(webView).lastLoadedUrl)
        val shown = at("[SHOWN] id=35 ") - played
        // Timing 8 gives a tighter bound than for images: from 8000 ms up to but not including
        // 9000 ms.
        assertTrue("$shown", shown in 8_000L until 9_000L)
    }

    @Test
    fun theIndexSearchWrapsRoundAndPassesOverUncachedOrFailedItems() {
        // No playlist is written and no settings saved here; the lists are passed straight to the
        // controller's search methods.
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get().playbackController!!
        val cache = AppRepository.instance.getSimpleCache(app)
        // Its s3key and size match the cache write below, 10 bytes under test/cached.mp4, which is
        // what later makes this item count as cached.
        val video = Media(3, path = "${base}media/clip.mp4", s3key = "test/cached.mp4", size = 10)
        val list = listOf(Media(1, path = "${base}media/photo1.png"), Media(2, type = "website", path = "${base}media/page.html"), video)
        // With the cache status known, the search starts at the index and wraps round the list.
        val known = mapOf(1 to true, 2 to false, 3 to false)
        assertEquals(0, controller.findCachedIndex(list, 1, cache, known))
        // The next search from 0 still comes back to 0, the only cached item.
        assertEquals(0, controller.findNextCachedIndex(list, 0, cache, known))
        // Without it, the caches answer: a page is never cached, and nothing else is yet.
        assertNull(controller.findCachedIndex(list, 0, cache, null))
        // CacheWriter copies ten zero bytes from the ByteArrayDataSource into the cache under key
        // test/cached.mp4; DataSpec needs some uri, but the key is what the cache stores under.
        CacheWriter(CacheDataSource(cache, ByteArrayDataSource(ByteArray(10))), DataSpec.Builder().setUri("x").setKey("test/cached.mp4").build(), null, null).cache()
        // From 0, index 0 is not cached and index 1 is a page, so the video at 2 is found.
        assertEquals(2, controller.findCachedIndex(list, 0, cache, null))
        // Items that failed are passed over unless they play from the cache.
        controller.failedMediaIds += listOf(1, 3)
        // Index 0 (id 1) failed and is not cached, so it is passed over; the page at 1 has not
        // failed and is playable.
        assertEquals(1, controller.findPlayableIndex(list, 0, cache))
        // From 1 the next playable item is 2: id 3 failed but plays from the cache.
        assertEquals(2, controller.findNextPlayableIndex(list, 1, cache))
        controller.failedMediaIds += 2
        // With all three failed, the search from 2 wraps round and returns to 2, the only item in
        // the cache.
        assertEquals(2, controller.findNextPlayableIndex(list, 2, cache))
        cache.removeResource("test/cached.mp4")
        // Once its cache entry is removed nothing can play, so the result is null.
        assertNull(controller.findPlayableIndex(list, 0, cache))
    }

    @Test
    fun offlineWithOnlyWebPagesTheStatusSaysSoUntilTheNetworkIsBack() {
        val activity = show("""{"id":36,"name":"Page","type":"website","timing":6,"path":"media/page.html"}""")
        val controller = activity.playbackController!!
        val status = activity.requireViewById<TextView>(R.id.statusOverlayText)
        at("[PLAY] 1/1 website id=36 ")
        // The network is reported down while the only item, a page, is playing.
        TestHost.online(app, false)
        // With only a page in the playlist the overlay shows the OFFLINE_WEB_ONLY message.
        assertTrue(TestHost.waitUntil { status.visibility == View.VISIBLE && status.text == OfflineStatus.OFFLINE_WEB_ONLY.message })
        // Going offline does not start the item again: there is still one play line.
        assertEquals(1, lines("EVENT: [PLAY] 1/1").size)
        // Offline, anything but pages only has no content, an empty playlist too; online an empty one has none assigned.
        val image = Media(1, path = "${base}media/photo1.png")
        assertEquals(OfflineStatus.OFFLINE_NO_CONTENT, controller.offlineStatusFor(listOf(image, controller.playlist[0])))
        assertEquals(OfflineStatus.OFFLINE_NO_CONTENT, controller.offlineStatusFor(emptyList()))
        // The empty-playlist status follows the current network state: offline here, so
        // OFFLINE_NO_CONTENT, then NO_CONTENT once online.
        assertEquals(OfflineStatus.OFFLINE_NO_CONTENT, controller.resolveEmptyPlaylistStatus())
        TestHost.online(app)
        assertEquals(OfflineStatus.NO_CONTENT, controller.resolveEmptyPlaylistStatus())
        // When the network is back the page plays a second time and the overlay is hidden.
        assertTrue(TestHost.waitUntil { lines("EVENT: [PLAY] 1/1").size == 2 && status.visibility == View.GONE })
    }
}
