/*
 * Builds Retrofit instances against one base URL, using a client from GalroTroOkHttpClientFactory
 * with the caller's extra interceptors and the cache left at its enabled default. Shared call
 * adapters and converters are registered before the caller's extras.
 */
package com.galrotro.retrofit

import okhttp3.HttpUrl
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class GalroTroRetrofitFactory(
    private val endpoint: HttpUrl,
    private val clientFactory: GalroTroOkHttpClientFactory,
    private val converters: List<Converter.Factory>,
    private val callAdapters: List<CallAdapter.Factory>
) {

  fun newRetrofit(
      additionalCallAdapters: List<CallAdapter.Factory> = emptyList(),
      additionalConverters: List<Converter.Factory> = emptyList(),
      additionalFullSpanInterceptors: List<Interceptor> = emptyList(),
      additionalNetworkInterceptors: List<Interceptor> = emptyList()
  ): Retrofit = Retrofit.Builder()
      .client(
          clientFactory.newClient(
              additionalFullSpanInterceptors,
              additionalNetworkInterceptors
          )
      )
      .baseUrl(endpoint)
      .apply {
        // Retrofit uses the first factory that can handle a type, so a shared factory wins over an
        // additional one that handles the same type.
        for (callAdapter in callAdapters) {
          addCallAdapterFactory(callAdapter)
        }

        for (callAdapter in additionalCallAdapters) {
          addCallAdapterFactory(callAdapter)
        }

        for (converter in converters) {
          addConverterFactory(converter)
        }

        for (converter in additionalConverters) {
          addConverterFactory(converter)
        }
      }
      .build()

}
