package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The ticketing API's call for an event's widgets. */
interface WidgetsApi {
    @GET("events/{id}/widgets")
    fun widgets(@Path("id") eventId: String): Single<WidgetsResponse>
}
