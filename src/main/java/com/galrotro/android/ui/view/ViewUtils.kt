/*
 * Sets a view's padding by start and end, so the sides follow the layout direction.
 */
package com.galrotro.android.ui.view

import android.view.View

object ViewUtils {
    @JvmStatic
    fun updatePadding(view: View, start: Int, top: Int, end: Int, bottom: Int) {
        view.setPaddingRelative(start, top, end, bottom)
    }
}
