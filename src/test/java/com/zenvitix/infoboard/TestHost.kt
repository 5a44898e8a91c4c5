package com.zenvitix.infoboard

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ApiStandIn
import unnamed.NetworkModule
import unnamed.NetworkStateCallback

/**
 * The Robolectric host set up as a connected display: a network with internet, an H.264 decoder
 * that passes samples through, and the API stand-in on a copy of stubs/data.
 */
object TestHost {
    /** The device's network has internet, as the app's network callback hears it. */
    fun online(context: Context, online: Boolean = true) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val network = connectivity.activeNetwork!!
        // The app registers its callback once per process (MyApplication); in later tests of this JVM it is gone.
        if (shadowOf(connectivity).networkCallbacks.isEmpty()) connectivity.registerDefaultNetworkCallback(NetworkStateCallback())
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach {
            if (online) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network)
        }
    }

    /** A video decoder for H.264 that hands each sample on, so ExoPlayer plays and renders frames. */
    fun installVideoDecoder() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format)
            .setIsEncoder(false)
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
            .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel52
            }))
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder").setIsEncoder(false).setCapabilities(capabilities).build()
        )
        // Robolectric keys its fake decoders by codec name, the name ExoPlayer creates them by.
        ShadowMediaCodec.addDecoder(
            "test.avc.decoder",
            ShadowMediaCodec.CodecConfig(512 * 1024, 512 * 1024) { input, output -> output.put(input) }
        )
    }

    /** The API stand-in on a fresh copy of stubs/data, with the app's API setting pointed at it. */
    fun standIn(): Pair<ApiStandIn, File> {
        val data = Files.createTempDirectory("standin").toFile()
        File("stubs/data").copyRecursively(data)
        val standIn = ApiStandIn.start(0, data)
        NetworkModule.baseUrl = standIn.baseUrl()
        return standIn to data
    }

    /** Runs the main looper (in steps of 50 ms of its clock) until the condition holds, at most timeoutMs of real time. */
    fun waitUntil(timeoutMs: Long = 20_000L, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return condition()
    }
}
