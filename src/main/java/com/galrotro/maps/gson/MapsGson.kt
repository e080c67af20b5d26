/*
 * Builds one shared Gson for the legacy listings and map JSON. It registers adapters for booleans,
 * warning codes, map points, zones, sale modes, the pill-filter hierarchy and the listings
 * response. The object's initializer assembles the builder once, the first time the object is
 * used, and exposes the result as legacyListingsGson. Callers only read that property; the boolean
 * adapter is the one other piece of state, and it is private.
 */
package com.galrotro.maps.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galrotro.android.api.listings.ListingResponseModelMapper
import com.galrotro.android.api.listings.model.ApiFilterKey
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.gson.adapter.ModelMapperTypeAdapterFactory
import com.galrotro.api.gson.ApiEnumTypeAdapter
import com.galrotro.api.gson.BooleanTypeAdapter
import com.galrotro.api.gson.FailsafeObjectTypeAdapterFactory
import com.galrotro.api.gson.PolymorphicTypeAdapterFactory
import com.galrotro.domain.common.model.event.LegacyEventSaleMode
import com.galrotro.maps.model.listing.LegacyListingWarningCode
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Row
import com.galrotro.maps.model.map.Section

public object MapsGson {

    @Deprecated("Moving away from this in favor of the new stuff with the Hybrid map UI")
    public val legacyListingsGson: Gson

    /**
     * A shared instance of the [BooleanTypeAdapter], registered for both boxed and primitive booleans.
     */
    private val booleanTypeAdapter: BooleanTypeAdapter = BooleanTypeAdapter()

    /**
     * Property initializers and init blocks run in source order, so booleanTypeAdapter is set
     * before this block reads it; moving that declaration below the block would register null for
     * both boolean types.
     */
    init {
        // The boolean adapter is registered under both Boolean classes because Gson looks adapters
        // up by exact type. The date pattern carries no time zone, and wrapping the MapPoint
        // adapter with nullSafe turns a JSON null into null without calling it.
        legacyListingsGson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .registerTypeAdapter(Boolean::class.javaObjectType, booleanTypeAdapter)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, booleanTypeAdapter)
            .registerTypeAdapter(LegacyListingWarningCode::class.java, LegacyWarningCodeTypeAdapter())
            .registerTypeAdapterFactory(FailsafeObjectTypeAdapterFactory(Section::class.java))
            .registerTypeAdapterFactory(FailsafeObjectTypeAdapterFactory(Row::class.java))
            .registerTypeAdapter(MapPoint::class.java, MapPointTypeAdapter.nullSafe())
            .registerTypeAdapterFactory(ZoneTypeAdapterFactory)
            .registerTypeAdapter(
                LegacyEventSaleMode::class.java,
                ApiEnumTypeAdapter(LegacyEventSaleMode.Companion::getEnumForValue, LegacyEventSaleMode.UNKNOWN)
            )
            .registerTypeAdapterFactory(
                run {
                    // The "key" property of each pill-filter object is read as an ApiFilterKey to
                    // choose the concrete subtype, and ApiPillFilter.Other is registered as the
                    // default subtype.
                    PolymorphicTypeAdapterFactory.of(
                        ApiPillFilter::class.java,
                        ApiFilterKey::class.java,
                        "key",
                    )
                        .registerDefaultSubtype(ApiPillFilter.Other::class.java)
                        .apply {
                            // Each ApiFilterKey value is registered exactly once. Because the when
                            // below is used as an expression with no else branch, adding a new
                            // enum constant will not compile until it is mapped here.
                            ApiFilterKey.values().forEach {
                                registerSubtype(
                                    when (it) {
                                        // For example, a filter whose key reads as VIP_PPT is
                                        // built as ApiPillFilter.Prompt.Vip, and one whose key
                                        // reads as PRICE_ADJUSTMENT is built as PriceRange.
                                        ApiFilterKey.PRICE_ADJUSTMENT -> ApiPillFilter.PriceRange::class.java
                                        ApiFilterKey.QUANTITY_PROMPT -> ApiPillFilter.Prompt.Quantity::class.java
                                        ApiFilterKey.BEST_SEATS_ADJUSTMENT -> ApiPillFilter.ExpectedValueRange::class.java
                                        ApiFilterKey.VIP_PPT -> ApiPillFilter.Prompt.Vip::class.java
                                        ApiFilterKey.PRIME_PPT -> ApiPillFilter.Prime::class.java
                                        ApiFilterKey.BUNDLE_PPT -> ApiPillFilter.Prompt.Bundle::class.java
                                        ApiFilterKey.SPATIAL_COLLECTION -> ApiPillFilter.SpatialCollection::class.java
                                        ApiFilterKey.WITH_FEES_OPTION -> ApiPillFilter.WithFees::class.java
                                        ApiFilterKey.SHOW_OR_HIDE_RESALE -> ApiPillFilter.ShowOrHideResale::class.java
                                        ApiFilterKey.ACCESSIBILITY -> ApiPillFilter.Accessibility::class.java
                                        ApiFilterKey.ACCESS_CODE -> ApiPillFilter.AccessCode::class.java
                                    },
                                    it,
                                )
                            }
                        }
                }
            )

            .registerTypeAdapterFactory(
                run {
                    // The factory gets ListingsResponse as the target class and ApiListingResponse
                    // as the origin class, together with ListingResponseModelMapper; baseType is
                    // null.
                    val target = ListingsResponse::class.java
                    val origin = ApiListingResponse::class.java

                    ModelMapperTypeAdapterFactory(
                        modelMapper = ListingResponseModelMapper,
                        baseType = null,
                        originModelClass = origin,
                        targetModelClass = target,
                    )
                }
            )
            .create()
    }
}
