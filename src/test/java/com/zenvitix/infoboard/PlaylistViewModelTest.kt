/*
 * Drives PlaylistViewModel against the local API server that TestHost.standIn starts on a
 * temporary copy of stubs/data. Each test first seeds registration, stored settings or stored
 * categories through the server's HTTP endpoints, DeviceStorage and CategoryParser. Only then does
 * it build the view model, because the view model acts on that state as soon as it exists.
 * TestHost.waitUntil then pumps the main looper until the state, status or pairing code reaches
 * the expected value. Stopping the server inside a test exercises offline behaviour.
 */
package com.zenvitix.infoboard

import androidx.lifecycle.viewModelScope
import com.zenvitix.infoboard.model.AppState
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CategoryParser
import unnamed.DeviceStorage
import unnamed.ParsedSettings
import unnamed.PlaylistViewModel
import unnamed.SettingsPollLoop
import unnamed.SettingsRepository

/** The view model's flows against the API stand-in: registration, settings, device removal, recovery. */
@RunWith(RobolectricTestRunner::class)
class PlaylistViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own server on a fresh data folder, so edits to settings.json do
     * not leak between tests; first is the server, second is the folder.
     */
    private val standIn = TestHost.standIn()
    private lateinit var viewModel: PlaylistViewModel

    @After
    fun tearDown() {
        // Guarded because a test that fails before building the view model leaves the lateinit
        // unset; cancelling ends its loops before the server is stopped.
        if (::viewModel.isInitialized) viewModel.viewModelScope.cancel()
        standIn.first.stop()
    }

    /**
     * Blocking GET returning the body as text; it throws once the server has been stopped.
     */
    private fun get(path: String) = URL(standIn.first.baseUrl() + path).readText()

    /**
     * Has the server assign a device to the temporary code and extracts the key from the reply;
     * the !! fails the test when no "Device key" text comes back.
     */
    private fun assign(code: String) = Regex("Device key (\\w+)").find(get("index.php?action=devices&temporary_code=$code"))!!.groupValues[1]

    /** A device the stand-in knows, with its settings stored as registration leaves them. */
    private fun registered(): String {
        val key = assign("TEST42")
        // The cast fails the test if parsing yields anything other than ParsedSettings; the raw
        // text is kept so it can be stored alongside the parsed settings.
        val settings = SettingsRepository.parseSettings(get("api/settings.php?device_key=$key")) as ParsedSettings
        runBlocking { DeviceStorage.saveSettings(settings.settings, settings.raw) }
        return key
    }

    /**
     * Null unless the state is Displaying, so waits can compare directly against a media id.
     */
    private fun displayedId() = (viewModel.state.value as? AppState.Displaying)?.currentMedia?.id

    /** One pass of the settings poll, as the view model's loop makes it. */
    private fun pollOnce(key: String, done: () -> Boolean) {
        // A separate IO scope keeps the loop off the main looper that waitUntil pumps; the finally
        // cancels it even when the wait fails.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { SettingsPollLoop(viewModel, key).run(this) }
        try {
            assertTrue(TestHost.waitUntil(condition = done))
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun registrationWaitsForTheAssignedCodeThenDisplays() {
        viewModel = PlaylistViewModel(app)
        // Handshakes without a key leave the device unregistered.
        assertTrue(TestHost.waitUntil { viewModel.syncStep.value >= 1 })
        assertEquals(AppState.Unregistered, viewModel.state.value)
        // The pairing code the view model publishes is the one the server is told to assign; the
        // !! fails if none has appeared yet.
        val key = assign(viewModel.pairingCode.value!!)
        // A longer 30 s limit, since the view model has to pick up the assignment and then reach
        // Displaying with media 11.
        assertTrue(TestHost.waitUntil(30_000) { displayedId() == 11 })
        assertEquals(key, runBlocking { DeviceStorage.loadSettings() }!!.device_key)
    }

    @Test
    fun aChangedLastUpdatedShowsContentUpdated() {
        val key = registered()
        viewModel = PlaylistViewModel(app)
        // The startup update status must show and then clear first, so that the later wait for the
        // same text can only be met by the poll.
        assertTrue(TestHost.waitUntil { viewModel.status.value == "Content updated" })
        assertTrue(TestHost.waitUntil { viewModel.status.value == null })
        // Rewrites the last-updated value in the server's settings.json so that the next settings
        // poll sees a different one.
        File(standIn.second, "settings.json").apply { writeText(readText().replace("2026-01-01 12:00:00", "2026-02-01 08:00:00")) }
        pollOnce(key) { viewModel.status.value == "Content updated" }
        assertEquals("2026-02-01 08:00:00", runBlocking { DeviceStorage.lastUpdated() })
    }

    @Test
    fun aRemovedDeviceGoesBackToRegistrationWithANewCode() {
        val key = registered()
        // Stores a categories answer so that the test can check that removal clears it.
        CategoryParser.parse(get("api/categories.php?device_key=$key").toResponseBody())
        // Removed before the view model asks: its own requests find it gone one after another,
        // with no second settings loop of the test's racing their writes.
        get("index.php?action=remove&device_key=$key")
        viewModel = PlaylistViewModel(app)
        assertTrue(TestHost.waitUntil { viewModel.state.value == AppState.Unregistered && viewModel.pairingCode.value != null })
        assertNull(runBlocking { DeviceStorage.loadSettings() })
        assertNull(CategoryParser.stored(app))
    }

    @Test
    fun offlineTheStoredCategoriesAnswerIsDisplayed() {
        val key = registered()
        // The categories answer is stored before the server stops, and it alone lets media 11
        // display offline.
        CategoryParser.parse(get("api/categories.php?device_key=$key").toResponseBody())
        standIn.first.stop()
        viewModel = PlaylistViewModel(app)
        assertTrue(TestHost.waitUntil { displayedId() == 11 })
    }

    @Test
    fun offlineWithNothingStoredSyncWaitsUntilALastGoodPlaylistIsFound() {
        registered()
        standIn.first.stop()
        viewModel = PlaylistViewModel(app)
        assertTrue(TestHost.waitUntil { viewModel.state.value == AppState.PlaylistSyncPending })
        // Written with commit so it is on disk before retryPlaylistSync runs; the single item, id
        // 7, is what must then display.
        app.getSharedPreferences("playlist_recovery_prefs", 0).edit()
            .putString("last_good_playlist_json", """[{"id":7,"path":"https://example.org/a.png"}]""").commit()
        viewModel.retryPlaylistSync()
        assertTrue(TestHost.waitUntil { displayedId() == 7 })
    }
}
