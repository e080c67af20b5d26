package com.galrotro.maps.model.response

import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Row
import com.galrotro.maps.model.map.Section
import com.galrotro.maps.model.map.Zone

/**
 * A venue's seat geometry: its centre, and its zones, sections and rows by map key (a section's key
 * is a listing's `mapKey.section`, a row's its `mapKey.rawString`).
 */
data class MapGeometryResponse(
    val center: MapPoint?,
    val zones: Map<String, Zone>? = null,
    val sections: Map<String, Section>? = null,
    val rows: Map<String, Row>? = null
)
