/*
 * Holds two optional style URL strings and flattens them into a Parcel so they can pass between
 * Android components.
 */
package com.galrotro.domain.common.model.venue.config.mapbox

import android.os.Parcel
import android.os.Parcelable

data class StyleUrls(
    @JvmField var raster: String? = null,
    @JvmField var vector: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes raster and then vector, and createFromParcel reads in the same order, so changing the
     * order on only one side swaps the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(raster)
        out.writeString(vector)
    }

    companion object CREATOR : Parcelable.Creator<StyleUrls> {
        override fun createFromParcel(parcel: Parcel): StyleUrls {
            return StyleUrls(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StyleUrls?> {
            return arrayOfNulls(size)
        }
    }
}
