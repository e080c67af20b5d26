/*
 * Formats an optional city location into a display string, combining city and state when both are
 * present.
 */
package com.galrotro.domain.view.extensions

import android.content.Context

import com.galrotro.domain.common.model.CityLocation

fun CityLocation?.getDisplayLocation(context: Context): String? {
    // A state without a city is never shown, and a missing city yields null.
    return if (!this?.state.isNullOrEmpty() && !this?.city.isNullOrEmpty()) {
        context.getString(
            R.string.named_location_city_and_state
        ).format(this?.city, this?.state)
    } else if (!this?.city.isNullOrEmpty()) {
        context.getString(
            R.string.named_location_only_city
        ).format(this?.city)
    } else {
        null
    }
}
