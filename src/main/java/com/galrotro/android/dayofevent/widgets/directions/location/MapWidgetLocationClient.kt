package com.galrotro.android.dayofevent.widgets.directions.location

import android.content.Context
import android.location.Location
import io.reactivex.Maybe

/** The device location for the directions widget. */
interface MapWidgetLocationClient {
    /** The device's latest known location; none without the location permission or a fix. */
    fun lastLocation(context: Context): Maybe<Location>
}
