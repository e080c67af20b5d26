package com.galrotro.maps.model.listing

/** The seat types listings can be filtered by: the accessible ones and the obstructed view. */
data class LegacySeatTypeGroup(
    val adaSeatTypes: Set<LegacySeatTypeMeta.Accessible>,
    val obstructedView: LegacySeatTypeMeta.ObstructedView? = null
)
