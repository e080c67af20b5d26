package com.galrotro.android.sdk.user

import com.google.gson.annotations.SerializedName

/** The signed-in user's account, as the ticketing API gives it. */
data class User(
    @SerializedName("id") val id: String = "",
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null
)
