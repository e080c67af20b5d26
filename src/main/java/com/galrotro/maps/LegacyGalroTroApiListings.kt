package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import io.reactivex.Single

/** An event's listings from the legacy listings API. */
interface LegacyGalroTroApiListings {
    fun legacyListings(
        sevenpackClientId: String,
        eventId: Long,
        queryMap: Map<String, String>?,
        accessCode: String?
    ): Single<LegacyListingsResponseMeta>
}
