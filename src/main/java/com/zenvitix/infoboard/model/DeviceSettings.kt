/*
 * Device settings record read from JSON whose snake_case keys are matched through the @Json names;
 * logging_enabled falls back to 0 and error to null when their keys are absent.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceSettings (
    val id : Int,
    val name : String,
    @Json(name = "api_version") val api_version: String,
    @Json(name = "device_key") val device_key: String,
    @Json(name = "last_updated") val last_updated: String,
    @Json(name = "logging_enabled") val logging_enabled: Int = 0,
    val error: Error? = null
)
