/*
 * Holds marker options, seating chart type, an animation fraction and top and bottom transition
 * padding as one immutable value.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

data class SectionRowData(
    val markerOptionsTriple: MarkerOptionsTriple,
    val seatingChartType: HybridSeatingChartType,
    val animatedFraction: Float,
    val topPaddingForTransition: Int,
    val bottomPaddingForTransition: Int
)
