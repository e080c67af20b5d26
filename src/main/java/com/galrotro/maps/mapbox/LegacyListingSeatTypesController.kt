package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import com.galrotro.maps.model.listing.LegacySeatTypeMeta

/** The seat types offered as listing filters, and which of them are on. */
interface LegacyListingSeatTypesController {
    val seatTypes: BehaviorRelay<LegacySeatTypeGroup>

    /** The current seat types with none of them on. */
    fun getSeatTypesInResetState(): LegacySeatTypeGroup

    /** Adds the seat types of a new load of listings. */
    fun processNewSeatTypes(seatTypeGroup: LegacySeatTypeGroup)

    /** Turns one seat type on or off. */
    fun processSeatTypeUpdate(seatTypeMeta: LegacySeatTypeMeta)
}
