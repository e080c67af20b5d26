/*
 * Builds two Retrofit services when the object is constructed, one for listings and one for map
 * geometry, and forwards the public API calls to them. Each service takes its OkHttp client from
 * clientMap, which creates at most one client per endpoint URL under a lock and reuses it after
 * that. Both services try the legacy listings Gson converter first and then the extra converter
 * factories, and their RxJava2 calls subscribe on apiScheduler. Map calls are wrapped by
 * CallMapper into rx.Single, while listings come back as the service's own io.reactivex.Single.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.ListingsApi
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.rx.CallMapper
import com.galrotro.maps.GalroTroApiMaps
import com.galrotro.maps.contract.GalroTroApiServiceMaps
import com.galrotro.maps.gson.MapsGson
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Single

/**
 * Serves listings and map geometry through Retrofit services, sharing one OkHttp client per endpoint.
 */
class HybridGalroTroApiListingsAndMapsImpl(
        listingsEndpoint: HttpUrl,
        tilesEndpoint: HttpUrl,
        private val interceptors: List<Interceptor>,
        private val networkInterceptors: List<Interceptor>,
        private val converterFactories: List<Converter.Factory>,
        apiScheduler: Scheduler
) : ListingsApi, GalroTroApiMaps {

    /**
     * Cache of one client per endpoint URL; entries are added only while holding clientCreateLock.
     */
    private val clientMap = mutableMapOf<HttpUrl, OkHttpClient>()
    private val clientCreateLock = Any()
    /**
     * Property initializers run in declaration order, so clientMap and clientCreateLock must stay
     * above these two lines or getClientForEndpoint would find them uninitialized.
     */
    private val listingsService = getListingsService(listingsEndpoint, apiScheduler)
    private val mapsService = getTilesContract(tilesEndpoint, apiScheduler)

    private fun getTilesContract(endpoint: HttpUrl, apiScheduler: Scheduler): GalroTroApiServiceMaps {
        // The client comes from the default parameter with no timeouts, so if the tiles endpoint
        // equals the listings endpoint, the cached listings client with its 20 second read timeout
        // is reused.
        return createService(GalroTroApiServiceMaps::class.java, endpoint, GsonConverterFactory.create(MapsGson.legacyListingsGson), apiScheduler)
    }

    /**
     * The 20 second read timeout applies only if this call is the one that creates the client for
     * the endpoint.
     */
    private fun getListingsService(endpoint: HttpUrl, apiScheduler: Scheduler): ListingsApi {
        return createService(
                ListingsApi::class.java,
                endpoint,
                GsonConverterFactory.create(MapsGson.legacyListingsGson),
                apiScheduler,
                getClientForEndpoint(endpoint, readTimeoutSeconds = 20)
        )
    }

    /**
     * The default client argument is evaluated only when the caller omits it. Retrofit uses the
     * first converter factory that accepts a type, so the given converter takes precedence over
     * every entry in converterFactories.
     */
    private fun <T> createService(
            clazz: Class<T>,
            endpoint: HttpUrl,
            converter: Converter.Factory,
            apiScheduler: Scheduler,
            client: OkHttpClient = getClientForEndpoint(endpoint)
    ): T {
        val builder = Retrofit.Builder()
                .client(client)
                .baseUrl(endpoint)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(apiScheduler))
                .addConverterFactory(converter)

        converterFactories.forEach { handler ->
            builder.addConverterFactory(handler)
        }

        val retrofit = builder.build()
        return retrofit.create(clazz)
    }

    /**
     * Timeouts are applied only when the client is first built; later calls for the same endpoint
     * get the cached client whatever timeouts they pass, and a null timeout keeps the OkHttp
     * default.
     */
    private fun getClientForEndpoint(
            endpoint: HttpUrl,
            connectTimeoutSeconds: Long? = null,
            readTimeoutSeconds: Long? = null,
            writeTimeoutSeconds: Long? = null
    ): OkHttpClient {
        // Fast path reads the map without the lock; the second lookup inside the lock stops two
        // threads that both missed from each building a client.
        var client = clientMap[endpoint]
        if (client == null) {
            synchronized(clientCreateLock) {

                client = clientMap[endpoint]

                if (client == null) {
                    val builder = OkHttpClient.Builder()
                    // Application interceptors and network interceptors are added in list order,
                    // which is the order OkHttp runs them.
                    interceptors.forEach { interceptor ->
                        builder.addInterceptor(interceptor)
                    }
                    networkInterceptors.forEach { interceptor ->
                        builder.addNetworkInterceptor(interceptor)
                    }

                    if (connectTimeoutSeconds != null) {
                        builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                    }

                    if (readTimeoutSeconds != null) {
                        builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                    }

                    if (writeTimeoutSeconds != null) {
                        builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                    }

                    client = builder.build()
                    clientMap[endpoint] = client!!
                }
            }
        }
        // Non-null here because it was either found in the map or assigned just above.
        return client!!
    }

    override fun map(mapId: String): Single<MapGeometryResponse> {
        return CallMapper.fromCallCompat(mapsService.map(mapId, 1))
    }

    override fun mapByUrl(mapUrl: String): Single<MapGeometryResponse> {
        return CallMapper.fromCallCompat(mapsService.mapByUrl(mapUrl, 1))
    }

    /**
     * Delegates straight to the Retrofit service, whose RxJava2 adapter already yields an
     * io.reactivex.Single.
     */
    override fun getListingsV2(eventId: Long, sixpackClientId: String, queryMap: Map<String, String>?, accessCode: String?): io.reactivex.Single<ListingsResponse> {
        return listingsService.getListingsV2(eventId, sixpackClientId, queryMap, accessCode)
    }
}
