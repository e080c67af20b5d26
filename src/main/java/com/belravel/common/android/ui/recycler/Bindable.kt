package com.belravel.common.android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows one item of type [T]. */
open class Bindable<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: T?) {}
}
