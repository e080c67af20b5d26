package com.galrotro.android.ui.utilities

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.IdRes

/**
 * The theme's colour for the attribute, as this view's context resolves it (0 if it has none).
 */
fun View.getThemeColorCompat(@AttrRes colorAttr: Int): Int {
    val values = context.obtainStyledAttributes(intArrayOf(colorAttr))
    return values.getColor(0, 0).also { values.recycle() }
}

/**
 * Looks the child view up on first use, so it can be declared before the view has its children.
 */
fun <T : View> View.findViewLazy(@IdRes id: Int): Lazy<T> = lazy { findViewById<T>(id) }
