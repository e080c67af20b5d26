package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/** Loads the widgets' images ahead of showing them. */
class WidgetsImagePrefetcher(private val imageLoader: SgImageLoader, private val rxSchedulerFactory2: RxSchedulerFactory2)
