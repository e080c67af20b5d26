/*
 * Retrofit builds this interface's one GET call, and the Single emits the parsed ListingsResponse
 * once the request completes.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.ListingsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The listings of an event, for the seat map. */
interface ListingsApi {
    /**
     * Retrofit leaves a null accessCode out of the URL. The client id is always sent as client_id.
     */
    @GET("events/{eventId}/listings")
    fun getListingsV2(
        @Path("eventId") eventId: Long,
        @Query("client_id") sixpackClientId: String,
        @QueryMap queryMap: Map<String, String>?,
        @Query("access_code") accessCode: String?
    ): Single<ListingsResponse>
}
