/*
 * Describes a category decoded by Moshi, grouping Media items with a colour, ordering and
 * frequency settings, and an optional schedule window. Every field has a default, so keys missing
 * from the JSON fall back to zero, empty or null.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class MediaCategory(
    val id: Int = 0,
    val name: String = "",
    val color: String = "",
    @Json(name = "random_order") val random_order: Int = 0,
    val frequency: Int = 0,
    val media: List<Media> = emptyList(),
    @Json(name = "scheduled_start") val scheduled_start: LocalDateTime? = null,
    @Json(name = "scheduled_end") val scheduled_end: LocalDateTime? = null,
    @Json(name = "scheduled_repeat") val scheduled_repeat: String? = null,
)
