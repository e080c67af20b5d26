package com.galrotro.android.design.typography

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat

/**
 * Applies the design system's type styles to views. A type style is a text appearance, given
 * either as a theme attribute (sgTypeface*) that points at one or as the style itself.
 */
object Typestyles {

    @JvmStatic
    fun applyTypestyle(view: TextView, typestyle: Int) {
        val style = if (view.resources.getResourceTypeName(typestyle) == "attr") {
            val value = TypedValue()
            if (!view.context.theme.resolveAttribute(typestyle, value, true)) return
            value.resourceId
        } else {
            typestyle
        }
        TextViewCompat.setTextAppearance(view, style)
    }

    @JvmStatic
    fun applyTypestyle(view: TextView, typestyle: Int, @AttrRes textColor: Int) {
        applyTypestyle(view, typestyle)
        setTextColorAttr(view, textColor)
    }

    /**
     * Colours the text with the theme's colour (or colour state list) for the attribute; an
     * attribute the theme lacks leaves the colour as it is.
     */
    @JvmStatic
    fun setTextColorAttr(view: TextView, @AttrRes colorAttr: Int) {
        val values = view.context.obtainStyledAttributes(intArrayOf(colorAttr))
        values.getColorStateList(0)?.let(view::setTextColor)
        values.recycle()
    }
}

fun TextView.applyTypestyle(typestyle: Int) = Typestyles.applyTypestyle(this, typestyle)
