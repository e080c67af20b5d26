package com.galrotro.maps.mapbox

import com.galrotro.maps.mapbox.hybrid.HybridMapboxInfoWindowAdapter

/** The tooltip of a highlighted listing on a [GalroTroMapView]: its place and price, as on the hybrid map. */
class GalroTroInfoWindowAdapter(mapView: GalroTroMapView) : HybridMapboxInfoWindowAdapter(mapView)
