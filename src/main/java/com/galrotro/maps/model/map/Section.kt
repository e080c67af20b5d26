package com.galrotro.maps.model.map

/** A section of the seat map: where its marker stands and its outline rings. */
data class Section(val center: MapPoint?, val polygon: List<List<MapPoint>>?)
