/*
 * Shows a ticket's notes in one text view, through a helper that takes the nullable notes string.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

/** A ticket's own notes, under its barcode. */
class EventTicketsAdHocInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * Call it again each time the view is bound to a ticket. The text the helper sets is the only
     * state the view keeps.
     */
    fun setData(ticket: EventTicket, colors: Colors) {
        setTextOrGoneIfEmpty(ticket.notes)
    }
}
