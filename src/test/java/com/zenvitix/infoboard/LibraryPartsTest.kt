package com.zenvitix.infoboard

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateSelector
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MaterialDatePickerFragment
import unnamed.Point
import unnamed.ShadowContext
import unnamed.ShadowEdge

/** The library parts the app carries: an edge's shadow and the date picker's text-input fragment. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @Test
    fun anEdgeShadowSpansTheEdgeWhicheverWayItPoints() {
        // From (1, 2) to (4, 6) and back: length 5, its far end on the edge's end point.
        for ((from, to) in listOf(floatArrayOf(1f, 2f) to floatArrayOf(4f, 6f), floatArrayOf(4f, 6f) to floatArrayOf(1f, 2f))) {
            val end = Point().apply { x = to[0]; y = to[1] }
            val drawn = Matrix()
            var rect = RectF()
            val canvas = object : Canvas() {
                override fun concat(matrix: Matrix?) = drawn.set(matrix)
                override fun drawRect(r: RectF, paint: Paint) { rect = RectF(r) }
            }
            ShadowEdge(end, from[0], from[1]).draw(Matrix(), ShadowContext(), 4, canvas)
            assertEquals(5f, rect.width(), 0.001f)
            val far = floatArrayOf(rect.right, rect.bottom)
            drawn.mapPoints(far)
            assertArrayEquals(to, far, 0.001f)
        }
    }

    @Test
    fun theDatePickersTextInputTakesTheThemeItIsGiven() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MaterialDatePickerFragment<Long>()
        // A selector whose text input is a plain view of the inflater it is handed (the host's R lacks what Material's text field reads).
        val selector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DateSelector::class.java)) { _, method, args ->
            if (method.name == "onCreateTextInputView") View((args[0] as LayoutInflater).context) else null
        } as DateSelector<*>
        fragment.arguments = Bundle().apply {
            putInt("THEME_RES_ID_KEY", R.style.Theme_MaterialComponents_Light)
            putParcelable("DATE_SELECTOR_KEY", selector)
            putParcelable("CALENDAR_CONSTRAINTS_KEY", CalendarConstraints.Builder().build())
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // The app's theme is AppCompat's; colorSecondary comes only from the Material theme.
        assertTrue(fragment.requireView().context.theme.resolveAttribute(R.attr.colorSecondary, TypedValue(), true))
    }
}
