/*
 * Holds listings and their ZoomMode; @JvmField exposes both as Java fields.
 */
package com.galrotro.maps.util

import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.LegacyListing

data class LegacySelectedMarkerListings(@JvmField val listings: List<LegacyListing>, @JvmField val zoom: ZoomMode)
