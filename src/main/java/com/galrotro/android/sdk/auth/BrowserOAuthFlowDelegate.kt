/*
 * Builds the ACTION_VIEW intents that start an authorization-code sign-in, either for a list of
 * scopes or from an existing token.
 */
package com.galrotro.android.sdk.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.api.model.auth.AccessToken

/** Opens the ticketing service's sign-in page, which returns to [redirectUri] with a code. */
class BrowserOAuthFlowDelegate(
    private val authorizeUrl: String,
    private val clientId: String,
    private val redirectUri: String?
) : OAuthFlowDelegate {

    /**
     * A token with no refresh token sends refresh_token with an empty value.
     */
    override fun openOAuthFlow(context: Context, accessToken: AccessToken): Intent =
        intent(Uri.parse(authorizeUrl).buildUpon().appendQueryParameter("refresh_token", accessToken.refreshToken.orEmpty()))

    /**
     * Scopes are joined with single spaces into one parameter, and an empty list sends an empty
     * scope.
     */
    override fun openOAuthFlow(context: Context, scopes: List<String>): Intent =
        intent(Uri.parse(authorizeUrl).buildUpon().appendQueryParameter("scope", scopes.joinToString(" ")))

    /**
     * Both paths add client_id, redirect_uri and response_type=code, and a null redirectUri
     * becomes an empty parameter instead of being left out.
     */
    private fun intent(uri: Uri.Builder) = Intent(
        Intent.ACTION_VIEW,
        uri.appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri.orEmpty())
            .appendQueryParameter("response_type", "code")
            .build()
    )
}
