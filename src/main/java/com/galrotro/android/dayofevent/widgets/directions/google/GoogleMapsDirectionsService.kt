package com.galrotro.android.dayofevent.widgets.directions.google

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The directions HTTP API: routes between two places given as "latitude,longitude". */
interface GoogleMapsDirectionsService {
    @GET("json")
    fun directions(@Query("origin") origin: String, @Query("destination") destination: String): Single<GoogleMapsDirectionsResponse>
}

/** The directions API's answer: its status and routes, each with its legs and its line as an encoded polyline. */
data class GoogleMapsDirectionsResponse(val status: String?, val routes: List<Route>?) {
    data class Route(val legs: List<Leg>?, @SerializedName("overview_polyline") val overviewPolyline: Polyline?)
    data class Leg(val distance: TextValue?, val duration: TextValue?)
    data class TextValue(val text: String?, val value: Long?)
    data class Polyline(val points: String?)
}
