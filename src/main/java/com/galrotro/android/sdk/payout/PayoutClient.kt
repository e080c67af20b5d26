package com.galrotro.android.sdk.payout

import com.galrotro.android.sdk.model.PayoutMethod
import rx.Observable

/** Payouts of the user's sales, for the host app. */
class PayoutClient(private val store: RxPayoutMethodStore) {
    fun payoutMethods(): Observable<List<PayoutMethod>> = store.payoutMethods()
}
