/*
 * Checks a GalroTroTextInputLayout attached to an activity: that its logger comes from the SDK
 * component, that setting and clearing an error opens and hides the Material error area, and that
 * addExplanation adds a single explanation view. After each change, settle advances the main
 * looper 500 ms so animations end before views are checked.
 */
package com.galrotro.android.ui.widgets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.ui.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GalroTroTextInputLayoutTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun settle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    @Test
    fun errorsOpenAndCloseUnderTheFieldAndOneExplanationIsAdded() {
        val field = GalroTroTextInputLayout(activity)
        // Injected from the SDK's UI graph, built at the app's start.
        assertSame(SdkComponentManager.getSdkComponent().logger(), field.logger)
        field.addView(TextInputEditText(field.context))
        activity.setContentView(field)
        settle()

        field.error = "Enter an email address"
        settle()
        // The error TextView is found by the Material library's own id, and its container sits two
        // levels above it.
        val errorText = field.findViewById<TextView>(com.google.android.material.R.id.textinput_error)
        val errorArea = errorText.parent.parent as View
        assertEquals("Enter an email address", errorText.text.toString())
        assertEquals(View.VISIBLE, errorArea.visibility)
        assertTrue(errorArea.height > 0)

        // A null error hides both the text and its container once the animation finishes.
        field.error = null
        settle()
        assertEquals(View.GONE, errorText.visibility)
        assertEquals(View.GONE, errorArea.visibility)

        // addExplanation returns the id of the view it creates, and the view is added as the last
        // child.
        val id = field.addExplanation(R.string.sg_transfer_recipient_unknown, R.attr.sgTypefaceText4Caption, R.attr.sgColorTextSecondary)
        val explanation = field.findViewById<GalroTroTextView>(id)
        assertEquals("Unknown recipient", explanation.text.toString())
        assertEquals(field.childCount - 1, field.indexOfChild(explanation))
        // A second explanation on the same field is rejected with IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            field.addExplanation(R.string.sg_transfer_recipient_unknown, R.attr.sgTypefaceText4Caption, R.attr.sgColorTextSecondary)
        }
    }
}
