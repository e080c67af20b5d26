package com.galrotro.android.dayofevent.ui.util

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/** Times the screen brightening of barcodes on the SDK's schedulers. */
class ScheduleBrightnessHelperImpl(private val rxSchedulerFactory2: RxSchedulerFactory2) : ScheduleBrightnessHelper
