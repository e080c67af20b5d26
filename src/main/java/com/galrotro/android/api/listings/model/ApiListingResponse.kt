package com.galrotro.android.api.listings.model

import com.google.gson.annotations.SerializedName

/** An event's listings as the listings API answers them, with the filters it offers. */
data class ApiListingResponse(
    @SerializedName("listings") val listings: List<Listing?>?,
    @SerializedName("filters") val filters: List<ApiPillFilter?>?
)
