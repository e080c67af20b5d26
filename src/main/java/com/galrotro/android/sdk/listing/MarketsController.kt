package com.galrotro.android.sdk.listing

import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi

/** The markets the user's tickets can be listed in. */
class MarketsController(private val sdkApi: SdkApi, private val rxSchedulerFactory: RxSchedulerFactory)
