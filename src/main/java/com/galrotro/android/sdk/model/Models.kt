package com.galrotro.android.sdk.model

import com.google.gson.annotations.SerializedName

/** An order of the signed-in user. */
data class Transaction(
    @SerializedName("id") val id: String = "",
    @SerializedName("event_title") val eventTitle: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("total") val total: String? = null
)

/** Tickets the signed-in user offers for sale. */
data class Listing(
    @SerializedName("id") val id: String = "",
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("price") val price: String? = null,
    @SerializedName("ticket_ids") val ticketIds: List<String>? = null
)

/** Where the signed-in user's sale proceeds are paid to. */
data class PayoutMethod(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("description") val description: String? = null
)

/** A stored card of the signed-in user. */
data class PaymentMethod(
    @SerializedName("id") val id: String = "",
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("last_four") val lastFour: String? = null
)
