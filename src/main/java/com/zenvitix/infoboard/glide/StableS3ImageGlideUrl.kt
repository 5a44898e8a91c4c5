/*
 * Keys Glide's caches by a fixed string instead of the URL.
 */
package com.zenvitix.infoboard.glide

import com.bumptech.glide.load.model.GlideUrl

class StableS3ImageGlideUrl(
    url: String,
    private val stableCacheKey: String
) : GlideUrl(url) {
    override fun getCacheKey(): String = stableCacheKey
}
