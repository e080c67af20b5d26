package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.gson.adapter.ModelMapperTypeAdapterFactory

/** Reads the listings API's answer as [ListingsResponse]: missing lists are empty, null entries dropped. */
object ListingResponseModelMapper : ModelMapperTypeAdapterFactory.ModelMapper<ApiListingResponse, ListingsResponse> {
    override fun map(origin: ApiListingResponse): ListingsResponse = ListingsResponse(
        listings = origin.listings.orEmpty().filterNotNull(),
        filters = origin.filters.orEmpty().filterNotNull()
    )
}
