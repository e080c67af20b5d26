package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.Listing

/** Turns listings into what their map markers show: the deal-quality bucket (0..7) of the best deal. */
class HybridMapModelConverter {
    fun bucket(listings: List<Listing>): Int =
        (listings.maxOfOrNull { it.dealQuality ?: 0 } ?: 0).coerceIn(0, BUCKETS - 1)

    companion object {
        const val BUCKETS = 8
    }
}
