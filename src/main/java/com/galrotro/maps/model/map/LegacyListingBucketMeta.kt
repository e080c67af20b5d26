package com.galrotro.maps.model.map

import com.galrotro.maps.model.listing.LegacyListing

/**
 * The listings of one place of the legacy seat map: a row (with its section), a section, or a zone;
 * where its marker stands, its outline rings and its deal-quality bucket (0..7).
 */
data class LegacyListingBucketMeta(
    val mapKey: String,
    val section: String?,
    val row: String?,
    val zone: String?,
    val center: MapPoint,
    val listings: List<LegacyListing>,
    val polygon: List<List<MapPoint>>?,
    val bucket: Int
)
