/*
 * Exposes the listings stream next to the stream of seating charts bucketed from those listings,
 * for callers that need both.
 */
package com.galrotro.maps

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.util.hybrid.HybridSeatingChart
import io.reactivex.Observable

interface HybridListingToBucketMapper {
    /**
     * The original listings provided.
     */
    fun sourceListings(): Observable<List<Listing>>

    /**
     * The mapped buckets.
     */
    fun buckets(): Observable<HybridSeatingChart>
}
