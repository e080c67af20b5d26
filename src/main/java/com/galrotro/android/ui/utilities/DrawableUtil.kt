package com.galrotro.android.ui.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable

object DrawableUtil {
    /** The touch feedback of a tappable card; [borderless] spreads it past the view's bounds. */
    @JvmStatic
    fun getDefaultRipple(context: Context, borderless: Boolean): Drawable =
        RippleDrawable(ColorStateList.valueOf(Color.argb(0x33, 0, 0, 0)), null, if (borderless) null else ColorDrawable(Color.WHITE))
}
