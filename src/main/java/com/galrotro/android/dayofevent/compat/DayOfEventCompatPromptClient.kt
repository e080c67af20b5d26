package com.galrotro.android.dayofevent.compat

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

/** The prompts the "my tickets" feed shows, from the API. */
class DayOfEventCompatPromptClient(
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val coreGalroTroApi: CoreGalroTroApi
)
