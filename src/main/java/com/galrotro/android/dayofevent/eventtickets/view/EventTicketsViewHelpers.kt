package com.galrotro.android.dayofevent.eventtickets.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A view property whose change lays the view out again. */
class RequestLayoutOnSetDelegate(initial: Boolean) : ReadWriteProperty<View, Boolean> {
    private var value = initial

    override fun getValue(thisRef: View, property: KProperty<*>): Boolean = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Boolean) {
        if (this.value == value) return
        this.value = value
        thisRef.requestLayout()
    }
}

/** Puts [px] between the items of a list, not before the first or after the last. */
class PaddingOnInsideViewsDecoration(private val px: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) px else 0
    }
}
