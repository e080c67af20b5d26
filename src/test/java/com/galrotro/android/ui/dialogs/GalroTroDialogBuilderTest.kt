/*
 * Shows dialogs from GalroTroDialogBuilder on an AppCompatActivity and records every listener
 * callback as a string tagged with the dialog's tag. show() adds a DialogFragment under the tag
 * "sell", which shown() looks up after idling the main looper. The tests then check the views
 * inside the dialog and the order of events for button clicks and for back-press cancellation.
 */
package com.galrotro.android.ui.dialogs

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.galrotro.android.ui.R
import com.galrotro.android.ui.widgets.GalroTroButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GalroTroDialogBuilderTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity, fragment
     * manager and event list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * Every dialog uses the tag "sell", which shown() looks up and which each listener reports.
     */
    private fun builder() = GalroTroDialogBuilder(activity, activity.supportFragmentManager, "sell")

    /**
     * Only the negative listener dismisses the dialog, so a positive click leaves it showing, and
     * a dismiss event appears only after the negative click or a cancel.
     */
    private fun GalroTroDialogBuilder.GalroTroDialog.listen() = apply {
        setOnPositiveClickListener { _, tag, _ -> events += "positive $tag" }
        setOnNegativeClickListener { dialog, tag, _ -> events += "negative $tag"; dialog.dismiss() }
        setOnDialogCancelListener { _, tag -> events += "cancel $tag" }
        setOnDialogDismissListener { _, tag -> events += "dismiss $tag" }
        setOnDialogCreatedListener { events += "created" }
    }

    private fun shown(): DialogFragment {
        // The fragment transaction from show() runs on the main looper, so the looper is idled
        // before the fragment can be found.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag("sell") as DialogFragment
    }

    @Test
    fun theDialogShowsItsTextsAndButtonsAndReportsClicksWithItsTag() {
        builder().setTitle("Sell your tickets?").setContentText("They will be listed at your price.")
            .setPositiveButton("List them").setNegativeButton("Not now")
            .setButtonPadding(Rect(1, 2, 3, 4)).show().listen()
        val dialog = shown().requireDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Sell your tickets?", dialog.findViewById<TextView>(R.id.header_text).text.toString())
        val content = dialog.findViewById<ViewGroup>(R.id.content).getChildAt(0) as TextView
        assertEquals("They will be listed at your price.", content.text.toString())
        val bar = dialog.findViewById<LinearLayout>(R.id.button_bar)
        assertEquals(2, bar.paddingTop)
        val negative = bar.getChildAt(0) as GalroTroButton
        // The negative button is the bar's first child and the positive button the second.
        val positive = bar.getChildAt(1) as GalroTroButton
        assertEquals("Not now", negative.text.toString())
        // Through traversal-before, accessibility services reach the positive button before the
        // negative one, even though it comes second in the bar.
        assertEquals(R.id.negative_button, positive.accessibilityTraversalBefore)

        positive.performClick()
        negative.performClick()
        ShadowLooper.idleMainLooper()
        // The "created" event comes first even though listeners are attached after show(), because
        // the dialog is created only when the looper is idled.
        assertEquals(listOf("created", "positive sell", "negative sell", "dismiss sell"), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aCustomLayoutAndNoButtonsWithTheTitleHiddenAndBackCancels() {
        builder().setTitle("Hidden").setHideTitle(true).setContentText("Ignored")
            .setContentLayoutId(R.layout.sg_view_negative_button).setPositiveButton("").show().listen()
        val dialog = shown().requireDialog()
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.header_text).visibility)
        val content = dialog.findViewById<ViewGroup>(R.id.content)
        assertEquals(1, content.childCount)
        assertTrue(content.getChildAt(0) is GalroTroButton)
        assertEquals(0, dialog.findViewById<ViewGroup>(R.id.button_bar).childCount)

        // Back cancels the dialog, and the cancel also dismisses it, so both events follow in that
        // order.
        dialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("created", "cancel sell", "dismiss sell"), events)
    }
}
