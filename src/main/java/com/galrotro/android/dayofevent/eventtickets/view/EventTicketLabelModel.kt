/*
 * An Epoxy model for one label line. It builds a plain TextView in code and is identified and
 * compared by its text.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.R

/** A line of a ticket card's labels, such as its seat. */
class EventTicketLabelModel(private val text: CharSequence) : EpoxyModel<TextView>() {
    init {
        // The id is taken from the text, so two labels with the same text in one list get the same
        // id.
        id(text)
    }

    /**
     * Returns no layout resource, because buildView creates the view itself.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        setTextAppearance(R.style.TextAppearance_Sg_Text3)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) {
        view.text = text
    }

    /**
     * Equality on the text alone lets Epoxy skip rebinding while a label's text stays the same.
     */
    override fun equals(other: Any?): Boolean = other is EventTicketLabelModel && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
