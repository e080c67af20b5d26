/*
 * Finds the device's most recent cached location, without requesting a new one, and returns it as
 * a Maybe.
 */
package com.galrotro.android.dayofevent.widgets.directions.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import io.reactivex.Maybe

/** The location client of the directions widget; it asks the device for nothing until the widget shows. */
class MapWidgetLocationClientImpl : MapWidgetLocationClient {
    /**
     * defer makes the check and lookup run at each subscription.
     */
    override fun lastLocation(context: Context): Maybe<Location> = Maybe.defer {
        val manager = context.getSystemService(LocationManager::class.java)
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        // Only the fine-location permission is checked; the fix with the latest time wins, so one
        // at 2000 beats one at 1000.
        val location = if (granted) manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } else null
        if (location == null) Maybe.empty() else Maybe.just(location)
    }
}
