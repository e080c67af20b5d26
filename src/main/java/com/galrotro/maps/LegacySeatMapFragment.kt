/*
 * Builds its own listings-and-tiles API, venue-config Retrofit service, data controller and bucket
 * mapper from the SDK component, hands them to the map view, then requests listings, map config
 * and geometry. The listings in view fill inView, clicked-place listings go through select, and
 * showListings writes whichever applies below the map. A ValueAnimator drives the map's animated
 * fraction for the move to and from a highlighted listing, and lifecycle calls are forwarded to
 * the map view.
 */
package com.galrotro.maps

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import arrow.core.none
import arrow.core.toOption
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.mapbox.GalroTroMapView
import com.galrotro.maps.mapbox.LegacyListingToBucketMapperImpl
import com.galrotro.maps.mapbox.LegacyMapDataControllerImpl
import com.galrotro.maps.mapbox.LegacyMapModelConverter
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.util.LegacyMappedListings
import com.galrotro.maps.util.LegacySelectedMarkerListings
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * An event's legacy seat map ([GalroTroMapView]) with the listings it shows below it: those in
 * view, or those of the place clicked. Clicking a place highlights its first listing and moves the
 * camera to it; clicking where there is none moves it back.
 */
class LegacySeatMapFragment : Fragment() {
    private lateinit var mapView: GalroTroMapView
    private lateinit var listingsView: TextView
    /**
     * Cleared, not unsubscribed, in onDestroyView, so the same composite takes new subscriptions
     * if the view is created again.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Set from a click that highlights a listing until a move back to 0 ends; a click on an empty
     * place animates back only while it is set.
     */
    private var transition: ValueAnimator? = null
    private var inView: LegacyMappedListings? = null
    /**
     * Null or holding at least one listing, as select ensures; while set, its listings are shown
     * instead of inView's.
     */
    private var selected: LegacySelectedMarkerListings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapView = GalroTroMapView(requireContext())
        listingsView = TextView(requireContext()).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // The map's data is joined before the fragment manager attaches the view (which subscribes it).
        showSeatMap(savedInstanceState)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the map all the height that the wrapped listings text
            // leaves.
            addView(mapView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(listingsView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun showSeatMap(savedInstanceState: Bundle?) {
        // The event id comes as a string argument: a missing one fails the !!, a non-numeric one
        // throws from toLong.
        val eventId = requireArguments().getString(GalroTroActivity.ARG_EVENT_ID)!!.toLong()
        val sdk = SdkComponentManager.getSdkComponent()
        val bridge = sdk.bridgingContainer
        val schedulers = bridge.rxSchedulerFactory2
        // The converter wraps the raw listings, an empty list when they are absent, and ignores
        // the access code.
        val api = LegacyGalroTroApiListingsAndMapsImpl.Builder()
            .setListingsBaseUrl(bridge.apiBaseUrl)
            .setTilesBaseUrl(bridge.apiBaseUrl)
            .setResponseConverter { raw, _ -> Single.just(LegacyListingsResponseMeta(raw.listings.orEmpty())) }
            .setInterceptors(bridge.globalFullSpanInterceptors)
            .setNetworkInterceptors(bridge.globalNetworkInterceptors)
            .setApiScheduler(schedulers.io())
            .build()
        // A separate OkHttp client with the same full-span interceptors; venue-config calls run on
        // the io scheduler and are parsed with the SDK's Gson.
        val venueConfigs = Retrofit.Builder()
            .baseUrl(bridge.apiBaseUrl)
            .client(OkHttpClient.Builder().apply { interceptors().addAll(bridge.globalFullSpanInterceptors) }.build())
            .addConverterFactory(GsonConverterFactory.create(sdk.gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(schedulers.io()))
            .build()
            .create(GalroTroApiServices.VenueConfigService::class.java)
        val dataController = LegacyMapDataControllerImpl(
            api, api, sdk.clientId(), venueConfigs, eventId, schedulers.io(), schedulers.main(), bridge.logger
        )
        val pricingHelper = PricingHelper()
        // Buckets are built from the controller's listings and geometry streams on the computation
        // scheduler and delivered on main.
        val bucketMapper = LegacyListingToBucketMapperImpl(
            dataController.listings(), dataController.mapGeometry(), schedulers.computation(), schedulers.main(), pricingHelper, bridge.logger
        )
        mapView.setLogger(bridge.logger)
        mapView.setMapDataController(dataController, bucketMapper, pricingHelper, LegacyMapModelConverter())
        mapView.onCreate(savedInstanceState)
        // The map view's streams are RxJava 1 observables, so they go into a CompositeSubscription
        // on rx-android's main thread; each listings update replaces inView and redraws the text.
        subscriptions.add(mapView.listings().observeOn(AndroidSchedulers.mainThread()).subscribe { inView = it; showListings() })
        subscriptions.add(mapView.selectedMarkerListings().observeOn(AndroidSchedulers.mainThread()).subscribe(::select))
        dataController.refreshListings()
        dataController.requestMapConfig()
        dataController.requestMapGeometry()
    }

    private fun select(listings: LegacySelectedMarkerListings) {
        // A click with no listings clears the selection and acts like a click on an empty place.
        selected = listings.takeIf { it.listings.isNotEmpty() }
        showListings()
        val first = selected?.listings?.first()
        if (first != null) {
            mapView.setAnimatedFraction(-1f)
            mapView.highlightListing(first.toOption())
            animateTransition(0f, 1f)
        } else {
            mapView.highlightListing(none())
            // The move back ends by setting the fraction to -1 again.
            if (transition != null) animateTransition(1f, 0f) { mapView.setAnimatedFraction(-1f) }
        }
    }

    private fun animateTransition(from: Float, to: Float, then: () -> Unit = {}) {
        // Android calls end listeners on cancel too, so a cancelled move back clears transition
        // and sets the fraction to -1 before the new animator is stored, not after.
        transition?.cancel()
        transition = ValueAnimator.ofFloat(from, to).apply {
            duration = GalroTroMapView.ENTER_EXIT_TRANSITION_DURATION_MS
            addUpdateListener { mapView.setAnimatedFraction(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Only a move back to 0 clears transition; an animation to 1 leaves it set so
                    // a later empty click can return.
                    if (to == 0f) transition = null
                    then()
                }
            })
            start()
        }
    }

    /**
     * Example: three selected listings in section 101 give a header built from 101 and 3, then one
     * line each; with nothing selected, the header counts the in-view listings, 0 before any
     * arrive; first() never sees an empty selection.
     */
    private fun showListings() {
        val chosen = selected?.listings
        val listings = chosen ?: inView?.listings.orEmpty()
        val header = if (chosen != null) {
            getString(R.string.seat_map_listings_selected, chosen.first().sectionMapKey.orEmpty(), chosen.size)
        } else {
            getString(R.string.seat_map_listings_in_view, listings.size)
        }
        listingsView.text = (listOf(header) + listings.map(::line)).joinToString("\n")
    }

    /**
     * Prices print in US dollars with no fraction digits, so 120 shows as $120.
     */
    private fun line(listing: LegacyListing): String = getString(
        R.string.seat_map_listing,
        listing.mapKeyString.orEmpty(),
        listing.quantity,
        PRICE_FORMAT.format(listing.price)
    )

    /**
     * Start and resume reach the map after the fragment's own; pause and stop reach it before.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved when the view was never created, so the map is reached only once
        // initialized.
        if (this::mapView.isInitialized) mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // The animator stops first so its update listener no longer touches the map being
        // destroyed.
        transition?.cancel()
        subscriptions.clear()
        mapView.onDestroy()
        super.onDestroyView()
    }

    private companion object {
        val PRICE_FORMAT: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
            currency = Currency.getInstance(Locale.US)
            maximumFractionDigits = 0
        }
    }
}
