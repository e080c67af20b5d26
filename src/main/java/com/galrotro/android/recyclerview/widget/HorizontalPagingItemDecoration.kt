package com.galrotro.android.recyclerview.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

/** Insets each page of a horizontal pager, so that pages stand apart while one is swiped to the next. */
class HorizontalPagingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val inset = 8.dpToPx(parent.context)
        outRect.set(inset, 0, inset, 0)
    }
}
