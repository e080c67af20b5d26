/*
 * Declares the navigation contract for the checkout flow: entering checkout with a chosen listing
 * and its event context, and leaving checkout for a confirmation or a failure screen.
 * Implementations get all data as parameters, so the interface holds no state and demands no call
 * order.
 */
package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.response.MapGeometryResponse

interface CheckoutNavigable : Navigable {
    /**
     * Listing, event, venue config, ticket count and pricing option are required, while map
     * geometry, the three image URLs, access code and the tracking fields may each be null.
     */
    fun navigateToCheckout(
        launchFrom: Fragment,
        listing: Listing,
        event: Event,
        venueConfig: VenueConfig,
        mapGeometry: MapGeometryResponse?,
        seatViewUrl: String?,
        sectionMapUrl: String?,
        rowMapUrl: String?,
        selectedTicketCount: Int,
        filterPricingOption: PricingOption,
        accessCode: String?,
        displayOrientation: TsmEnumCheckoutListingsDisplayOrientation?,
        sortType: TsmEnumCheckoutSortType?,
        dealQualityBucketLabels: Map<Int, String?>?
    )
    fun navigateToCheckoutConfirmation(
        accessToken: AccessToken?,
        listingId: String,
        marketName: String?,
        purchase: Purchase,
        transferInitiation: Boolean
    )
    /**
     * Only eventId is non-null, so a failure can be reported even without a listing id or error.
     */
    fun navigateToCheckoutFailure(
        message: String?,
        listingId: String?,
        eventId: Long,
        eventTaxonomyName: String?,
        marketName: String?,
        clickId: Long?,
        error: ApiError?
    )

    companion object {
        // Kept on the companion so callers can read it without an instance.
        const val RESULT_FATAL_ERROR = 10938
    }
}
