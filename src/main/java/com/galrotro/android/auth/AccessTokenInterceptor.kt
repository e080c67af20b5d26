package com.galrotro.android.auth

import com.galrotro.android.contract.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each API request with the signed-in user's token; requests of a signed-out user go unsigned. */
class AccessTokenInterceptor(private val accessTokenProvider: AccessTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = accessTokenProvider.accessToken() ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
