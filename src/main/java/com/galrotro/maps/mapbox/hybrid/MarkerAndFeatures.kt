package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.MarkerOptions

/** A highlighted listing's tooltip marker, its point feature and its place's outline, if any. */
data class MarkerAndFeatures(val markerOptions: MarkerOptions, val feature: Feature, val shape: Feature?)
