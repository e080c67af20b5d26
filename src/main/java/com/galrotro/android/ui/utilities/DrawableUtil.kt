package com.galrotro.android.ui.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableUtil {
    /** The touch feedback of a tappable card; [borderless] spreads it past the view's bounds. */
    @JvmStatic
    fun getDefaultRipple(context: Context, borderless: Boolean): Drawable =
        RippleDrawable(ColorStateList.valueOf(Color.argb(0x33, 0, 0, 0)), null, if (borderless) null else ColorDrawable(Color.WHITE))

    /** Touch feedback in the theme's colour [colorAttr], kept within the shape of [maskRes]. */
    @JvmStatic
    fun getAdaptiveRippleDrawableWithAttrRes(context: Context, @AttrRes colorAttr: Int, @DrawableRes maskRes: Int): Drawable {
        val values = context.obtainStyledAttributes(intArrayOf(colorAttr))
        val color = values.getColor(0, Color.argb(0x33, 0, 0, 0)).also { values.recycle() }
        return RippleDrawable(ColorStateList.valueOf(color), null, ContextCompat.getDrawable(context, maskRes))
    }
}
