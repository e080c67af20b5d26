package com.galrotro.android.dayofevent.membershipcards.api.model

import com.google.gson.annotations.SerializedName

/** A membership (season) card of the signed-in user, as the ticketing API gives it. */
data class MembershipCardsResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("member_number") val memberNumber: String? = null
)
