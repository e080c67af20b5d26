package com.galrotro.maps.model.util.hybrid

import com.galrotro.maps.model.map.HybridListingBucketMeta

/** The listings of an event bucketed by the places of its seat map. */
data class HybridSeatingChart(
    val type: HybridSeatingChartType,
    val buckets: List<HybridListingBucketMeta>
)
