/*
 * Gson matches each constant by the string in its @SerializedName, not by the constant's name. A
 * constant can therefore be renamed without changing parsing, but changing the string changes
 * which JSON value it reads.
 */
package com.galrotro.android.api.listings.model

import com.google.gson.annotations.SerializedName

/** The key of a listing filter the listings API offers. */
enum class ApiFilterKey {
    /**
     * A key string that matches none of these strings reads as null, which is why the filters hold
     * this type as nullable.
     */
    @SerializedName("price_adjustment") PRICE_ADJUSTMENT,
    @SerializedName("quantity_prompt") QUANTITY_PROMPT,
    @SerializedName("best_seats_adjustment") BEST_SEATS_ADJUSTMENT,
    @SerializedName("vip_ppt") VIP_PPT,
    @SerializedName("prime_ppt") PRIME_PPT,
    @SerializedName("bundle_ppt") BUNDLE_PPT,
    @SerializedName("spatial_collection") SPATIAL_COLLECTION,
    @SerializedName("with_fees_option") WITH_FEES_OPTION,
    @SerializedName("show_or_hide_resale") SHOW_OR_HIDE_RESALE,
    @SerializedName("accessibility") ACCESSIBILITY,
    @SerializedName("access_code") ACCESS_CODE
}
