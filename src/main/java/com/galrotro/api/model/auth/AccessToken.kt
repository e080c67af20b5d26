package com.galrotro.api.model.auth

import com.google.gson.annotations.SerializedName

/** The ticketing API's OAuth token for the signed-in user. */
data class AccessToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null
)
