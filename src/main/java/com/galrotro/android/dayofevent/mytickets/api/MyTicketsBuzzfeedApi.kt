package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import io.reactivex.Single
import retrofit2.http.GET

/** The ticketing API's call for the signed-in user's "my tickets" feed. */
interface MyTicketsBuzzfeedApi {
    @GET("my_tickets")
    fun myTickets(): Single<MyTicketsBuzzfeedResponse>
}
