package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.model.response.MapGeometryResponse

/** The map, the highlighted listing's marker and features (null for none) and the venue geometry. */
data class MarkerOptionsTriple(
    val mapAndGeoJson: MapAndGeoJsonSource,
    val highlightedFeature: MarkerAndFeatures?,
    val mapGeometry: MapGeometryResponse
)
