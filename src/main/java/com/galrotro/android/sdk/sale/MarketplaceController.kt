package com.galrotro.android.sdk.sale

import com.galrotro.android.sdk.model.Listing
import rx.Observable

/** The user's tickets for sale, kept up to date for the sale screens. */
interface MarketplaceController {
    /** Emits the listings as last loaded, then each new load. */
    fun listings(): Observable<List<Listing>>
}
