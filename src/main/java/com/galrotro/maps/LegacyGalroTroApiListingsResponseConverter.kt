package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListingsResponse
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import io.reactivex.SingleSource

/** Turns a legacy listings response, asked with an access code or none, into its listings. */
fun interface LegacyGalroTroApiListingsResponseConverter {
    fun convertListingsResponse(raw: LegacyListingsResponse, accessCode: String?): SingleSource<LegacyListingsResponseMeta>
}
