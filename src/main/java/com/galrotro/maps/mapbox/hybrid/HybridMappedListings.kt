package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.Listing

/** The listings the seat map shows; [sorted] is false when they are only those in view. */
data class HybridMappedListings(val listings: List<Listing>, val sorted: Boolean)
