/*
 * Checks how ErrorTextLayout shows and clears an error under its field. Once attached, the layout
 * holds three children: the field, a border whose color follows the error state, and an error
 * text. The border color and the isShowingError flag change at once, while the error text opens
 * and closes through animation, which settle lets finish by advancing the main looper 500 ms.
 */
package com.galrotro.android.ui.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.domain.common.model.error.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ErrorTextLayoutTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The EditText is the only child added here; attaching the layout adds the border at index 1
     * and the error text at index 2.
     */
    private val layout = ErrorTextLayout(activity).apply { addView(EditText(activity)) }

    /**
     * Advances the main looper's clock by 500 ms, so posted work and running animations complete.
     */
    private fun settle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    private fun borderColor() = (layout.getChildAt(1).background as ColorDrawable).color

    /**
     * A down and an up at the same point 50 ms apart, delivered through dispatchTouchEvent as a
     * real tap would be.
     */
    private fun tap() {
        val now = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun anErrorOpensUnderTheFieldAndATapClearsIt() {
        layout.showErrorString("Too early")
        // Before the layout is attached, showErrorString does not put it into the error state.
        assertFalse(layout.isShowingError)

        activity.setContentView(layout)
        settle()
        assertEquals(3, layout.childCount)
        val errorText = layout.getChildAt(2) as TextView
        assertEquals(View.GONE, errorText.visibility)
        assertEquals(Color.parseColor("#D1D1D6"), borderColor())

        var opened = false
        // The callback runs only after the open animation, so opened is still false until settle.
        layout.showError(ApiError("Card declined")) { opened = true }
        assertTrue(layout.isShowingError)
        // The border turns to the error color immediately, before any settling.
        assertEquals(Color.parseColor("#E0263C"), borderColor())
        settle()
        assertTrue(opened)
        assertEquals(View.VISIBLE, errorText.visibility)
        assertEquals("Card declined", errorText.text.toString())
        assertEquals(Color.parseColor("#A8142A"), errorText.currentTextColor)
        assertTrue(errorText.height > 0)

        tap()
        // A tap clears the error flag at once; hiding the text and restoring the border wait for
        // the animation.
        assertFalse(layout.isShowingError)
        settle()
        assertEquals(View.GONE, errorText.visibility)
        assertEquals(Color.parseColor("#D1D1D6"), borderColor())
    }
}
