package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** A cell of a carousel card's text: a label over its value. */
class CarouselCellTextView(context: Context) : LinearLayout(context) {
    data class Model(val label: String, val value: String?)

    private val label = TextView(context)
    private val value = TextView(context)

    init {
        orientation = VERTICAL
        addView(label)
        addView(value)
    }

    fun setData(model: Model) {
        label.text = model.label
        value.text = model.value
    }
}
