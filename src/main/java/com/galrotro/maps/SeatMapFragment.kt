/*
 * Builds the hybrid listings-and-maps API, a venue-config Retrofit service, a data controller fed
 * with this event, the client id, an empty map and an access-code provider with no code, and a
 * bucket mapper that shares the map-model converter with the view; then it hands them to the map
 * view and asks for all data at once. The listings in view fill inView, clicked-place listings go
 * through select, and showListings writes whichever applies below the map. A ValueAnimator drives
 * the map's listing transition; lifecycle calls are forwarded to the view.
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
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroActivity
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.hybrid.HybridGalroTroApiListingsAndMapsImpl
import com.galrotro.maps.mapbox.hybrid.HybridListingToBucketMapperImpl
import com.galrotro.maps.mapbox.hybrid.HybridMapDataControllerImpl
import com.galrotro.maps.mapbox.hybrid.HybridMapModelConverter
import com.galrotro.maps.mapbox.hybrid.HybridMapView
import com.galrotro.maps.mapbox.hybrid.HybridMappedListings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * An event's seat map ([HybridMapView]) with the listings it shows below it: those in view, or
 * those of the place clicked. Clicking a place highlights its first listing and moves the camera to
 * it (the map's listing transition); clicking where there is none moves it back.
 */
class SeatMapFragment : Fragment() {
    private lateinit var mapView: HybridMapView
    private lateinit var listingsView: TextView
    /**
     * Cleared, not disposed, in onDestroyView, so it still accepts disposables when the view is
     * created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set from a click that highlights a listing until a move back to 0 ends; an empty click
     * animates back only while it is set.
     */
    private var transition: ValueAnimator? = null
    private var inView: HybridMappedListings? = null
    /**
     * Null or holding at least one listing; while set, it replaces inView in the text.
     */
    private var selected: HybridSelectedMarkerListings? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapView = HybridMapView(requireContext())
        listingsView = TextView(requireContext()).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // The map's data is joined before the fragment manager attaches the view (which subscribes it).
        showSeatMap(savedInstanceState)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 leaves the map all the height the wrapped text does not take.
            addView(mapView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(listingsView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun showSeatMap(savedInstanceState: Bundle?) {
        // The event holds only the id parsed from the string argument; a missing argument fails
        // the !!, a non-numeric one throws from toLong.
        val event = Event(requireArguments().getString(GalroTroActivity.ARG_EVENT_ID)!!.toLong())
        val sdk = SdkComponentManager.getSdkComponent()
        val bridge = sdk.bridgingContainer
        val schedulers = bridge.rxSchedulerFactory2
        // The same base URL is passed twice, with the SDK's interceptors, an empty list and the io
        // scheduler.
        val api = HybridGalroTroApiListingsAndMapsImpl(
            bridge.apiBaseUrl, bridge.apiBaseUrl, bridge.globalFullSpanInterceptors, bridge.globalNetworkInterceptors, emptyList(), schedulers.io()
        )
        // Venue-config calls use their own OkHttp client with the full-span interceptors, the
        // SDK's Gson and the io scheduler.
        val venueConfigs = Retrofit.Builder()
            .baseUrl(bridge.apiBaseUrl)
            .client(OkHttpClient.Builder().apply { interceptors().addAll(bridge.globalFullSpanInterceptors) }.build())
            .addConverterFactory(GsonConverterFactory.create(sdk.gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(schedulers.io()))
            .build()
            .create(GalroTroApiServices.VenueConfigService::class.java)
        // One api object fills both first parameters; the client id, event and empty map are
        // one-item streams, and the access-code provider only ever emits none.
        val dataController = HybridMapDataControllerImpl(
            api, api, Observable.just(sdk.clientId()), venueConfigs, schedulers.io(), schedulers.main(), bridge.logger,
            Single.just(event), Single.just(emptyMap()), AccessCodeProvider { Observable.just(none()) }
        )
        val mapModelConverter = HybridMapModelConverter()
        // Only the listings list of each listings result goes to the bucket mapper, which builds
        // on computation, delivers on main and shares mapModelConverter with the view.
        val bucketMapper = HybridListingToBucketMapperImpl(
            dataController.listings().map { it.listings }, dataController.mapGeometry(), mapModelConverter, schedulers.computation(), schedulers.main()
        )
        mapView.logger = bridge.logger
        // The relay starts out holding this event, so the view reads it as soon as it subscribes.
        mapView.setMapDataController(dataController, bucketMapper, PricingHelper(), mapModelConverter, BehaviorRelay.createDefault(event))
        mapView.onCreate(savedInstanceState)
        // RxJava 2 streams, held in a CompositeDisposable and observed on the main thread; each
        // listings update replaces inView and redraws.
        disposables.add(mapView.listings().observeOn(AndroidSchedulers.mainThread()).subscribe { inView = it; showListings() })
        disposables.add(mapView.selectedMarkerListings().observeOn(AndroidSchedulers.mainThread()).subscribe(::select))
        dataController.refreshAllData()
    }

    private fun select(listings: HybridSelectedMarkerListings) {
        // A null or empty list clears the selection, like a click on an empty place.
        selected = listings.takeIf { !it.listings.isNullOrEmpty() }
        showListings()
        val first = selected?.listings?.first()
        if (first != null) {
            // Cancelling before the setup below lets the end callback of a running move back
            // (fraction -1, transition cleared) run first rather than after setListingToAnimate.
            transition?.cancel()
            mapView.setAnimatedFraction(-1f)
            mapView.highlightListing(first.toOption())
            // The first listing becomes the target of the 0 to 1 transition.
            mapView.setListingToAnimate(first)
            animateTransition(0f, 1f)
        } else {
            mapView.highlightListing(none())
            // The move back ends by setting the fraction to -1 again.
            if (transition != null) animateTransition(1f, 0f) { mapView.setAnimatedFraction(-1f) }
        }
    }

    private fun animateTransition(from: Float, to: Float, then: () -> Unit = {}) {
        // Android calls end listeners on cancel too, so the old animator's callback finishes
        // before the new animator is stored.
        transition?.cancel()
        transition = ValueAnimator.ofFloat(from, to).apply {
            duration = HybridMapView.ENTER_EXIT_TRANSITION_DURATION_MS
            addUpdateListener { mapView.setAnimatedFraction(it.animatedValue as Float) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Only a move back to 0 clears transition; one to 1 leaves it set for a later
                    // empty click.
                    if (to == 0f) transition = null
                    then()
                }
            })
            start()
        }
    }

    /**
     * Example: two selected listings in section 101 give a header built from 101 and 2, then one
     * line each; with nothing selected, the header counts the in-view listings, 0 before any
     * arrive.
     */
    private fun showListings() {
        val chosen = selected?.listings
        val listings = chosen ?: inView?.listings.orEmpty()
        val header = if (chosen != null) {
            // first() is safe because select stores only non-empty selections; a listing with no
            // map key gives an empty section.
            getString(R.string.seat_map_listings_selected, chosen.first().mapKey?.section.orEmpty(), chosen.size)
        } else {
            getString(R.string.seat_map_listings_in_view, listings.size)
        }
        listingsView.text = (listOf(header) + listings.map(::line)).joinToString("\n")
    }

    /**
     * The map key's raw string comes first, then its section, then empty text; a missing quantity
     * or price prints as 0, so a missing price shows as $0.
     */
    private fun line(listing: Listing): String = getString(
        R.string.seat_map_listing,
        listing.mapKey?.rawString ?: listing.mapKey?.section.orEmpty(),
        listing.quantity ?: 0,
        PRICE_FORMAT.format(listing.price ?: 0)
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
        disposables.clear()
        mapView.onDestroy()
        super.onDestroyView()
    }

    private companion object {
        /**
         * US dollars with no fraction digits, shared by every instance of the fragment.
         */
        val PRICE_FORMAT: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
            currency = Currency.getInstance(Locale.US)
            maximumFractionDigits = 0
        }
    }
}
