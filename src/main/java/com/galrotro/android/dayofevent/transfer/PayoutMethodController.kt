package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.sdk.model.PayoutMethod
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import rx.Observable

/** Where the proceeds of a transfer or a sale are paid to. */
class PayoutMethodController(private val rxPayoutMethodStore: RxPayoutMethodStore) {
    fun payoutMethods(): Observable<List<PayoutMethod>> = rxPayoutMethodStore.payoutMethods()
}
