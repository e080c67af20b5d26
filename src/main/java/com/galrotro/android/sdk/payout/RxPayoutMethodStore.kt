/*
 * Fetches the signed-in user's payout methods from SdkApi for PayoutClient.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.model.PayoutMethod
import com.galrotro.android.sdk.network.SdkApi
import rx.Observable

/** The signed-in user's payout methods, from the API. */
class RxPayoutMethodStore(
    private val sdkApi: SdkApi,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val rxPaymentMethodsStore: RxPaymentMethodsStore
) {
    /**
     * The RxJava 1 adapter adds no scheduler, so subscribeOn moves the request onto the API
     * scheduler instead of the subscriber's thread.
     */
    fun payoutMethods(): Observable<List<PayoutMethod>> = sdkApi.payoutMethods().subscribeOn(rxSchedulerFactory.api())
}
