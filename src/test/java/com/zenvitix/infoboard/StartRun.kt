package com.zenvitix.infoboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import stubs.ApiStandIn
import unnamed.NetworkModule

/**
 * The start command (see README): the API stand-in and the app under Robolectric, for
 * -Dstart.seconds (default 60), printing the app's log and saving a PNG of the screen every
 * -Dstart.shotEvery seconds (default 5) into -Dstart.shots (default target/screens). The stand-in
 * listens on -Dstart.port (default 8080) and serves -Dstart.data (default stubs/data).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartRun {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        val seconds = System.getProperty("start.seconds", "60").toLong()
        val shotEvery = System.getProperty("start.shotEvery", "5").toLong()
        val shots = File(System.getProperty("start.shots", "target/screens")).apply { mkdirs() }
        val standIn = ApiStandIn.start(System.getProperty("start.port", "8080").toInt(), File(System.getProperty("start.data", "stubs/data")))
        println("API stand-in at ${standIn.baseUrl()}; screenshots go to ${shots.absolutePath}")
        NetworkModule.baseUrl = standIn.baseUrl()
        try {
            // As Android would: the launcher activity that the manifest names.
            val context = RuntimeEnvironment.getApplication()
            // The host device is online: its network has internet, as the app's callback hears.
            TestHost.online(context)
            // Robolectric has no video decoder: the host's one hands the samples on, as a device's would.
            TestHost.installVideoDecoder()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
            var nextShot = 0L
            var shot = 0
            while (System.currentTimeMillis() < end && !activity.isFinishing) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
                if (System.currentTimeMillis() >= nextShot) {
                    nextShot = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(shotEvery)
                    val root = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    val file = File(shots, "screen-%03d.png".format(++shot))
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("[StartRun] screenshot ${file.path}")
                }
            }
        } finally {
            standIn.stop()
        }
    }
}
