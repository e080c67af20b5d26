/*
 * A vertical layout that keeps its own children on top and, after its first layout, adds a thin
 * divider border and a hidden error TextView below them, lined up with an anchor child. showError
 * and showErrorString set the text, recolor the border and animate the text open. resetError
 * recolors the border and collapses the text, and any single tap inside the layout also calls it.
 * resetBounds turns the anchors' on-screen positions into border margins and text padding, and
 * runs again whenever an anchor lays out. isShowingError guards both changes, and neither change
 * runs before the view has been laid out.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.design.typography.Typestyles
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.error.ApiError

class ErrorTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr
), ApiErrorReceiver {
    /**
     * Assigned only inside the one-shot global layout callback in init, so resetBounds must not
     * run before that callback.
     */
    private lateinit var layoutAnchorStart: View
    private lateinit var layoutAnchorEnd: View
    /**
     * Horizontal insets, in pixels, from this layout's left and right edges to the anchor's
     * content; showErrorString also subtracts them from width.
     */
    private var lastLeft: Int = 0
    private var lastRight: Int = 0
    /**
     * Reused buffers for getLocationOnScreen, so a layout change doesn't allocate new arrays.
     */
    private val locationParent = intArrayOf(0, 0)
    private val locationChildStart = intArrayOf(0, 0)
    private val locationChildEnd = intArrayOf(0, 0)

    var isShowingError: Boolean = false
        private set

    private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {
        // Clears any shown error on a tap, but still returns the superclass result, so the tap is
        // not consumed.
        override fun onSingleTapUp(e: MotionEvent) = resetError().let { super.onSingleTapUp(e) }
    }
    private val gestureDetector = GestureDetectorCompat(context, gestureDetectorListener)

    private var alignStart = false
    private var alignEnd = false

    private var errorPaddingLeft = 0
    private var errorPaddingTop = 0
    /**
     * Gap between the border and the error text, used as the text's top padding; it defaults to
     * 4dp when the attribute is absent.
     */
    private var errorPaddingMiddle = 0
    private var errorPaddingRight = 0
    private var errorPaddingBottom = 0

    /**
     * When set, the border is GONE except while an error shows, and the error paddings apply only
     * to the text, not to the border.
     */
    private var hideBorderWhenNormal = false
    private var excludeBorderFromPadding = false

    private val viewBorder: View
    private val viewErrorText: TextView

    init {
        orientation = VERTICAL
        // Lets this ViewGroup run its own draw pass instead of being skipped.
        setWillNotDraw(false)

        val styles = context.obtainStyledAttributes(
            attrs, R.styleable.SgErrorTextLayout
        )
        val errorTextAppearance = styles.getResourceId(
            R.styleable.SgErrorTextLayout_errorTextAppearance,
            -1
        )

        val errorLayoutAnchor =
            styles.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchor, -1)
        val errorLayoutAnchorStart =
            styles.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchorStart, -1)
        val errorLayoutAnchorEnd =
            styles.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchorEnd, -1)

        alignStart = styles.getBoolean(R.styleable.SgErrorTextLayout_sgErrorLayoutAlignStart, false)
        alignEnd = styles.getBoolean(R.styleable.SgErrorTextLayout_sgErrorLayoutAlignEnd, false)

        errorPaddingLeft =
            styles.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingLeft, 0)
        errorPaddingTop =
            styles.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingTop, 0)
        errorPaddingMiddle = styles.getDimensionPixelSize(
            R.styleable.SgErrorTextLayout_sgErrorPaddingMiddle,
            ViewUtils.dpToPx(this, 4f).toInt()
        )
        errorPaddingRight =
            styles.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingRight, 0)
        errorPaddingBottom =
            styles.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingBottom, 0)

        hideBorderWhenNormal = styles.getBoolean(R.styleable.SgErrorTextLayout_sgHideBorderWhenNormal, false)
        excludeBorderFromPadding = styles.getBoolean(R.styleable.SgErrorTextLayout_sgExcludeBorderFromPadding, false)

        styles.recycle()

        viewBorder = View(context).apply {
            setBackgroundColor(getThemeColorCompat(R.attr.sgColorDivider))
            if (hideBorderWhenNormal) visibility = GONE
        }

        viewErrorText = TextView(context).apply {
            visibility = GONE
        }

        // Either way the text color is the critical color; only the type style changes.
        if (errorTextAppearance == -1) {
            Typestyles.applyTypestyle(viewErrorText, R.attr.sgTypefaceText4Caption)
            Typestyles.setTextColorAttr(viewErrorText, R.attr.sgColorTextCritical)
        } else {
            Typestyles.applyTypestyle(viewErrorText, errorTextAppearance)
            Typestyles.setTextColorAttr(viewErrorText, R.attr.sgColorTextCritical)
        }

        // Deferred to the first global layout, so XML children exist and have screen positions
        // before the anchors are resolved and measured.
        OnGlobalLayoutHelper.doOnce(this) {
            // Uses the explicit anchor id if found, otherwise the first child; the start and end
            // anchors use their own ids when found and fall back to this view otherwise.
            val anchor = findViewById<View>(errorLayoutAnchor) ?: getChildAt(0)

            this.layoutAnchorStart = findViewById<View>(errorLayoutAnchorStart)
                ?: anchor
            this.layoutAnchorEnd = findViewById<View>(errorLayoutAnchorEnd)
                ?: anchor

            // Throws IllegalArgumentException when an anchor id was given but no anchor resolved;
            // the start and end checks test their own ids.
            require(errorLayoutAnchor == -1 || anchor != null) { "errorLayoutAnchor $errorLayoutAnchor provided but was not found" }
            require(errorLayoutAnchorStart == -1 || findViewById<View>(errorLayoutAnchorStart) != null) { "errorLayoutAnchorStart $errorLayoutAnchorStart provided but was not found" }
            require(errorLayoutAnchorEnd == -1 || findViewById<View>(errorLayoutAnchorEnd) != null) { "errorLayoutAnchorEnd $errorLayoutAnchorEnd provided but was not found" }

            // Appended after the existing children, so the border (0.5dp high) and the text always
            // sit at the bottom; the text stays GONE until it is expanded.
            addView(viewBorder, LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(this, 0.5f).toInt())
            addView(viewErrorText, LayoutParams.MATCH_PARENT, 1)

            // Any move or resize of an anchor recomputes the insets, so the border and text follow
            // it.
            layoutAnchorStart.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                resetBounds()
            }

            layoutAnchorEnd.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                resetBounds()
            }

            resetBounds()
        }
    }

    /**
     * Example: this view at x=100 and width 400, anchor at x=116, width 360, with 8px start and
     * end padding; lastLeft = 16 + 8 = 24 and lastRight = (400 − 16 − 360) + 8 = 32. An align flag
     * forces its side to 0.
     */
    private fun resetBounds() {
        getLocationOnScreen(locationParent)
        layoutAnchorStart.getLocationOnScreen(locationChildStart)
        layoutAnchorEnd.getLocationOnScreen(locationChildEnd)

        lastLeft = if (alignStart) {
            0
        } else {
            // account for horizontal padding on the first view
            locationChildStart[0] - locationParent[0] + layoutAnchorStart.findFirstChildStart()
        }

        lastRight = if (alignEnd) {
            0
        } else {
            (width - (locationChildEnd[0] - locationParent[0]) - layoutAnchorEnd.width) + layoutAnchorEnd.findFirstChildEnd()
        }

        // The cast relies on the layout params that addView gave the border; the margins are the
        // anchor insets plus the error paddings unless excludeBorderFromPadding is set.
        val params = viewBorder.layoutParams as MarginLayoutParams
        params.leftMargin = lastLeft + (if (excludeBorderFromPadding) 0 else errorPaddingLeft)
        params.topMargin = if (excludeBorderFromPadding) 0 else errorPaddingTop
        params.rightMargin = lastRight + (if (excludeBorderFromPadding) 0 else errorPaddingRight)

        ViewCompat.setPaddingRelative(
            viewErrorText,
            lastLeft + errorPaddingLeft,
            errorPaddingMiddle,
            lastRight + errorPaddingRight,
            errorPaddingBottom
        )
    }

    /**
     * Returns the start padding plus margin of the first view in the first-child chain that has
     * any, e.g. an unpadded anchor whose first child has a 12px marginStart gives 12; it returns 0
     * if none is found.
     */
    private fun View.findFirstChildStart(): Int {
        val paddingStart = ViewCompat.getPaddingStart(this) +
                ((layoutParams as? MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } ?: 0)

        return when {
            paddingStart > 0 -> paddingStart
            this is ViewGroup && childCount > 0 -> getChildAt(0).findFirstChildStart()
            else -> 0
        }
    }

    /**
     * Mirrors findFirstChildStart for the end side, also descending through the first child.
     */
    private fun View.findFirstChildEnd(): Int {
        val paddingEnd = ViewCompat.getPaddingEnd(this) +
                ((layoutParams as? MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } ?: 0)

        return when {
            paddingEnd > 0 -> paddingEnd
            this is ViewGroup && childCount > 0 -> getChildAt(0).findFirstChildEnd()
            else -> 0
        }
    }

    /**
     * Every event reaches the gesture detector before normal dispatch, so taps on child views also
     * clear the error, and children still receive the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) = gestureDetector.onTouchEvent(ev).let {
        super.dispatchTouchEvent(ev)
    }

    @JvmOverloads
    fun showError(@StringRes resource: Int, callback: (() -> Unit)? = null) {
        showErrorString(resources.getString(resource), callback)
    }

    /**
     * The text is always replaced, so a new message updates in place without a new animation.
     * Before layout only the text changes and isShowingError stays false.
     */
    @JvmOverloads
    fun showErrorString(error: String?, callback: (() -> Unit)? = null) {
        viewErrorText.text = error
        if (!isShowingError) {
            if (ViewCompat.isLaidOut(this)) {
                isShowingError = true
                viewBorder.setBackgroundColor(viewBorder.getThemeColorCompat(R.attr.sgColorBorderCritical))
                // Passes the width between the insets, e.g. 400 − 24 − 32 = 344, with the optional
                // callback running when the height animation reports back.
                AnimationUtils.animateExpandHeight(
                    viewErrorText,
                    width - lastLeft - lastRight,
                    AnimationUtils.HeightCallback { callback?.invoke() }
                )
                if (hideBorderWhenNormal) viewBorder.visibility = VISIBLE
            }
        }
    }

    override fun showError(error: ApiError) = showErrorString(ApiUtils.getDisplayMessage(error))

    fun showError(error: ApiError, callback: (() -> Unit)? = null) =
        showErrorString(ApiUtils.getDisplayMessage(error), callback)

    /**
     * Does nothing unless an error is showing and the view is laid out; it collapses the text
     * without a callback.
     */
    override fun resetError() {
        if (isShowingError) {
            if (ViewCompat.isLaidOut(this)) {
                isShowingError = false
                viewBorder.setBackgroundColor(viewBorder.getThemeColorCompat(R.attr.sgColorBorderPrimary))
                AnimationUtils.animateCollapseHeight(viewErrorText, null)
                if (hideBorderWhenNormal) viewBorder.visibility = GONE
            }
        }
    }
}
