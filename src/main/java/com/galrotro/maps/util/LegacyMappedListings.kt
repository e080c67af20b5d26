package com.galrotro.maps.util

import com.galrotro.maps.model.listing.LegacyListing

// Contains a list of listings to be used to construct a map.
data class LegacyMappedListings(val listings: List<LegacyListing>, val sorted: Boolean)
