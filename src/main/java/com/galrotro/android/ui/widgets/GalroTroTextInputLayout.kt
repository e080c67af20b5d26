/*
 * Extends the Material text field with one optional explanation line added below it, and with
 * animated showing and hiding of the error text. setError first hands the message to the parent
 * class and then grows or collapses the container two levels above the error view. addExplanation
 * adds one text view under a generated id and refuses a second call.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.design.typography.Typestyles
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.findViewLazy
import javax.inject.Inject

class GalroTroTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyle) {

    /**
     * Set only by the injection in init, so it stays uninitialized in edit mode; setError uses it
     * to log animation failures.
     */
    @Inject
    lateinit var logger: Logger

    /**
     * Material's own error text view, resolved by the R.id.textinput_error id; setError animates
     * its grandparent and addExplanation may hide it.
     */
    private val errorTextInput: AppCompatTextView by findViewLazy(R.id.textinput_error)
    /**
     * Last value passed to setError, so an equal repeat can return early; it starts null, so a
     * first setError(null) is also skipped.
     */
    private var lastError: CharSequence? = null

    /**
     * Generated once and then reused, so the duplicate check in addExplanation and the returned id
     * refer to the same value for this instance.
     */
    private val explanationViewId: Int by lazy { View.generateViewId() }

    init {
        // Layout previews have no Dagger graph, so injection is skipped there.
        if (!isInEditMode) {
            val component =
                GalroTroDaggerUtils.getViewComponent<GalroTroTextInputLayoutInjector>(
                    context,
                    GalroTroTextInputLayoutInjector.COMPONENT_NAME
                )
            component.inject(this)
        }
    }

    /**
     * Adds explanation text under the field.
     *
     * @param explanation: Resource ID of the desired explanation text
     * @param textStyle:   Text style for the explanation text (should be one of the Typestyles constants)
     * @param textColor:   Color for the text
     * @return id of the view just created
     * @throws IllegalStateException if an explanation was already added
     */
    @UiThread
    fun addExplanation(@StringRes explanation: Int, textStyle: Int, textColor: Int): Int {
        // Only direct children are searched, which is where addView places the explanation.
        val empty = children.firstOrNull { it.id == explanationViewId } == null
        check(empty) { "GalroTroTextInputLayout.addExplanation should only be called once" }

        // An INVISIBLE view still takes up its height, while GONE frees that space so the
        // explanation sits right below the field; a VISIBLE error view is left as it is.
        if (errorTextInput.visibility == INVISIBLE) {
            errorTextInput.visibility = GONE
        }

        val explanationView = GalroTroTextView(context)
        explanationView.setText(explanation)
        explanationView.id = explanationViewId
        Typestyles.applyTypestyle(explanationView, textStyle, textColor)

        val lpExplanationText = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are in pixels, so the start inset is 42 px.
        lpExplanationText.marginStart = INNER_HORIZONTAL_PADDING
        explanationView.layoutParams = lpExplanationText
        // TextInputLayout is a LinearLayout, hence the LinearLayout params; the view is appended
        // after the existing children.
        addView(explanationView)

        return explanationViewId
    }

    override fun setError(errorText: CharSequence?) {
        // Compared with equals, so a new String with the same text also returns early and does not
        // restart the animation.
        if (errorText == lastError) {
            // ignore calls with the same error string
            return
        }

        // The parent updates the error text first; the code below only resizes the container.
        super.setError(errorText)

        try {
            // A failed require throws IllegalArgumentException, which the catch below logs: the
            // error text is already set, but no animation runs.
            require(
                errorTextInput.parent?.parent is LinearLayout
            ) { "R.id.textinput_error's parent's parent must be a LinearLayout and not null, found " + errorTextInput.parent?.parent?.javaClass?.canonicalName }

            val textInput = errorTextInput

            if (errorText.isNullOrEmpty()) {
                // On null or "", the container shrinks and the error view becomes GONE once the
                // animation ends.
                AnimationUtils.animateCollapseHeight(
                    textInput.parent.parent as View,
                    object : AnimationUtils.HeightCallback {
                        override fun onAnimationEnd() {
                            textInput.visibility = GONE
                        }
                    }
                )
            } else {
                // Passes this layout's width along with the container, and no end callback.
                AnimationUtils.animateExpandHeight(textInput.parent.parent as View, width, null)
            }
        } catch (e: Exception) {
            logger.e(TAG, "Error animating error views", e)
        }

        // Recorded even when the animation failed, so the same message is not animated again.
        lastError = errorText
    }

    companion object {
        private const val TAG = "GalroTroTextInputLayout"

        /**
         * Pixels, used as the explanation's start margin.
         */
        private const val INNER_HORIZONTAL_PADDING = 42
    }
}
