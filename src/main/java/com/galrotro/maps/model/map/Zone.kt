package com.galrotro.maps.model.map

/** A zone of the seat map: its outline rings. */
data class Zone(val polygon: List<List<MapPoint>>)
