/*
 * Builds OkHttp clients that share globally injected interceptors, fixed 10-second timeouts and an
 * optional on-disk response cache under the given cache directory. Each newClient call returns a
 * separate client, and callers can add their own interceptors or turn the cache off.
 */
package com.galrotro.retrofit

import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class GalroTroOkHttpClientFactory(
    private val cacheDir: File,
    @Named("anvil_api_interceptors")
    private val globalFullSpanInterceptors: List<@JvmSuppressWildcards Interceptor>,
    @Named("anvil_network_interceptors")
    private val globalNetworkInterceptors: List<@JvmSuppressWildcards Interceptor>
) {

  @JvmOverloads
  fun newClient(
      additionalFullSpanInterceptors: List<Interceptor> = emptyList(),
      additionalNetworkInterceptors: List<Interceptor> = emptyList(),
      isNetworkCacheEnabled: Boolean = true
  ): OkHttpClient {
    val httpCacheDirectory = if (isNetworkCacheEnabled) {
      File(cacheDir.absolutePath, "HttpCache")
    } else {
      null
    }

    return OkHttpClient.Builder()
        .apply {
          // These are application interceptors, and the global ones are added first, so on every
          // call they run before the caller's extras.
          interceptors().apply {
            addAll(globalFullSpanInterceptors)
            addAll(additionalFullSpanInterceptors)
          }

          // Network interceptors run for each network request and are skipped when a response is
          // served from the cache.
          networkInterceptors().apply {
            addAll(globalNetworkInterceptors)
            addAll(additionalNetworkInterceptors)
          }

          connectTimeout(10, TimeUnit.SECONDS)
          readTimeout(10, TimeUnit.SECONDS)
          writeTimeout(10, TimeUnit.SECONDS)

          if (httpCacheDirectory != null) {
            cache(
                Cache(
                    directory = httpCacheDirectory,
                    maxSize = 5L * 1024L * 1024L // 5 MiB
                )
            )
          }
        }
        .build()
  }
}
