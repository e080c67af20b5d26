/*
 * Builds the Mapbox marker options for a highlighted listing's tooltip. The snippet is the price
 * in whole US dollars, and the title is the row key, or else the section. The icon is one shared
 * 1×1 bitmap, and the marker is placed at the bucket's centre.
 */
package com.galrotro.maps.mapbox.hybrid

import android.content.Context
import android.graphics.Bitmap
import com.mapbox.mapboxsdk.annotations.Icon
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.model.map.HybridListingBucketMeta
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** The tooltip marker of a highlighted listing: its price in US dollars at its place's centre. */
object HybridMarkerHelper {
    /**
     * Each thread gets its own formatter because NumberFormat is not thread-safe. With no fraction
     * digits, 42.75 shows as 43 dollars.
     */
    private val CURRENCY_FORMATTER = object : ThreadLocal<NumberFormat>() {
        override fun initialValue(): NumberFormat = NumberFormat.getCurrencyInstance().apply {
            currency = Currency.getInstance(Locale.US)
            maximumFractionDigits = 0
        }
    }

    /**
     * Created on first use and reused for every marker, guarded by the synchronized icon().
     */
    private var cachedIcon: Icon? = null

    /**
     * The title is null when the listing has no mapKey.
     */
    fun markerForListing(context: Context, pricingHelper: PricingHelper, meta: HybridListingBucketMeta, listing: Listing): MarkerOptions =
        MarkerOptions()
            .snippet(CURRENCY_FORMATTER.get()!!.format(pricingHelper.getListingPrice(listing)))
            .title(listing.mapKey?.rawString ?: listing.mapKey?.section)
            .icon(icon(context))
            .position(LatLng(meta.center.latitude, meta.center.longitude))

    @Synchronized
    private fun icon(context: Context): Icon =
        cachedIcon ?: IconFactory.getInstance(context).fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).also { cachedIcon = it }
}
