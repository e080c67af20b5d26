package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The ticketing API's call for an event's tickets. */
interface EventTicketsApi {
    @GET("events/{id}/tickets")
    fun eventTickets(@Path("id") eventId: String): Single<EventTicketsResponse>
}
