/*
 * Robolectric tests of MainActivity against the local HTTP server in standIn.first. One waits on
 * the registration screen for the pairing code and QR image, assigns that code through the
 * server's portal page and expects the display layout with a running playback job. Two open the
 * exit dialog, with BACK or MENU: one checks the tap counter, the finish and the
 * watchdog_standdown.txt file; the other checks that the dialog closes by itself. The activity is
 * created and fully set up in the field initializers, so each test starts with it on screen;
 * tearDown takes it down before the server stops.
 */
package com.zenvitix.infoboard.ui

import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zenvitix.infoboard.R
import com.zenvitix.infoboard.TestHost
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ExitTapListener

/** The activity's jobs: the screen follows the app state, and the exit dialog closes the app after its taps. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val standIn = TestHost.standIn()
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        standIn.first.stop()
    }

    @Test
    fun theRegistrationScreenShowsTheCodeUntilItIsAssignedThenTheDisplay() {
        // Both lambdas look the views up afresh on each call and give null while any step is
        // missing, so waitUntil can poll them.
        val code = { activity.registrationView?.findViewById<TextView>(R.id.registrationCodeText)?.text?.toString() }
        val qr = { activity.registrationView?.findViewById<ImageView>(R.id.qrImageView)?.drawable as? BitmapDrawable }
        assertTrue(TestHost.waitUntil { !code().isNullOrEmpty() && qr() != null })
        assertEquals(View.VISIBLE, activity.registrationContainer.visibility)
        assertEquals(View.GONE, activity.displayLayout.visibility)
        assertEquals(activity.viewModel.pairingCode.value, code())
        // The QR image is drawn as a bitmap 220 pixels wide.
        assertEquals(220, qr()!!.bitmap.width)
        val portal = activity.registrationView!!.findViewById<TextView>(R.id.apiUrlText)!!.text.toString()
        // The URL shown on the registration screen is the server's base URL, and the test uses it
        // to reach the portal.
        assertEquals(standIn.first.baseUrl(), portal)

        // Assigning a key to the displayed code makes the server's handshake answer with it;
        // within 30 seconds the activity must switch to the display.
        URL(portal + "index.php?action=devices&temporary_code=" + code()).readText()
        assertTrue(TestHost.waitUntil(30_000) { activity.displayLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.registrationContainer.visibility)
        assertTrue(activity.playbackController!!.job!!.isActive)
    }

    @Test
    fun theExitButtonClosesTheAppAfterItsTapsWithinTheWindow() {
        val standdown = File(activity.filesDir, "watchdog_standdown.txt")
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog()
        val button = exitButton(dialog.window!!.decorView)!!
        // tapState.element is the time the tap window is measured from, which the test moves back
        // below.
        val listener = shadowOf(button).onClickListener as ExitTapListener

        // One tap short of maxTapCount leaves the label at one to go.
        repeat(activity.maxTapCount - 1) { button.performClick() }
        assertEquals("Tap 1× to Exit", button.text.toString())
        // A tap after the window restarts the count and is not counted itself.
        listener.tapState.element -= activity.doubleTapWindowMs + 1
        button.performClick()
        // The label is back at the full count, the activity keeps running and no standdown file
        // has been written.
        assertEquals("Tap ${activity.maxTapCount}× to Exit", button.text.toString())
        assertFalse(activity.isFinishing)
        assertFalse(standdown.exists())

        // A full count of taps within the window finishes the activity, dismisses the dialog and
        // writes a positive number to the standdown file.
        repeat(activity.maxTapCount) { button.performClick() }
        assertTrue(activity.isFinishing)
        assertFalse(dialog.isShowing)
        assertTrue(standdown.readText().toLong() > 0L)
    }

    @Test
    fun theExitDialogClosesItselfAfterTenSeconds() {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Advancing the main looper by ten seconds dismisses the dialog without finishing the
        // activity.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    /**
     * Depth-first search of the view tree for the first Button whose text starts with "Tap"; gives
     * null if there is none.
     */
    private fun exitButton(view: View): Button? = when {
        view is Button && view.text.startsWith("Tap") -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { exitButton(view.getChildAt(it)) }
        else -> null
    }
}
