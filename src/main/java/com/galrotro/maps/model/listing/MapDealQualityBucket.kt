package com.galrotro.maps.model.listing

/** Listings shown with their own marker icons; the ordinal is a marker feature's `bucket`. */
enum class MapDealQualityBucket {
    PACKAGE,
    PRIME
}
