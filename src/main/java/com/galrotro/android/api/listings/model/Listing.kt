package com.galrotro.android.api.listings.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A listing of tickets for sale.
 *
 * @property id The listing id
 * @property mapKey Where its seats are on the seat map
 * @property price The price of one ticket
 * @property quantity The number of tickets
 * @property dealQuality How good a deal it is, from 0 (the least) to 7
 */
data class Listing(
    @SerializedName("id") val id: String,
    @SerializedName("map_key") val mapKey: MapKey?,
    @SerializedName("price") val price: BigDecimal?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("deal_quality") val dealQuality: Int?
) {
    /**
     * @property section The key of the section (or, on a map of zones, the zone)
     * @property rawString The key of the row
     */
    data class MapKey(
        @SerializedName("section") val section: String?,
        @SerializedName("raw_string") val rawString: String?
    )
}
