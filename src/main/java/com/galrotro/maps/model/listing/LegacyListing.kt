/*
 * Extension properties on LegacyListing: displayId adds a suffix for the first flag set, checked
 * best deal, lowest price, then best seat.
 */
@file:JvmName("LegacyListing_Kt")

package com.galrotro.maps.model.listing

val LegacyListing.displayId: String
    get() = when {
        isBestDeal -> id + "-best-deal"
        isLowestPrice -> id + "-lowest-price"
        isBestSeat -> id + "-best-seat"
        else -> id
    }

val LegacyListing.isBestDealLowestPriceOrBestSeat: Boolean
    get() = isBestDeal || isLowestPrice || isBestSeat
