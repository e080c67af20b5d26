package com.galrotro.android.social

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApi

/** Suggestions from the ticketing service's users. */
class GalroTroUserAutocomplete(
    private val sdkApi: SdkApi,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val networkStatusService: NetworkStatusService
) : UserAutocomplete
