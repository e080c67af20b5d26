package com.galrotro.maps.model.map

/** A row of a section: where its marker stands and its outline rings. */
data class Row(val center: MapPoint?, val polygon: List<List<MapPoint>>?)
