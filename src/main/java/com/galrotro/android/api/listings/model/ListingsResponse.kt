package com.galrotro.android.api.listings.model

/** An event's listings and the filters offered for them. */
data class ListingsResponse(
    val listings: List<Listing>,
    val filters: List<ApiPillFilter>
)
