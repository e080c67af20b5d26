package com.galrotro.maps.mapbox

import com.galrotro.maps.model.listing.LegacyListing

/** Turns listings into what their map markers show: the deal-quality bucket (0..7) of the best deal. */
class LegacyMapModelConverter {
    fun bucket(listings: List<LegacyListing>): Int = (listings.maxOfOrNull { it.dealQuality } ?: 0).coerceIn(0, 7)
}
