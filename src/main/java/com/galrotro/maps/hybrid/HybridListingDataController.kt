/*
 * Callers call refreshListings to start a load, then watch listings for the results and
 * listingRequestState for its progress.
 */
package com.galrotro.maps.hybrid

import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable

/** Loads an event's listings on request. */
interface HybridListingDataController {
    fun refreshListings()
    fun listings(): Observable<ListingsResponse>
    fun listingRequestState(): Observable<RequestState>
}
