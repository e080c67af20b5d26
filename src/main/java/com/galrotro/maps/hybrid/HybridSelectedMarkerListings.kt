package com.galrotro.maps.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.mapbox.ZoomMode

/** The listings of the place clicked on the seat map (null when none is), and how it was picked. */
data class HybridSelectedMarkerListings(val listings: List<Listing>?, val zoom: ZoomMode)
