/*
 * Chooses the model Glide loads for a media path. Blank paths are returned unchanged. HTTP(S) URLs
 * with a positive media id are rewritten by MediaIdParser.urlFor. HTTP(S) URLs with a non-blank
 * s3key are wrapped so that caching keys on s3key.
 */
@file:JvmName("StableS3ImageGlideUrlKt")

package com.zenvitix.infoboard.glide

import unnamed.MediaIdParser

fun glideImageLoadModel(path: String, s3key: String?, mediaId: Int = 0): Any {
    val normalizedUrl = path.takeUnless(CharSequence::isBlank) ?: return path
    val isHttpUrl = normalizedUrl.startsWith("http://", ignoreCase = true) ||
        normalizedUrl.startsWith("https://", ignoreCase = true)

    val finalUrl =
        if (isHttpUrl && mediaId > 0) {
            MediaIdParser.urlFor(mediaId, normalizedUrl)
        } else {
            normalizedUrl
        }

    val stableKey = s3key?.takeUnless(String::isBlank)
    return if (isHttpUrl && stableKey != null) {
        StableS3ImageGlideUrl(finalUrl, stableKey)
    } else {
        finalUrl
    }
}
