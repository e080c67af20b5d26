/*
 * The filter kinds form a closed hierarchy: nine direct data classes and three more under Prompt.
 * Each kind carries the same nullable key and title, read from the JSON names "key" and "title".
 * The kind is given by the subclass, separately from the key it holds. Data-class equality checks
 * the class, so two filters with equal key and title but different kinds are not equal.
 */
package com.galrotro.android.api.listings.model

import com.google.gson.annotations.SerializedName

/** A listing filter the listings API offers, of the kind its key names. */
sealed class ApiPillFilter {
    abstract val key: ApiFilterKey?
    abstract val title: String?

    data class Other(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class PriceRange(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class ExpectedValueRange(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class Prime(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class SpatialCollection(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class WithFees(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class ShowOrHideResale(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class Accessibility(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()
    data class AccessCode(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : ApiPillFilter()

    /**
     * The second sealed level lets a when over ApiPillFilter match all three prompts with one "is
     * Prompt" branch. A when over Prompt alone must cover Quantity, Vip and Bundle to be
     * exhaustive.
     */
    sealed class Prompt : ApiPillFilter() {
        data class Quantity(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : Prompt()
        data class Vip(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : Prompt()
        data class Bundle(@SerializedName("key") override val key: ApiFilterKey?, @SerializedName("title") override val title: String?) : Prompt()
    }
}
