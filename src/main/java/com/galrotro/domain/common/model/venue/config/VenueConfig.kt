package com.galrotro.domain.common.model.venue.config

/**
 * A venue's layout for an event, with the map of it. Java callers read the fields.
 */
data class VenueConfig(
    @JvmField val id: Long? = null,
    @JvmField val mapConfig: MapConfig
)
