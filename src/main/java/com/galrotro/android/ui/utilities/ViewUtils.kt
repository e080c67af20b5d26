/*
 * Converts dp to pixels by the density of the view's display; for example, 8 dp at density 2.0
 * gives 16f.
 */
package com.galrotro.android.ui.utilities

import android.util.TypedValue
import android.view.View

object ViewUtils {

    @JvmStatic
    fun dpToPx(view: View, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics)
}
