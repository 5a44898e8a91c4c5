/*
 * Code and message pair, carried by DeviceSettings as its optional error.
 */
package com.zenvitix.infoboard.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    val code: Int,
    val message: String
)
