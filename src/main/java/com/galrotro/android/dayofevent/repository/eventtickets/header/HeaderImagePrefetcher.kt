package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/** Loads the header images of an event's tickets ahead of showing them. */
class HeaderImagePrefetcher(
    private val context: Context,
    private val imageLoader: SgImageLoader,
    private val rxSchedulerFactory2: RxSchedulerFactory2
)
