/*
 * Builds Retrofit services for a legacy listings endpoint and a map tiles endpoint, and serves
 * both the listings and maps interfaces through them. The nested Builder collects the endpoints,
 * response converter, interceptors, extra converter factories and scheduler, and its build() hands
 * them to the private constructor. The constructor's property initializers then create the
 * listings service and the maps service, in that order. Each service takes its OkHttpClient from a
 * per-endpoint cache, so equal listings and tiles URLs share one client. Listings replies pass
 * through the response converter, while map calls are adapted by CallMapper.
 */
package com.galrotro.maps

import com.galrotro.android.rx.CallMapper
import com.galrotro.maps.contract.GalroTroApiServiceLegacyListings
import com.galrotro.maps.contract.GalroTroApiServiceMaps
import com.galrotro.maps.gson.MapsGson
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class LegacyGalroTroApiListingsAndMapsImpl private constructor(
    listingsEndpoint: HttpUrl,
    tilesEndpoint: HttpUrl,
    private val responseConverter: LegacyGalroTroApiListingsResponseConverter,
    private val interceptors: List<Interceptor>,
    private val networkInterceptors: List<Interceptor>,
    private val converterFactories: List<Converter.Factory>,
    apiScheduler: Scheduler
) : LegacyGalroTroApiListings, GalroTroApiMaps {

    /**
     * Must stay declared above the two service properties: Kotlin runs initializers in declaration
     * order, so moving the map or lock lower would leave them null when getClientForEndpoint runs
     * during construction.
     */
    private val clientMap: MutableMap<HttpUrl, OkHttpClient> = LinkedHashMap()
    private val clientCreateLock = Any()

    private val listingsServiceLegacy: GalroTroApiServiceLegacyListings =
        getLegacyListingsService(listingsEndpoint, apiScheduler)

    private val mapsService: GalroTroApiServiceMaps =
        getTilesContract(tilesEndpoint, apiScheduler)

    private fun getTilesContract(tilesEndpoint: HttpUrl, apiScheduler: Scheduler): GalroTroApiServiceMaps {
        // Both services parse with the same legacyListingsGson instance.
        val factory = GsonConverterFactory.create(MapsGson.legacyListingsGson) as Converter.Factory
        return getRestAdapter(GalroTroApiServiceMaps::class.java, tilesEndpoint, factory, apiScheduler)
    }

    private fun getLegacyListingsService(listingsEndpoint: HttpUrl, apiScheduler: Scheduler): GalroTroApiServiceLegacyListings {
        val factory = GsonConverterFactory.create(MapsGson.legacyListingsGson) as Converter.Factory
        return getRestAdapter(GalroTroApiServiceLegacyListings::class.java, listingsEndpoint, factory, apiScheduler)
    }

    /**
     * The RxJava2 adapter factory is built with apiScheduler, so calls made through these services
     * use that scheduler.
     */
    private fun <T> getRestAdapter(clazz: Class<T>, endpoint: HttpUrl, converter: Converter.Factory, apiScheduler: Scheduler): T {
        val builder = Retrofit.Builder()
            .client(getClientForEndpoint(endpoint))
            .baseUrl(endpoint)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(apiScheduler))
            .addConverterFactory(converter)

        // The Gson factory was added first, and Retrofit uses the first factory that accepts a
        // type, so these extra factories only see types the Gson factory declines.
        for (factory in converterFactories) {
            builder.addConverterFactory(factory)
        }

        return builder.build().create(clazz)
    }

    // One client per endpoint, created lazily under a lock and cached afterwards.
    private fun getClientForEndpoint(endpoint: HttpUrl): OkHttpClient {
        // The fast path reads the map without the lock. On a miss, getOrPut under the lock checks
        // again, so two threads asking for a new endpoint at once still create only one client.
        // The inner return exits the function directly.
        return clientMap[endpoint] ?: synchronized(clientCreateLock) {
            return clientMap.getOrPut(endpoint) {
                val builder = OkHttpClient.Builder()

                // Application interceptors run once per call, while the network interceptors added
                // next run for each network request, including redirects.
                for (interceptor in interceptors) {
                    builder.addInterceptor(interceptor)
                }

                for (interceptor in networkInterceptors) {
                    builder.addNetworkInterceptor(interceptor)
                }

                builder.build()
            }
        }
    }

    class Builder {

        private var listingsEndpoint: HttpUrl? = null
        private var tilesEndpoint: HttpUrl? = null
        private var responseConverter: LegacyGalroTroApiListingsResponseConverter? = null
        private val interceptors = mutableListOf<Interceptor>()
        private val networkInterceptors = mutableListOf<Interceptor>()
        private val converterFactories = mutableListOf<Converter.Factory>()
        private var apiScheduler: Scheduler? = null

        fun setListingsBaseUrl(listingsEndpoint: HttpUrl): Builder {
            this.listingsEndpoint = listingsEndpoint
            return this
        }

        fun setTilesBaseUrl(tilesEndpoint: HttpUrl): Builder {
            this.tilesEndpoint = tilesEndpoint
            return this
        }

        fun setResponseConverter(responseConverter: LegacyGalroTroApiListingsResponseConverter): Builder {
            this.responseConverter = responseConverter
            return this
        }

        /**
         * This setter and the two after it replace any earlier list rather than appending to it.
         */
        fun setInterceptors(interceptors: List<Interceptor>): Builder {
            this.interceptors.clear()
            this.interceptors.addAll(interceptors)
            return this
        }

        fun setNetworkInterceptors(networkInterceptors: List<Interceptor>): Builder {
            this.networkInterceptors.clear()
            this.networkInterceptors.addAll(networkInterceptors)
            return this
        }

        fun setConverterFactories(converterFactories: List<Converter.Factory>): Builder {
            this.converterFactories.clear()
            this.converterFactories.addAll(converterFactories)
            return this
        }

        /**
         * Accepts null, but build() will then throw.
         */
        fun setApiScheduler(apiScheduler: Scheduler?): Builder {
            this.apiScheduler = apiScheduler
            return this
        }

        /**
         * The !! operators throw NullPointerException if the listings URL, tiles URL, response
         * converter or scheduler was never set.
         */
        fun build(): LegacyGalroTroApiListingsAndMapsImpl {
            return LegacyGalroTroApiListingsAndMapsImpl(
                listingsEndpoint = listingsEndpoint!!,
                tilesEndpoint = tilesEndpoint!!,
                responseConverter = responseConverter!!,
                interceptors = interceptors,
                networkInterceptors = networkInterceptors,
                converterFactories = converterFactories,
                apiScheduler = apiScheduler!!
            )
        }
    }

    override fun legacyListings(
        sevenpackClientId: String,
        eventId: Long,
        queryMap: Map<String, String>?,
        accessCode: String?
    ): Single<LegacyListingsResponseMeta> {
        // A null queryMap is sent as an empty map. flatMap is used because the converter returns
        // its own Single, which may emit an error instead of a value. The same accessCode goes to
        // both the request and the converter.
        return listingsServiceLegacy
            .listings(sevenpackClientId, eventId, queryMap ?: HashMap(), accessCode)
            .flatMap { responseConverter.convertListingsResponse(it, accessCode) }
    }

    /**
     * Unlike legacyListings, this returns an RxJava 1 rx.Single, produced from the Retrofit call
     * by CallMapper.
     */
    override fun map(mapId: String): rx.Single<MapGeometryResponse> {
        return CallMapper.fromCallCompat(mapsService.map(mapId, 1))
    }

    override fun mapByUrl(mapUrl: String): rx.Single<MapGeometryResponse> {
        return CallMapper.fromCallCompat(mapsService.mapByUrl(mapUrl, 1))
    }
}
