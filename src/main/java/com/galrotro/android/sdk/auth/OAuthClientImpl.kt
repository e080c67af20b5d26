/*
 * Fronts sign-in for the host app. Sign-in state and logout go straight to the auth controller,
 * and the sign-in intent comes from the flow delegate. completeSignIn trades the returned code for
 * a token over the SDK API.
 */
package com.galrotro.android.sdk.auth

import android.content.Context
import android.content.Intent
import com.galrotro.android.contract.Logger
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Completable

class OAuthClientImpl(
    private val flowDelegate: OAuthFlowDelegate,
    private val sdkAuthController: SdkAuthController,
    private val sdkApi: SdkApi,
    private val logger: Logger,
    private val clientId: String,
    private val redirectUri: String?,
    private val scopes: List<String>
) : OAuthClient, OAuthClientPrivate {

    override fun isLoggedIn() = sdkAuthController.isLoggedIn()

    override fun signInIntent(context: Context): Intent = flowDelegate.openOAuthFlow(context, scopes)

    override fun logout() = sdkAuthController.logout()

    /**
     * The token is saved before the user fetch, so a failed me() still leaves the user signed in.
     * Only a failure of the token call fails the Completable.
     */
    override fun completeSignIn(code: ProtectedString): Completable =
        sdkApi.token("authorization_code", code.value, clientId, redirectUri)
            .doOnSuccess { token ->
                sdkAuthController.signedIn(token)
                logger.i(TAG, "signed in")
            }
            // The user is synced as at the app's start, so that the screens signed in for know them.
            .flatMapCompletable { sdkApi.me().doOnSuccess(sdkAuthController::updateUser).ignoreElement().onErrorComplete() }

    private companion object {
        const val TAG = "OAuthClient"
    }
}
