/*
 * Configures Glide for the whole app. applyOptions sizes the memory and disk caches from
 * CacheBudget, deletes two image cache directories under the cache directory, places the disk
 * cache under the files directory and makes RGB_565 the preferred decode format.
 * registerComponents builds an HTTP client with fixed call and connect timeouts. It copies that
 * client's settings into a second builder that adds ImageBandwidthListener and makes the result
 * Glide's loader for GlideUrl. createDiskCache builds the LRU disk cache for a directory and byte
 * limit, and logs each step.
 */
package com.zenvitix.infoboard.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.InputStream
import unnamed.CacheBudget
import unnamed.Durations
import unnamed.HttpClient
import unnamed.HttpClientBuilder
import unnamed.DiskCacheFactory
import unnamed.ImageBandwidthListener
import unnamed.trustManager

@GlideModule
class MyGlideModule : AppGlideModule() {
    /**
     * Glide calls this while building its singleton, before any image load; the log records which
     * process triggered it.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        android.util.Log.w(
            "GlideDebug",
            "applyOptions called process=${context.applicationInfo.processName} filesDir=${context.filesDir}"
        )
        // Ensure CacheBudget is initialized before calculating Glide budget
        CacheBudget.INSTANCE.initialize(context)
        val glideMemoryMb = CacheBudget.baseCapMb
        // Use configured memory cache size
        builder.setMemoryCache(LruResourceCache(glideMemoryMb * 1024L * 1024L))
        
        val glideDiskMb = CacheBudget.imageCapMb
        // Same conversion for disk: 500 MB gives 524,288,000 bytes.
        val diskCacheSizeBytes = glideDiskMb * 1024L * 1024L
        android.util.Log.w(
            "GlideDebug",
            "diskCacheSizeBytes=$diskCacheSizeBytes glideDiskMb=$glideDiskMb (zero or negative would break disk cache creation)"
        )
        // Remove old image caches from the cache directory
        val cachePathsToClean = 
            listOf(
                "glide_image_cache",
                "image_manager_disk_cache"
            )

        // image_manager_disk_cache is Glide's default disk cache directory name. Both directories
        // are removed on every launch, so the only image cache that remains is the one under
        // filesDir below.
        for (path in cachePathsToClean) {
            val oldCacheDir = File(context.cacheDir, path)
            if (oldCacheDir.exists()) {
                try {
                    oldCacheDir.deleteRecursively()
                } catch (e: Exception) {
                    // Silently ignore if directory deletion fails (e.g., in use)
                }
            }
        }
        // The disk cache lives in the files directory
        val cleanCacheDir = File(context.filesDir, "glide_image_cache")
        // mkdirs also returns false when the directory already exists, so the exists value in the
        // log shows whether the directory is usable.
        val mkdirsResult = cleanCacheDir.mkdirs()
        android.util.Log.w(
            "GlideDebug",
            "mkdirs=$mkdirsResult exists=${cleanCacheDir.exists()} path=${cleanCacheDir.absolutePath}"
        )
        // The factory receives the directory and the byte limit computed above.
        builder.setDiskCache(DiskCacheFactory(cleanCacheDir, diskCacheSizeBytes))

        // Decode bitmaps and GIFs as RGB_565 by default
        // RGB_565 uses 2 bytes per pixel instead of 4. A 1920×1080 image takes about 4.1 MB
        // instead of about 8.3 MB. With PREFER, the decoder may still fall back to another format.
        val requestOptions =
            RequestOptions()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
        // These options apply to every request that does not set its own decode format.
        builder.setDefaultRequestOptions(requestOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val baseBuilder = HttpClientBuilder()
        // Call and connect timeouts share the same converted value; all other settings keep the
        // builder's defaults.
        baseBuilder.callTimeoutMillis = Durations.toTimeoutMillis(30L)
        baseBuilder.connectTimeoutMillis = Durations.toTimeoutMillis(30L)
        val baseClient = HttpClient(baseBuilder)

        // Copy of the base client with its own event listener factory
        val clientBuilder = HttpClientBuilder()
        // Handing over the base client's dispatcher and connection pool objects lets both clients
        // share them instead of each owning its own.
        clientBuilder.dispatcher = baseClient.dispatcher
        clientBuilder.connectionPool = baseClient.connectionPool
        clientBuilder.interceptors.addAll(baseClient.interceptors)
        clientBuilder.networkInterceptors.addAll(baseClient.networkInterceptors)
        clientBuilder.retryOnConnectionFailure = baseClient.retryOnConnectionFailure
        clientBuilder.authenticator = baseClient.authenticator
        clientBuilder.followRedirects = baseClient.followRedirects
        clientBuilder.followSslRedirects = baseClient.followSslRedirects
        clientBuilder.cookieJar = baseClient.cookieJar
        clientBuilder.dns = baseClient.dns
        clientBuilder.proxy = baseClient.proxy
        clientBuilder.proxySelector = baseClient.proxySelector
        clientBuilder.proxyAuthenticator = baseClient.proxyAuthenticator
        clientBuilder.socketFactory = baseClient.socketFactory
        clientBuilder.sslSocketFactory = baseClient.sslSocketFactory
        clientBuilder.trustManager = baseClient.trustManager
        clientBuilder.connectionSpecs = baseClient.connectionSpecs
        clientBuilder.protocols = baseClient.protocols
        clientBuilder.hostnameVerifier = baseClient.hostnameVerifier
        clientBuilder.certificatePinner = baseClient.certificatePinner
        clientBuilder.certificateChainCleaner = baseClient.certificateChainCleaner
        clientBuilder.callTimeoutMillis = baseClient.callTimeoutMillis
        clientBuilder.connectTimeoutMillis = baseClient.connectTimeoutMillis
        clientBuilder.readTimeoutMillis = baseClient.readTimeoutMillis
        clientBuilder.writeTimeoutMillis = baseClient.writeTimeoutMillis
        clientBuilder.pingIntervalMillis = baseClient.pingIntervalMillis
        clientBuilder.minWebSocketMessageToCompress = baseClient.minWebSocketMessageToCompress
        // The event listener factory is the only setting that differs from the base client.
        clientBuilder.eventListenerFactory = ImageBandwidthListener()
        val client = HttpClient(clientBuilder)

        val factory =
            OkHttpUrlLoader.Factory(
                client
            )
        // replace drops Glide's existing GlideUrl-to-InputStream loaders, so every GlideUrl load,
        // including StableS3ImageGlideUrl, goes through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }

    companion object {
        @JvmStatic
        fun createDiskCache(file: File, maxBytes: Long): DiskCache {
            android.util.Log.w("GlideDebug", "DiskCache.Factory.build() thread=${Thread.currentThread().name} dir=$file")
            val cache = DiskLruCacheWrapper.create(file, maxBytes)
            android.util.Log.w("GlideDebug", "DiskLruCacheWrapper.create returned: $cache")
            return cache
        }
    }
}
