package com.galrotro.domain.common.model.venue.config

import com.galrotro.domain.common.model.venue.config.mapbox.StyleUrls

/**
 * Where a venue's map comes from: the styles the map renderer draws and the seat geometry. Java
 * callers read the fields.
 */
data class MapConfig(@JvmField val sources: Sources?) {

    data class Sources(
        @JvmField val mapboxgl: Mapboxgl? = null,
        @JvmField val raster: Raster? = null
    )

    data class Mapboxgl(@JvmField val styleUrls: StyleUrls?)

    data class Raster(@JvmField val mapDataUrls: MapDataUrls?)

    /** The seat geometry's URL. */
    data class MapDataUrls(@JvmField val retina: String)
}
