/*
 * Posts log batches over Retrofit. The constructor builds an OkHttp client with the given
 * interceptors, a Gson converter and an RxJava2 call adapter. postLogs hands the body straight to
 * the generated service.
 */
package com.galrotro.android.remotelogger.api

import com.google.gson.Gson
import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest

import io.reactivex.Completable

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

internal class RemoteLoggerApiImpl(
    interceptors: List<Interceptor>,
    endpoint: String,
    gson: Gson
) : RemoteLoggerApi {

  private val apiService = buildApiService(interceptors, endpoint, gson)

  private fun buildApiService(
      interceptors: List<Interceptor>,
      endpoint: String,
      gson: Gson
  ): RemoteLoggerApiService {
    val builder = OkHttpClient.Builder()
    // Interceptors are added in list order, so earlier entries run first on each request.
    interceptors.forEach { interceptor -> builder.addInterceptor(interceptor) }
    return Retrofit.Builder()
        .client(builder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(endpoint)
        .build()
        .create(RemoteLoggerApiService::class.java)
  }

  override fun postLogs(body: RequestLoggerRequest): Completable {
    return apiService.postLogs(body)
  }

  interface RemoteLoggerApiService {

    /**
     * The leading slash resolves the path from the endpoint's host and drops any path segment in
     * the base URL.
     */
    @POST("/logs")
    fun postLogs(@Body body: RequestLoggerRequest): Completable
  }
}
