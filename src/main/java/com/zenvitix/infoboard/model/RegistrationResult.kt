/*
 * Registration reply: optional device key and optional error, both defaulting to null.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResult(@Json(name = "device_key") val device_key: String? = null, val error: Error? = null)
