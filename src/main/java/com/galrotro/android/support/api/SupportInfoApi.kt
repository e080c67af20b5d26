package com.galrotro.android.support.api

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.reactivex.Single
import retrofit2.http.GET

/** The ticketing API's calls for the support pages. */
interface SupportInfoApi {
    /** The support topics offered to every user. */
    @GET("support")
    fun supportTopic(): Single<EventTicketsResponse.Action.Meta.ContactSupportTopic>
}
