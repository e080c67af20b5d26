package com.galrotro.android.sdk.transaction

import android.content.Context
import android.content.Intent
import com.galrotro.android.sdk.auth.OAuthClient

/** Where the order history sends a user whose sign-in has lapsed. */
class SdkTransactionsFragmentRouter(private val oAuthClient: OAuthClient) {
    fun signIn(context: Context): Intent = oAuthClient.signInIntent(context)
}
