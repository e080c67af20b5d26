/*
 * Shared base for carousel ticket cards. It sends the ticket data to the barcode view and sets a
 * bottom gap between cards.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.ui.utilities.dpToPx

abstract class EventTicketsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr), EventTicketEpoxyView {

    open fun onChanged() {
        eventTicketMsvView.setData(ticket, displayMode, colors, brightnessModeEnabled)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            // This assumes the parent supplies MarginLayoutParams. Reassigning them applies the
            // 6dp bottom margin.
            setMargins(0, 0, 0, 6.dpToPx(context))
            layoutParams = this
        }
    }
}
