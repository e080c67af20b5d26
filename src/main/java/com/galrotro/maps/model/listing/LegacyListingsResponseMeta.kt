package com.galrotro.maps.model.listing

import com.google.gson.annotations.SerializedName

/** The legacy listings API's answer, as it is read. */
data class LegacyListingsResponse(@SerializedName("listings") val listings: List<LegacyListing>?)

/** An event's legacy listings, once converted from the API's answer. */
data class LegacyListingsResponseMeta(val listings: List<LegacyListing>)
