package com.galrotro.maps.model.map

import com.galrotro.android.api.listings.model.Listing

/**
 * The listings of one place of the seat map (a row, a section or a zone), where its marker stands,
 * its outline rings and its deal-quality bucket (0..7).
 */
sealed class HybridListingBucketMeta {
    abstract val listings: List<Listing>
    abstract val center: MapPoint
    abstract val polygon: List<List<MapPoint>>?
    abstract val bucket: Int

    data class Row(
        val mapKey: String,
        override val listings: List<Listing>,
        override val center: MapPoint,
        override val polygon: List<List<MapPoint>>?,
        override val bucket: Int
    ) : HybridListingBucketMeta()

    data class Section(
        val sectionKey: String,
        override val listings: List<Listing>,
        override val center: MapPoint,
        override val polygon: List<List<MapPoint>>?,
        override val bucket: Int
    ) : HybridListingBucketMeta()

    data class Zone(
        val zoneKey: String,
        override val listings: List<Listing>,
        override val center: MapPoint,
        override val polygon: List<List<MapPoint>>?,
        override val bucket: Int
    ) : HybridListingBucketMeta()
}
