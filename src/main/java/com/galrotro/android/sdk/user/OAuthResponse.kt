/*
 * Reads the code, error and error_description query parameters from an Intent's data URI and
 * builds an OAuthResponse from them, wrapping any code in ProtectedString.
 */
package com.galrotro.android.sdk.user

import android.content.Intent
import com.galrotro.domain.common.constraint.ProtectedString

data class OAuthResponse(
        val code: ProtectedString?,
        val error: String? = null,
        val errorDescription: String? = null
) {

    fun hasError(): Boolean = error != null

    companion object {
        @JvmStatic
        fun from(intent: Intent): OAuthResponse? {
            val code = intent.data?.getQueryParameter("code")
            val error = intent.data?.getQueryParameter("error")
            val errorDescription = intent.data?.getQueryParameter("error_description")

            return when {
                // A null data URI makes all three values null, giving null; a URI with only
                // error_description still yields a response whose hasError() is false.
                code == null && error == null && errorDescription == null -> null

                else -> OAuthResponse(
                        code = code?.let(::ProtectedString),
                        error = error,
                        errorDescription = errorDescription)
            }
        }
    }
}
