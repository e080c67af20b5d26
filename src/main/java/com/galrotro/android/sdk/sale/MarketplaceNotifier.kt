package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.model.Listing
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable

/** Hands each load of the user's listings to whoever shows them. */
class MarketplaceNotifier {
    private val listings = BehaviorRelay.create<List<Listing>>()

    fun notifyListings(loaded: List<Listing>) = listings.call(loaded)

    fun listings(): Observable<List<Listing>> = listings
}
