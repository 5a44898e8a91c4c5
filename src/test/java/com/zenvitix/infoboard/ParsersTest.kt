/*
 * Tests CategoryParser's playlist building and storing, SettingsRepository's result kinds, and
 * MediaSchedule.isVisible over one-off, daily, overnight and weekly windows; Robolectric supplies
 * the application the stored playlist is read from.
 */
package com.zenvitix.infoboard

import com.zenvitix.infoboard.model.Media
import java.time.LocalDateTime
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ApiErrorResult
import unnamed.CategoryParser
import unnamed.EmptyFailure
import unnamed.FetchResult
import unnamed.MediaSchedule
import unnamed.NoMedia
import unnamed.ParsedSettings
import unnamed.SettingsRepository
import unnamed.SettingsUnavailable
import unnamed.SynchPlaylist

@RunWith(RobolectricTestRunner::class)
class ParsersTest {

    @Test
    fun categoriesBuildThePlaylistAndOnlyAGoodAnswerIsStored() {
        val answer = """[
            {"id":1,"frequency":2,"random_order":0,"scheduled_start":"2026-01-01 08:00:00","scheduled_repeat":"daily","media":[
              {"id":1,"path":"a.png"},{"id":2,"path":"b.png","scheduled_end":"2026-05-01 00:00:00"}]},
            {"id":2,"frequency":0,"random_order":1,"media":[{"id":3,"path":"c.png"},{"id":4,"path":"d.png"},{"id":5,"path":"e.png"}]}]"""
        val items = (CategoryParser.parse(answer.toResponseBody()) as SynchPlaylist).items
        // Category 1 has frequency 2, so its two media come first, twice and in order: 1, 2, 1, 2.
        assertEquals(listOf(1, 2, 1, 2), items.take(4).map { it.id })
        // Category 2 has random order, so its media are compared sorted; frequency 0 still lists
        // each once.
        assertEquals(listOf(3, 4, 5), items.drop(4).map { it.id }.sorted())
        // Media 1, with no schedule of its own, carries the category's start and repeat; media 2,
        // which gives its own end, has a null start.
        assertEquals(LocalDateTime.of(2026, 1, 1, 8, 0), items[0].scheduled_start)
        assertEquals("daily", items[0].scheduled_repeat)
        assertNull(items[1].scheduled_start)
        // Error code 3 gives EmptyFailure, while code 5 and a blank body give FetchResult.Empty.
        assertSame(EmptyFailure, CategoryParser.parse("""{"error":{"code":3,"message":"Unknown device"}}""".toResponseBody()))
        assertSame(FetchResult.Empty, CategoryParser.parse("""{"error":{"code":5}}""".toResponseBody()))
        assertSame(FetchResult.Empty, CategoryParser.parse(" ".toResponseBody()))
        // The seven items of the good answer are still stored, so no error or blank reply replaced
        // them; an empty array then gives NoMedia and clears the store.
        assertEquals(7, CategoryParser.stored(RuntimeEnvironment.getApplication())!!.size)
        assertSame(NoMedia, CategoryParser.parse("[]".toResponseBody()))
        assertNull(CategoryParser.stored(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun settingsAnswers() {
        val parsed = SettingsRepository.parseSettings(
            """{"id":4,"name":"Hall","api_version":"1","device_key":"k9","last_updated":"2026-01-01 12:00:00","logging_enabled":1}"""
        ) as ParsedSettings
        assertEquals("k9", parsed.settings.device_key)
        assertEquals("2026-01-01 12:00:00", parsed.settings.last_updated)
        assertEquals(1, parsed.settings.logging_enabled)
        assertEquals("Hall", parsed.raw.getString("name"))
        // An error gives ApiErrorResult beside a device key; an error without a key, no key, or an
        // empty reply gives SettingsUnavailable.
        assertSame(ApiErrorResult, SettingsRepository.parseSettings("""{"device_key":"k9","error":{"code":3}}"""))
        assertSame(SettingsUnavailable, SettingsRepository.parseSettings("""{"error":{"code":2}}"""))
        assertSame(SettingsUnavailable, SettingsRepository.parseSettings("""{"name":"no key"}"""))
        assertSame(SettingsUnavailable, SettingsRepository.parseSettings(""))
    }

    @Test
    fun scheduleWindows() {
        val at = { d: Int, h: Int -> LocalDateTime.of(2026, 3, d, h, 0) } // 2 March 2026 is a Monday
        // A one-off window from 9:00 on 2 March to 17:00 on 4 March; the end instant itself is
        // already outside.
        val once = Media(scheduled_start = at(2, 9), scheduled_end = at(4, 17))
        assertFalse(MediaSchedule.isVisible(once, at(2, 8)))
        assertTrue(MediaSchedule.isVisible(once, at(3, 20)))
        assertFalse(MediaSchedule.isVisible(once, at(4, 17)))
        // An end alone leaves earlier times visible, and a media with no schedule is visible too.
        assertTrue(MediaSchedule.isVisible(Media(scheduled_end = at(4, 17)), at(1, 0)))
        assertTrue(MediaSchedule.isVisible(Media(), at(1, 0)))
        // A daily repeat spans 9:00 to 17:00 each day from the start date on, whatever the case of
        // the word; 1 March precedes it.
        val daily = Media(scheduled_start = at(2, 9), scheduled_end = at(2, 17), scheduled_repeat = "Daily")
        assertTrue(MediaSchedule.isVisible(daily, at(20, 10)))
        assertFalse(MediaSchedule.isVisible(daily, at(20, 18)))
        assertFalse(MediaSchedule.isVisible(daily, at(1, 10)))
        // 22:00 to 02:00 crosses midnight, so 01:00 on a later day is inside and noon is not.
        val night = Media(scheduled_start = at(2, 22), scheduled_end = at(3, 2), scheduled_repeat = "daily")
        assertTrue(MediaSchedule.isVisible(night, at(5, 1)))
        assertFalse(MediaSchedule.isVisible(night, at(5, 12)))
        // Weekly keeps the start's weekday: the 9th is the next Monday, the 10th a Tuesday.
        val weekly = Media(scheduled_start = at(2, 9), scheduled_end = at(2, 17), scheduled_repeat = "weekly")
        assertTrue(MediaSchedule.isVisible(weekly, at(9, 10)))
        assertFalse(MediaSchedule.isVisible(weekly, at(10, 10)))
    }
}
