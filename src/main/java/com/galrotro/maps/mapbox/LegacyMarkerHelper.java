/*
 * Builds Mapbox markers for legacy listings. Each marker's position comes from the bucket meta's
 * center rather than from the listing. Its title is the listing's map key and its snippet is the
 * listing price from PricingHelper, formatted as whole US dollars. Every marker shares one 1×1
 * bitmap icon. ensureIcon creates that icon once, under a class lock, before any marker uses it.
 */
package com.galrotro.maps.mapbox;

import android.content.Context;
import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.galrotro.maps.helper.PricingHelper;
import com.galrotro.maps.model.listing.LegacyListing;
import com.galrotro.maps.model.map.LegacyListingBucketMeta;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class LegacyMarkerHelper {

    /**
     * NumberFormat is not thread-safe, so each thread gets its own. It is a default-locale
     * currency format set to US dollars with no fraction digits, so in a US locale 125.6 formats
     * as "$126".
     */
    private static final ThreadLocal<NumberFormat> CURRENCY_FORMATTER =
        new ThreadLocal<NumberFormat>() {
            @Override protected NumberFormat initialValue() {
                final NumberFormat formatter = NumberFormat.getCurrencyInstance();
                formatter.setCurrency(Currency.getInstance(Locale.US));
                formatter.setMaximumFractionDigits(0);
                return formatter;
            }
        };

    /**
     * This field is null until the first call to markerForListing. After that it holds the shared
     * icon.
     */
    private static Icon CACHED_ICON;

    public static MarkerOptions markerForListing(
        Context context,
        PricingHelper pricingHelper,
        LegacyListingBucketMeta meta,
        LegacyListing listing
    ) {
        // This call must come before the builder reads CACHED_ICON, otherwise the first marker
        // would get a null icon.
        ensureIcon(context);
        return new MarkerOptions()
            .snippet(CURRENCY_FORMATTER.get().format(pricingHelper.getLegacyListingPrice(listing)))
            .title(listing.getMapKeyString())
            .icon(CACHED_ICON)
            .position(new LatLng(meta.getCenter().getLatitude(), meta.getCenter().getLongitude()));
    }

    /**
     * The method is synchronized so that concurrent first calls create the icon only once.
     */
    private static synchronized void ensureIcon(Context context) {
        if (CACHED_ICON != null) {
            return;
        } else {
            CACHED_ICON = IconFactory.getInstance(context).fromBitmap(
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            );
        }
    }

    private LegacyMarkerHelper() {
        throw new AssertionError();
    }
}
