package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedContainer
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput

/** Visits every item of the feed's response, depth first, containers before their items. */
fun BuzzfeedOutput<*, *, *>.walkDownContent(visit: (Any) -> Unit) {
    fun walk(item: Any?) {
        if (item == null) return
        visit(item)
        if (item is BuzzfeedContainer) item.content.forEach(::walk)
    }
    (response as? BuzzfeedContainer)?.content?.forEach(::walk)
}
