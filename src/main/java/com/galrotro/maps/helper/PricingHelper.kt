package com.galrotro.maps.helper

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.listing.LegacyListing
import java.math.BigDecimal

/** The price shown for a listing: that of one ticket. */
class PricingHelper {
    fun getListingPrice(listing: Listing): BigDecimal = listing.price ?: BigDecimal.ZERO

    fun getLegacyListingPrice(listing: LegacyListing): BigDecimal = listing.price ?: BigDecimal.ZERO
}
