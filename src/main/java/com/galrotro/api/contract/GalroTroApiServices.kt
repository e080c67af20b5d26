package com.galrotro.api.contract

import com.galrotro.domain.common.model.venue.config.VenueConfig
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The ticketing API's services. */
interface GalroTroApiServices {

    interface VenueConfigService {
        /** The venue configs of an event; [fields] narrows the answer. */
        @GET("events/{eventId}/venue_configs")
        fun venueConfig(@Path("eventId") eventId: Long, @Query("fields") fields: String?): Single<VenueConfigsResponse>
    }

    data class VenueConfigsResponse(
        val meta: Meta? = null,
        val venueConfigs: List<VenueConfig>
    ) {
        data class Meta(val total: Int)
    }
}
