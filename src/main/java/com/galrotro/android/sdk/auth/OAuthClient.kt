package com.galrotro.android.sdk.auth

import android.content.Context
import android.content.Intent

/** Sign-in to the ticketing service, for the host app. */
interface OAuthClient {
    fun isLoggedIn(): Boolean

    /** The screen that asks the user to sign in; it returns to the app's redirect URI. */
    fun signInIntent(context: Context): Intent

    fun logout()
}
