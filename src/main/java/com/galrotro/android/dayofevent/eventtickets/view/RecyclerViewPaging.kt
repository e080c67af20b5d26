package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls [onPage] with the page that a paging list comes to rest on, each time it is another one. */
fun RecyclerView.onNextPage(onPage: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var page = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
            if (position != RecyclerView.NO_POSITION && position != page) {
                page = position
                onPage(position)
            }
        }
    })
}
