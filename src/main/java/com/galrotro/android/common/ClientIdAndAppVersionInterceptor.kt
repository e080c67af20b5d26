package com.galrotro.android.common

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the API which client, SDK version and session each request comes from. */
class ClientIdAndAppVersionInterceptor(
    private val sdkVersion: String,
    private val clientId: String,
    private val sessionId: UUID
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("X-Client-Id", clientId)
            .header("X-Sdk-Version", sdkVersion)
            .header("X-Session-Id", sessionId.toString())
            .build()
    )
}
