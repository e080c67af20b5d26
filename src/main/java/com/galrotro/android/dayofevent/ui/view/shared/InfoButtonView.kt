/*
 * An image button that draws the info icon with its accessibility text and can be tinted to match
 * a view theme.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.domain.view.extensions.tintCompat

/** The button that opens a ticket group's notes. */
class InfoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        setImageResource(R.drawable.sg_ic_info)
        contentDescription = resources.getString(R.string.sg_ticket_group_info)
    }

    fun setTheme(theme: ViewTheme) {
        // Tints the drawable set in init with the theme's default text colour, so a later image
        // change needs this call again.
        drawable.tintCompat(theme.toDefaultTextColors(context))
    }
}
