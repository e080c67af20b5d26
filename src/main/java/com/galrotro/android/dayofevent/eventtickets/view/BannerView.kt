/*
 * A text view for a ticket group's banner that hides itself when there is no banner text. Padding
 * is set once when the view is built. Each setData call resets the visibility, text, icon and
 * background, so a reused view keeps nothing of an earlier group's banner.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.view.extensions.toColorIntOrNull

/** A ticket group's banner: its note, with its icon, on its colour. A group without one shows none. */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        // 8dp in pixels for this display. For example, this gives 16dp at the left and right, 8dp
        // at the top and bottom, and 8dp between the icon and the text.
        val padding = 8.dpToPx(context)
        setPadding(padding * 2, padding, padding * 2, padding)
        compoundDrawablePadding = padding
    }

    fun setData(ticketGroup: EventTicketGroup) {
        val banner = ticketGroup.banner
        // A null banner and an empty text both hide the view. The early return leaves the previous
        // text set, but it is not seen.
        if (banner?.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The !! holds because the check above returns when banner is null.
        text = banner!!.text
        // An icon with no drawable gives 0, which removes the start drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(banner.icon.toResource() ?: 0, 0, 0, 0)
        val background = banner.backgroundColor.toColorIntOrNull()
        // A missing or unparsable colour clears the background, so the previous group's colour
        // does not stay.
        if (background != null) setBackgroundColor(background) else setBackground(null)
    }
}
