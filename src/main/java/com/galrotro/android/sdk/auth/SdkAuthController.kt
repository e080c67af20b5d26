package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.api.model.auth.AccessToken

/** The SDK's sign-in state, which a finished sign-in sets. */
interface SdkAuthController : AuthController, AuthLogoutController, AccessTokenProvider {
    fun signedIn(token: AccessToken)
}
