package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [ApiReturnPolicy] is a return policy.
 *
 * @property detailDisplayTitle The detailed return policy title
 * @property eligibleForReturnUntilUtc The deadline for the return policy
 * @property id The return policy id
 * @property richDetailDisplayBody The detailed return policy conditions
 * @property summaryDisplayBody The summarized return policy conditions
 * @property summaryDisplayTitle The summarized return policy title
 */
data class ApiReturnPolicy(
    @SerializedName("detail_display_title") val detailDisplayTitle: String,
    @SerializedName("eligible_for_return_until_utc") val eligibleForReturnUntilUtc: String,
    @SerializedName("id") val id: Long,
    @SerializedName("rich_detail_display_body") val richDetailDisplayBody: String,
    @SerializedName("summary_display_body") val summaryDisplayBody: String,
    @SerializedName("summary_display_title") val summaryDisplayTitle: String
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so both lists must change together or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detailDisplayTitle)
        parcel.writeString(eligibleForReturnUntilUtc)
        parcel.writeLong(id)
        parcel.writeString(richDetailDisplayBody)
        parcel.writeString(summaryDisplayBody)
        parcel.writeString(summaryDisplayTitle)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiReturnPolicy> {
        /**
         * Each readString is asserted non-null to match the non-null properties, so a parcel
         * holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): ApiReturnPolicy {
            return ApiReturnPolicy(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApiReturnPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
