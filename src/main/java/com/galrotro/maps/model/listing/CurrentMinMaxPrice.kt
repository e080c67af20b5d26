/*
 * Holds an optional lower and upper price bound, both inclusive, and tests a price against
 * whichever bounds are set. An absent bound imposes no limit, so with neither bound set every
 * price passes. One check compares BigDecimal prices exactly; the other compares Long prices
 * against bounds cut to whole numbers.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class CurrentMinMaxPrice(
    private val _min: BigDecimal? = null,
    private val _max: BigDecimal? = null
) : Parcelable {
    /**
     * These derived fields are not written to the parcel; their initializers run again from _min
     * and _max when the object is rebuilt.
     */
    @IgnoredOnParcel
    private val minLong = _min?.toLong().toOption()
    @IgnoredOnParcel
    private val maxLong = _max?.toLong().toOption()
    @IgnoredOnParcel
    val min: Option<BigDecimal> = _min.toOption()
    @IgnoredOnParcel
    val max: Option<BigDecimal> = _max.toOption()

    fun legacyWithinMinMax(price: BigDecimal): Boolean {
        return when {
            min is Some && max is Some -> {
                // The BigDecimal comparison ignores scale, so 20.00 equals a max of 20 and is
                // accepted.
                if (price < min.t || price > max.t) {
                    return false
                }

                true
            }
            max is Some -> {
                if (price > max.t) {
                    return false
                }

                true
            }
            min is Some -> {
                if (price < min.t) {
                    return false
                }

                true
            }
            else -> true
        }
    }

    fun withinMinMax(price: Long): Boolean {
        return when {
            minLong is Some && maxLong is Some -> {
                if (price < minLong.t || price > maxLong.t) {
                    return false
                }

                true
            }
            maxLong is Some -> {
                if (price > maxLong.t) {
                    return false
                }

                true
            }
            minLong is Some -> {
                if (price < minLong.t) {
                    return false
                }

                true
            }
            else -> true
        }
    }
}
