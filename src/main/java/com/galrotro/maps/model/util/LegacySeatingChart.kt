package com.galrotro.maps.model.util

import com.galrotro.maps.model.map.LegacyListingBucketMeta

/** The listings of an event bucketed by the places of its seat map. */
data class LegacySeatingChart(
    val type: LegacySeatingChartType,
    val buckets: List<LegacyListingBucketMeta>
)
