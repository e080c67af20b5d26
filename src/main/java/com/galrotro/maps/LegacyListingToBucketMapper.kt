package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.util.LegacySeatingChart

import io.reactivex.Observable

/**
 * Exposes the input listings and the seating chart built from them as separate streams.
 */
interface LegacyListingToBucketMapper {
    /**
     * The original listings provided.
     */
    fun sourceListings(): Observable<List<LegacyListing>>

    /**
     * The mapped buckets received.
     */
    fun buckets(): Observable<LegacySeatingChart>
}
