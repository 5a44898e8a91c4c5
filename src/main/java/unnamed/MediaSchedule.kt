package unnamed

import com.zenvitix.infoboard.model.Media
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * The schedule check on scheduled_start / scheduled_end / scheduled_repeat. Without a repeat the
 * item shows between start and end; "daily" shows it each day between their times of day, and
 * "weekly" on the start's weekday. A missing bound is open.
 */
object MediaSchedule {
    fun isVisible(media: Media, now: LocalDateTime = LocalDateTime.now()): Boolean {
        val start = media.scheduled_start
        val end = media.scheduled_end
        return when (media.scheduled_repeat?.lowercase()) {
            "daily" -> (start == null || !now.toLocalDate().isBefore(start.toLocalDate())) &&
                inTimeWindow(now.toLocalTime(), start?.toLocalTime(), end?.toLocalTime())
            "weekly" -> (start == null || (!now.toLocalDate().isBefore(start.toLocalDate()) && now.dayOfWeek == start.dayOfWeek)) &&
                inTimeWindow(now.toLocalTime(), start?.toLocalTime(), end?.toLocalTime())
            else -> (start == null || !now.isBefore(start)) && (end == null || now.isBefore(end))
        }
    }

    /** A window whose end is before its start runs over midnight. */
    private fun inTimeWindow(time: LocalTime, from: LocalTime?, to: LocalTime?): Boolean = when {
        from == null || to == null -> (from == null || !time.isBefore(from)) && (to == null || time.isBefore(to))
        from.isBefore(to) -> !time.isBefore(from) && time.isBefore(to)
        else -> !time.isBefore(from) || time.isBefore(to)
    }
}
