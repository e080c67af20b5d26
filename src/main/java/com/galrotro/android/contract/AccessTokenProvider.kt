package com.galrotro.android.contract

/** The signed-in user's access token for the ticketing API, or null when nobody is signed in. */
interface AccessTokenProvider {
    fun accessToken(): String?
}
