/*
 * Hosts a Mapbox MapView inside a FrameLayout and turns seating-chart buckets into GeoJSON
 * markers, highlighted shapes, camera transitions and lists of listings in the viewport. Nearly
 * all state lives in Rx relays. The host forwards lifecycle calls, supplies collaborators through
 * setMapDataController, and pushes inputs such as highlightListing, setAnimatedFraction and
 * padding values. Once attached, subscribeToMapData wires these relays into chains that apply the
 * config style, draw markers, query rendered features for the visible region and publish results
 * through listings(), selectedMarkerListings() and cameraUpdates(). Heavy work runs on one named
 * worker thread and results return on the Android main thread. An animated fraction of -1 means no
 * checkout transition is running, and it gates most updates.
 */
package com.galrotro.maps.mapbox.hybrid

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.none
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.backgroundColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.util.hasDisposables
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.HybridListingToBucketMapper
import com.galrotro.maps.R
import com.galrotro.maps.databinding.ViewGalrotroMapBinding
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.MapConstants
import com.galrotro.maps.mapbox.MapViewScaleGestureDetector
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.MapDealQualityBucket
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import com.galrotro.maps.util.HybridMapViewUtils
import com.galrotro.maps.util.MapStats
import com.galrotro.maps.util.calculateTilt
import com.galrotro.maps.util.calculateZoomForSectionRow
import com.galrotro.maps.util.getEndCameraPositionForBounds
import com.galrotro.maps.util.getEndCameraPositionForZone
import com.galrotro.maps.util.getInterpolatedCameraPosition
import com.galrotro.maps.util.normalizeBearing
import com.galrotro.maps.util.MapViewUtils
import com.galrotro.maps.util.MapsMathUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observables.ConnectableObservable
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.toFlowable
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * Reads the custom attributes hmv_allowTouch, hmv_autofocusListing and hmv_mapBackgroundColor in
 * init. setMapDataController must be called before the data subscriptions run, because
 * subscribeToMapData and its chains use the lateinit collaborators it assigns. The host must also
 * forward the Android lifecycle calls (onCreate through onDestroy) to the embedded MapView.
 */
class HybridMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kind of user interaction published on interactions. CLICK and MOVE come from
     * OnMapInteractionListener when a click happens or a move begins. SCALE comes from the gesture
     * handler's scale listener that onCreate installs.
     */
    enum class InteractionType {
        CLICK,
        MOVE,
        SCALE
    }

    companion object {
        private const val TAG = "HybridMapView"

        // camera position values
        private const val DEFAULT_BEARING = 0.0
        /**
         * These are the start values for bearing and tilt in runAnimationFrame. Every transition
         * interpolates from 0 degrees, not from the camera's current bearing and tilt.
         */
        private const val DEFAULT_TILT = 0.0

        /**
         * runAnimationFrame compares each fraction with this value. At 0.5 the markers are hidden
         * and the tooltip marker is removed. At 0.3 the markers are shown again and the tooltip is
         * reselected.
         */
        const val ANIMATED_FRACTION_HIDE_MARKER_THRESHOLD = 0.4

        /**
         * Bundle key used by onSaveInstanceState to save autofocusComplete and by onCreate to
         * restore it, so a finished autofocus is not treated as pending after recreation.
         */
        private const val CAMERA_ANIMATED = "CAMERA_ANIMATED"

        /**
         * Length of the autofocus animator. An autofocus therefore sweeps its fraction from 0 to 1
         * over 400 ms.
         */
        const val ENTER_EXIT_TRANSITION_DURATION_MS = 400L

        /**
         * Formats the FPS stats in US locale with at most two fraction digits, so 59.876 is shown
         * as 59.88.
         */
        private val FPS_FORMAT = NumberFormat.getInstance(Locale.US).apply { maximumFractionDigits = 2 }

        /**
         * Wraps a single-thread executor whose thread has the given name. Every task on the
         * resulting scheduler runs in submission order on that one thread.
         */
        private fun singleThreadedScheduler(name: String): Scheduler {
            return Schedulers.from(
                Executors.newSingleThreadScheduledExecutor { runnable ->
                    Thread(runnable, name)
                }
            )
        }

        /**
         * Held in the companion, so all instances share it. Marker building, viewport bucket
         * collection and listing extraction queue up here one after another, off the main thread.
         */
        private val MAP_WORK_SCHEDULER = singleThreadedScheduler("MapWorkScheduler")

        /**
         * Results that touch the map or the views are observed here, on the Android main thread.
         */
        private val MAP_PUBLISH_SCHEDULER = AndroidSchedulers.mainThread()
    }

    /**
     * Inflates the layout directly into this FrameLayout. It supplies mapView, fpsView and
     * debugOverlay.
     */
    private val binding = ViewGalrotroMapBinding.inflate(layoutInflater(), this)

    /**
     * Drives autofocus transitions from 0 to 1. startAutoFocus replaces its update listeners each
     * time it runs. The end listener added in setupAutoFocusAnimator marks autofocusComplete.
     */
    private val autofocusAnimator: ValueAnimator = ObjectAnimator.ofFloat(0f, 1f).apply {
        duration = ENTER_EXIT_TRANSITION_DURATION_MS
    }

    /**
     * Reused output for getInterpolatedCameraPosition, so animation frames do not allocate a new
     * LatLng each time.
     */
    private val checkoutAnimationInterpolatedPosition = LatLng()
    /**
     * Output array for Location.distanceBetween. Index 0 receives the distance in meters and index
     * 1 the initial bearing, which the animation setup reads.
     */
    private val checkoutAnimationResults = floatArrayOf(0f, 0f)

    /**
     * The collaborators below are assigned only by setMapDataController. Any subscription path
     * that reads them before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var bucketMapper: HybridListingToBucketMapper
    private lateinit var mapDataController: HybridMapDataController
    private lateinit var mapModelConverter: HybridMapModelConverter
    private lateinit var pricingHelper: PricingHelper
    private lateinit var eventRelay: BehaviorRelay<Event>

    /**
     * Optional. While it is null, logDebug and logError do nothing.
     */
    var logger: Logger? = null
    private var debugEnabled: Boolean = false
    private var destroyed: Boolean = false
    /**
     * While true, the config getters return null, dispatchTouchEvent swallows every touch, and
     * simulateMapLoadFailure has hidden the map layers.
     */
    private var simulateMapLoadFailure: Boolean = false
    /**
     * Read from hmv_autofocusListing. When true, a highlighted listing starts an automatic camera
     * animation. Bucket lookups then search all markers instead of only those in the viewport, and
     * the first section fade-in is skipped.
     */
    private var autofocusListing: Boolean = false

    /**
     * Each assignment pushes the new padding to mapPaddingRelay, which eases the camera when no
     * transition runs. It also drops the cached query region so regionRect recomputes it.
     */
    var mapPadding: Rect by Delegates.observable(Rect(0, 0, 0, 0)) { _, _, newValue ->
        mapPaddingRelay.accept(newValue)
        cachedRegionRect = null
    }

    /**
     * Extra inset, added to the padding on each side, that shrinks the rectangle used to query
     * visible marker features. Changing it invalidates the cached region.
     */
    var mapFeatureInsets: RectF by Delegates.observable(RectF(0f, 0f, 0f, 0f)) { _, _, _ ->
        cachedRegionRect = null
    }

    /**
     * Assigned in init from hmv_mapBackgroundColor, defaulting to white. addBackgroundLayer uses
     * it to fill the background-fill layer.
     */
    private var mapBackgroundColor: Int

    /**
     * Set to true when the autofocus animator ends and saved across instance state. If it is
     * already true when subscribeToMapData runs, the current padding is reapplied to the camera.
     */
    internal var autofocusComplete: Boolean = false

    /**
     * Memoized result of regionRect. It is cleared in onLayout and whenever mapPadding or
     * mapFeatureInsets change.
     */
    private var cachedRegionRect: RectF? = null

    /**
     * Default style choice. It prefers the vector style URL with sprite_version=5 added as a query
     * parameter, falls back to the raster URL, and throws IllegalArgumentException when neither
     * exists. setMapConfig catches that throw.
     */
    private var styleSelectorDelegate: MapStyleSelectorDelegate = object : MapStyleSelectorDelegate {
        @Throws(IllegalArgumentException::class)
        override fun mapStyleFrom(config: MapConfig): String {
            val styleUrl = config.sources?.mapboxgl?.styleUrls?.vector
            // appendQueryParameter keeps any existing query. A URL that already has parameters
            // gets sprite_version appended after them.
            val vectorMapUrl = if (styleUrl.isNotNullOrEmpty()) {
                Uri.parse(styleUrl)
                    .buildUpon()
                    .appendQueryParameter("sprite_version", "5")
                    .build()
                    .toString()
                    .also { logDebug("Map style loading from: $it") }
            } else {
                // The raster URL is returned unchanged, without the sprite_version parameter.
                config.sources?.mapboxgl?.styleUrls?.raster
                    ?: throw IllegalArgumentException("Map config did not have a valid map style URL")
            }

            return vectorMapUrl
        }
    }

    /**
     * Registered as both a click and a move listener on the map. It republishes CLICK and MOVE
     * through the public interactions relay.
     */
    private val interactionListener = OnMapInteractionListener {
        interactions.accept(it)
    }
    /**
     * onCreate copies this adapter into the map once. Replacing it with setInfoWindowAdapter takes
     * effect only if done before the map becomes ready.
     */
    private var infoWindowAdapter: MapboxMap.InfoWindowAdapter = HybridMapboxInfoWindowAdapter(this)

    /**
     * Current checkout transition progress. init seeds -1, meaning no transition. Any other value
     * is treated as a frame fraction by the section/row and zone chains.
     */
    private val checkoutTransitionAnimatedFraction = BehaviorRelay.create<Float>()
    /**
     * Target bottom and top padding for the transition. runAnimationFrame blends mapPadding toward
     * these as the fraction grows. Both start at 0.
     */
    private val bottomPaddingForCheckoutTransition = BehaviorRelay.createDefault(0)
    private val topPaddingForCheckoutTransition = BehaviorRelay.createDefault(0)

    /**
     * Emits the map together with its listings GeoJSON source each time setMapConfig finishes
     * applying a config style. It is the public signal that runtime styling can be used.
     */
    val mapboxMap: BehaviorRelay<MapAndGeoJsonSource> = BehaviorRelay.create()

    /**
     * Map emissions that passed the first-fully-rendered-frame gate while no transition was
     * running. Marker drawing, highlighting and viewport queries key off this relay.
     */
    internal val renderedMap: BehaviorRelay<MapAndGeoJsonSource> = BehaviorRelay.create()

    /**
     * Emits the raw MapboxMap once the default style from onCreate has loaded, before any config
     * style is applied. Camera, padding and touch setup wait on it.
     */
    private val mapboxMapPrivate: BehaviorRelay<MapboxMap> = BehaviorRelay.create()

    /**
     * Becomes true once a config style is loaded and its listings source has been published.
     * onDestroy resets it to false, which also stops pending click handling.
     */
    private val runtimeStylingAvailable: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Latest camera position, pushed on every camera move. zoomMode derives the zoom mode from it,
     * and cameraUpdates exposes it.
     */
    private val cameraPosition: BehaviorRelay<CameraPosition> = BehaviorRelay.create()

    /**
     * Zoom of the camera fitted to MAP_BOUNDS. setInitialZoom publishes it once, when the map
     * first renders.
     */
    private val initialZoom: BehaviorRelay<Double> = BehaviorRelay.create()

    /**
     * Emits Unit whenever a frame has been fully rendered.
     */
    private val fullyRenderedFrame: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Relay for specifying a specific listing to highlight.
     */
    private val highlightedListing: BehaviorRelay<Option<Listing>> = BehaviorRelay.create()

    /**
     * Listing to highlight while the checkout transition is animating.
     */
    private val listingToAnimate: BehaviorRelay<Listing> = BehaviorRelay.create()

    /**
     * Emits the lookup of buckets by map key for the current markers.
     */
    private val bucketLookup: BehaviorRelay<Map<String, HybridListingBucketMeta>> = BehaviorRelay.create()
    /**
     * Features found under the latest click. An empty list clears the selection through the chain
     * at the end of subscribeToMapData.
     */
    private val selectedFeatures: BehaviorRelay<List<Feature>> = BehaviorRelay.create()
    /**
     * Becomes true once a viewport query produces a non-empty bucket map. It ends the startWith
     * frame stream in viewportBuckets.
     */
    private val bucketEmitted: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Fires when the MapView fails to load the map, or when setMapConfig cannot obtain a style
     * URL.
     */
    private val styleLoadFailed: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Buckets of the markers currently inside the query region. Under autofocus, bucketLookup is
     * used for highlighting instead.
     */
    private val viewportBuckets: BehaviorRelay<Map<String, HybridListingBucketMeta>> = BehaviorRelay.create()
    /**
     * Listings derived from the viewport buckets and exposed through listings(). The flag in each
     * value tells whether the list is the full source list.
     */
    private val viewportListings: BehaviorRelay<HybridMappedListings> = BehaviorRelay.create()
    /**
     * Listings of the tapped marker, or an empty selection with ZoomMode.NONE after
     * clearSelectedMarkerListings.
     */
    private val selectedMarkerListings: BehaviorRelay<HybridSelectedMarkerListings> = BehaviorRelay.create()
    /**
     * Starts true and is then overwritten from hmv_allowTouch in init. Combined with the map, it
     * toggles scroll gestures and the custom gesture handler.
     */
    private val allowTouch: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    /**
     * Latest venue config, map config and geometry. The getters expose the first two and geometry,
     * and the highlight chain needs the geometry's center for transitions.
     */
    private val activeVenueConfig: BehaviorRelay<VenueConfig> = BehaviorRelay.create()
    private val activeMapConfig: BehaviorRelay<MapConfig> = BehaviorRelay.create()
    private val activeMapGeometry: BehaviorRelay<MapGeometryResponse> = BehaviorRelay.create()
    private val fps: BehaviorRelay<Double> = BehaviorRelay.create()
    /**
     * Type of the latest marker set. It decides which click and query layers apply and which
     * highlight chain handles a listing.
     */
    private val seatingChartType: BehaviorRelay<HybridSeatingChartType> = BehaviorRelay.create()
    /**
     * Marker features and lookup for zone charts. Combined with renderedMap, they drive
     * highlightZones.
     */
    private val zoneFeatures: BehaviorRelay<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>> = BehaviorRelay.create()
    private val sectionFeatures: BehaviorRelay<Pair<FeatureCollection, Map<String, HybridListingBucketMeta>>> = BehaviorRelay.create()
    /**
     * Fed by the mapPadding setter. It starts with an empty Rect so the padding chain can combine
     * immediately.
     */
    private val mapPaddingRelay: BehaviorRelay<Rect> = BehaviorRelay.createDefault(Rect())
    /**
     * A publish relay, so each resetCamera() call triggers one reset instead of replaying a past
     * request to new subscribers.
     */
    private val resetCameraRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Holds every data subscription. It is cleared on detach and on destroy. Whether it is empty
     * decides if onAttachedToWindow subscribes again.
     */
    private val mapDataDisposable = CompositeDisposable()

    /**
     * Public stream of the latest user interaction type. As a BehaviorRelay, it replays the last
     * interaction to new subscribers.
     */
    val interactions: BehaviorRelay<InteractionType> = BehaviorRelay.create()

    /**
     * Assigned in the map-ready onCreate. onDestroy reads them to unregister, so they must be
     * initialized by then.
     */
    private lateinit var cameraMoveListener: MapboxMap.OnCameraMoveListener
    private lateinit var mapClickListener: MapboxMap.OnMapClickListener
    /**
     * Section fade-in started by animateSectionLayersVisible. Its own end or cancel listener sets
     * it back to null.
     */
    private var sectionAnimation: ValueAnimator? = null

    private var zoneAnimation: ValueAnimator? = null
    /**
     * Annotation marker used as the tooltip for the selected section or row. clearTooltip removes
     * it, and the transition hides it past the threshold.
     */
    private var pointMarker: Marker? = null

    /**
     * True until showMarkers handles the first marker set, which is the only one that may start
     * the section fade-in.
     */
    private var isFirstMarkerSet = true
    /**
     * Stays null until the map is ready. Until then, dispatchTouchEvent treats events as not
     * handled by map gestures.
     */
    private var gestureHandler: HybridMapViewGestureHandler? = null

    /**
     * Only fully rendered frames reach fullyRenderedFrame, which gates renderedMap and triggers
     * each viewport bucket query.
     */
    private val onDidFinishRenderingFrameListener = MapView.OnDidFinishRenderingFrameListener { fully ->
        if (fully) {
            fullyRenderedFrame.accept(Unit)
        }
    }

    /**
     * Reports a failed map load through the same relay that signals style URL failures.
     */
    private val onDidFailLoadingMapListener = MapView.OnDidFailLoadingMapListener {
        styleLoadFailed.accept(Unit)
    }

    /**
     * Transition parameters filled by initAnimationParamsForZones or
     * initAnimationParamsForSectionRow and read by runAnimationFrame. While either position is
     * null, frames are skipped.
     */
    private var checkoutAnimationStartCameraPosition: LatLng? = null
    private var checkoutAnimationEndCameraPosition: LatLng? = null
    private var checkoutAnimationStartZoom: Double = 0.0
    private var checkoutAnimationEndZoom: Double = 0.0
    private var checkoutAnimationEndTilt: Double = 0.0
    private var checkoutAnimationEndBearing: Double = 0.0
    /**
     * Records whether the current transition has already hidden the markers, so hiding runs once
     * per crossing of the 0.4 threshold.
     */
    private var checkoutAnimationMarkersHiddenFromTransition: Boolean = false

    /**
     * Seeds the touch and padding relays and sets the fraction to -1. Many chains filter on that
     * value, so until it is set nothing that checks for no running transition would pass.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HybridMapView, defStyleAttr, 0)
        val allowTouch = array.getBoolean(R.styleable.HybridMapView_hmv_allowTouch, true)
        autofocusListing = array.getBoolean(R.styleable.HybridMapView_hmv_autofocusListing, false)
        mapBackgroundColor = array.getColor(R.styleable.HybridMapView_hmv_mapBackgroundColor, Color.WHITE)
        array.recycle()
        setupAutoFocusAnimator()
        setAllowTouch(allowTouch)
        setBottomPaddingForTransition(0)
        setAnimatedFraction(-1F)
    }

    /**
     * Stores the collaborators used by subscribeToMapData. If the view is already attached, it
     * subscribes right away. Otherwise onAttachedToWindow subscribes later.
     */
    fun setMapDataController(
        mapDataController: HybridMapDataController,
        bucketMapper: HybridListingToBucketMapper,
        pricingHelper: PricingHelper,
        mapModelConverter: HybridMapModelConverter,
        eventRelay: BehaviorRelay<Event>
    ) {
        this.mapDataController = mapDataController
        this.bucketMapper = bucketMapper
        this.pricingHelper = pricingHelper
        this.mapModelConverter = mapModelConverter
        this.eventRelay = eventRelay

        if (isAttachedToWindow) {
            subscribeToMapData()
        }
    }

    /**
     * Adds the listener only once, from init. startAutoFocus swaps update listeners but leaves
     * this end listener in place.
     */
    private fun setupAutoFocusAnimator() {
        autofocusAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                autofocusComplete = true
            }
        })
    }

    fun setInfoWindowAdapter(infoWindowAdapter: MapboxMap.InfoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter
    }

    fun listings(): Observable<HybridMappedListings> {
        return viewportListings
    }

    fun selectedMarkerListings(): Observable<HybridSelectedMarkerListings> {
        return selectedMarkerListings
    }

    /**
     * Completes after the first map emission that passed the rendered-frame and no-transition
     * gate.
     */
    fun firstFrameWithStyleLoaded(): Observable<Unit> {
        return renderedMap
            .map { Unit }
            .take(1)
    }

    /**
     * Replays the fitted zoom to late subscribers because the relay is a BehaviorRelay.
     */
    fun initialZoom(): Observable<Double> {
        return initialZoom
    }

    fun cameraUpdates(): Observable<CameraPosition> {
        return cameraPosition
    }

    fun styleLoadFailed(): Observable<Unit> {
        return styleLoadFailed
    }

    /**
     * None clears the highlight. The value is only used while the fraction is -1. During a
     * transition, listingToAnimate takes its place.
     */
    fun highlightListing(listing: Option<Listing>) {
        highlightedListing.accept(listing)
    }

    /**
     * Highlight source used in highlightListing while the fraction is anything other than -1.
     */
    fun setListingToAnimate(listing: Listing) {
        listingToAnimate.accept(listing)
    }

    /**
     * -1 ends the transition. Other values render transition frames, with markers hidden above
     * 0.4.
     */
    fun setAnimatedFraction(fraction: Float) {
        checkoutTransitionAnimatedFraction.accept(fraction)
    }

    fun setBottomPaddingForTransition(bottomPadding: Int) {
        bottomPaddingForCheckoutTransition.accept(bottomPadding)
    }

    fun setTopPaddingForTransition(topPadding: Int) {
        topPaddingForCheckoutTransition.accept(topPadding)
    }

    private fun setAllowTouch(allowTouch: Boolean) {
        this.allowTouch.accept(allowTouch)
    }

    /**
     * Returns null while a load failure is being simulated, otherwise the latest value, or null if
     * none has arrived yet.
     */
    fun getVenueConfig(): VenueConfig? {
        return if (simulateMapLoadFailure) null else activeVenueConfig.value
    }

    fun getMapConfig(): MapConfig? {
        return if (simulateMapLoadFailure) null else activeMapConfig.value
    }

    fun getMapGeometry(): MapGeometryResponse? {
        return if (simulateMapLoadFailure) null else activeMapGeometry.value
    }

    /**
     * Shows the FPS text, enables debug state on the map once it exists, and starts the FPS stats
     * subscription. That subscription is kept in mapDataDisposable, so it ends on detach or
     * destroy.
     */
    fun showFps() {
        binding.fpsView.visibility = View.VISIBLE
        debugEnabled = true
        mapboxMapPrivate.take(1).subscribe {
            updateMapDebugState(it)
        }
        mapDataDisposable.add(normalizedFps().subscribe {
            setFps(it)
        })
    }

    /**
     * Hides or shows the map layers on the current map. Turning the simulation on also removes the
     * tooltip. If no map exists yet, take(1) waits for the first one.
     */
    fun simulateMapLoadFailure(simulateMapLoadFailure: Boolean) {
        this.simulateMapLoadFailure = simulateMapLoadFailure
        mapboxMap.take(1).subscribe { (map, _) ->
            MapViewUtils.hideOrShowLayers(simulateMapLoadFailure, map)
            if (simulateMapLoadFailure) {
                clearTooltip(map)
            }
        }
    }

    /**
     * Turns debug state off on the map. The debug overlay and the FPS listener are removed in
     * updateMapDebugState.
     */
    fun hideFps() {
        binding.fpsView.visibility = View.GONE
        debugEnabled = false

        mapboxMapPrivate.take(1).subscribe {
            updateMapDebugState(it)
        }
    }

    /**
     * Restores autofocusComplete from saved state, then requests the map asynchronously. The
     * private onCreate(MapboxMap) overload finishes the setup. Frame and failure listeners are
     * registered right away.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        logDebug("onCreate()")
        binding.mapView.onCreate(savedInstanceState)
        savedInstanceState?.getBoolean(CAMERA_ANIMATED, false)?.let {
            autofocusComplete = it
        }
        binding.mapView.getMapAsync { onCreate(it) }

        binding.mapView.addOnDidFailLoadingMapListener(onDidFailLoadingMapListener)
        binding.mapView.addOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener)
    }

    /**
     * Does nothing if onDestroy ran before the map was ready. It disables the built-in rotate,
     * tilt, zoom and double-tap gestures and the velocity animations. Touches still reach
     * HybridMapViewGestureHandler through dispatchTouchEvent. It then clamps zoom, fits the
     * camera, registers listeners and loads the default style. mapboxMapPrivate is published only
     * after that style has loaded.
     */
    private fun onCreate(mapboxMap: MapboxMap) {
        if (destroyed) return

        mapboxMap.isDebugActive = false
        mapboxMap.setAllowConcurrentMultipleOpenInfoWindows(false)
        mapboxMap.setInfoWindowAdapter(infoWindowAdapter)

        val uiSettings = mapboxMap.uiSettings
        uiSettings.isDeselectMarkersOnTap = false
        uiSettings.isAttributionEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isLogoEnabled = false
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        uiSettings.isZoomGesturesEnabled = false
        uiSettings.isDoubleTapGesturesEnabled = false
        uiSettings.setAllVelocityAnimationsEnabled(false)

        // Zoom is limited to the range 2 to 8. The bundle layers later split at zoom 5 inside this
        // range.
        mapboxMap.setMinZoomPreference(2.0)
        mapboxMap.setMaxZoomPreference(8.0)

        val gestureHandler = HybridMapViewGestureHandler(context, mapboxMap)

        mapboxMap.setPrefetchesTiles(true)

        // Moves the camera without animation to fit MAP_BOUNDS inside the current padding before
        // anything is drawn.
        resetCamera(mapboxMap, false)

        updateMapDebugState(mapboxMap)
        cameraMoveListener = MapboxMap.OnCameraMoveListener { onCameraUpdate() }.also(mapboxMap::addOnCameraMoveListener)
        mapClickListener = MapboxMap.OnMapClickListener { point ->
            onMapClick(point)
            // Returning false leaves the click unconsumed, so other click listeners such as
            // interactionListener still receive it.
            false
        }.also(mapboxMap::addOnMapClickListener)

        // interactionListener is registered only for clicks and moves, so its scale callbacks are
        // not invoked through these registrations.
        mapboxMap.addOnMapClickListener(interactionListener)
        mapboxMap.addOnMoveListener(interactionListener)

        gestureHandler.scaleGestureListener = object : MapViewScaleGestureDetector.OnScaleGestureListener() {
            override fun onScaleBegin(detector: MapViewScaleGestureDetector): Boolean {
                interactions.accept(InteractionType.SCALE)
                return true
            }
        }

        // Consume info window clicks
        mapboxMap.setOnInfoWindowClickListener { true }
        // Loads the default style from resources. setMapConfig later replaces it when the config's
        // URL differs.
        mapboxMap.setStyle(
            Style.Builder().fromUri(context.getString(R.string.default_map_style_url))
        ) {
            mapboxMapPrivate.accept(mapboxMap)
        }
        // Stored last, so dispatchTouchEvent forwards events only once the rest of the map setup
        // has run.
        this.gestureHandler = gestureHandler
    }

    fun onStart() {
        logDebug("onStart()")
        binding.mapView.onStart()
    }

    fun onResume() {
        logDebug("onResume()")
        binding.mapView.onResume()
    }

    fun onPause() {
        logDebug("onPause()")
        binding.mapView.onPause()
    }

    fun onStop() {
        logDebug("onStop()")
        binding.mapView.onStop()
    }

    /**
     * Saves the MapView state and whether autofocus has finished, so a recreated view does not
     * rerun a completed autofocus.
     */
    fun onSaveInstanceState(outState: Bundle) {
        logDebug("onSaveInstanceState()")
        binding.mapView.onSaveInstanceState(outState)
        outState.putBoolean(CAMERA_ANIMATED, autofocusComplete)
    }

    fun onLowMemory() {
        logDebug("onLowMemory()")
        binding.mapView.onLowMemory()
    }

    /**
     * Cancels fades, detaches map listeners, clears subscriptions and sets runtimeStylingAvailable
     * to false before destroying the MapView. destroyed stops a late getMapAsync callback from
     * configuring the map.
     */
    fun onDestroy() {
        logDebug("onDestroy()")
        sectionAnimation?.cancel()
        zoneAnimation?.cancel()

        mapboxMap.value?.map?.let {
            it.removeOnCameraMoveListener(cameraMoveListener)
            it.removeOnMapClickListener(mapClickListener)
            it.setOnInfoWindowClickListener(null)
        }

        binding.mapView.removeOnDidFailLoadingMapListener(onDidFailLoadingMapListener)
        binding.mapView.removeOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener)
        binding.mapView.setOnTouchListener(null)
        mapDataDisposable.clear()
        runtimeStylingAvailable.accept(false)
        binding.mapView.onDestroy()
        destroyed = true
    }

    /**
     * Subscribes only when no subscriptions exist. Reattaching after onDetachedFromWindow
     * therefore restores them, and being attached twice does not duplicate them. isInEditMode
     * skips this in the layout editor.
     */
    override fun onAttachedToWindow() {
        logDebug("onAttachedToWindow()")
        super.onAttachedToWindow()
        if (!mapDataDisposable.hasDisposables() && !isInEditMode) {
            subscribeToMapData()
        }
    }

    /**
     * While a failure is simulated, every touch is consumed and nothing reaches the map or its
     * children. Otherwise the gesture handler sees each event first. The event counts as handled
     * if either the children or the gesture handler handled it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (simulateMapLoadFailure) {
            return true
        }

        val handledByMapGestures = gestureHandler?.dispatchTouchEvent(ev) ?: false
        return super.dispatchTouchEvent(ev) || handledByMapGestures
    }

    /**
     * Clears subscriptions before detaching. onAttachedToWindow recreates them when the view
     * returns.
     */
    override fun onDetachedFromWindow() {
        logDebug("onDetachedFromWindow()")
        mapDataDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Reads the position from the map published by mapboxMapPrivate. Before that relay has
     * emitted, take(1) defers the read until it does.
     */
    private fun onCameraUpdate() {
        mapboxMapPrivate.take(1).subscribe {
            cameraPosition.accept(it.cameraPosition)
        }
    }

    /**
     * Waits for a styled map with touch allowed, takes one snapshot, and queries the active click
     * layers at the click point. If nothing is hit, it falls back to getNearbyFeatures. If runtime
     * styling is off when this runs, takeUntil completes first and the click is dropped. Query
     * errors are swallowed. An empty result still reaches selectedFeatures and clears the
     * selection.
     */
    private fun onMapClick(point: LatLng) {
        logDebug("Map click, point: $point")

        Observable.combineLatest(
            mapboxMap,
            runtimeStylingAvailable,
            allowTouch,
            seatingChartType
        ) { bucketMapTuple, runtimeStylingAvailable, allowTouch, seatingChartType ->
            Tuple4(bucketMapTuple, runtimeStylingAvailable, allowTouch, seatingChartType)
        }
            .filter { it.b && it.c }
            .take(1)
            .takeUntil(runtimeStylingAvailable.filter { !it })
            .map { bucketMapTuple ->
                val mapboxMap = bucketMapTuple.a.map
                // queryRenderedFeatures works in screen pixels, so the geographic click point is
                // projected back onto the screen.
                val screenPoint = mapboxMap.projection.toScreenLocation(point)
                val seatingChartType = bucketMapTuple.d

                val features = mapboxMap.queryRenderedFeatures(
                    screenPoint,
                    *HybridMapViewUtils.getActiveMarkerLayersClick(mapboxMap, seatingChartType)
                )

                // if a feature was not clicked directly, try to find a feature nearby
                features.takeIf { it.isNotEmpty() } ?: getNearbyFeatures(point, mapboxMap, seatingChartType)
            }
            .doOnNext {
                // Published even when empty, so a click on empty space clears the current
                // selection.
                selectedFeatures.accept(it)
            }
            .ignoreElements()
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Projects two corners, 0.5 degrees of latitude and longitude either side of the point, to the
     * screen and queries the marker layers inside that rectangle. A click at (10, 20) searches
     * between (9.5, 19.5) and (10.5, 20.5), so the pixel size of the area depends on the current
     * zoom.
     */
    private fun getNearbyFeatures(point: LatLng, mapboxMap: MapboxMap, seatingChartType: HybridSeatingChartType): List<Feature> {
        val upperLeft = mapboxMap.projection.toScreenLocation(LatLng(point.latitude - 0.5, point.longitude - 0.5))
        val lowerRight = mapboxMap.projection.toScreenLocation(LatLng(point.latitude + 0.5, point.longitude + 0.5))
        val listingTouchArea = RectF(upperLeft.x, upperLeft.y, lowerRight.x, lowerRight.y)

        return mapboxMap.queryRenderedFeatures(
            listingTouchArea,
            *HybridMapViewUtils.getActiveMarkerLayersClick(mapboxMap, seatingChartType)
        )
    }

    /**
     * Wires all data streams, and each call adds its subscriptions to mapDataDisposable. The
     * shared highlight stream is connected only after its three consumers subscribe. The relays it
     * reads are BehaviorRelays, so late values still arrive.
     */
    private fun subscribeToMapData() {
        logDebug("Subscribing to map data")

        // Side effect: sets the active venue config
        registerDisposable { mapDataController.venueConfig().subscribe { setVenueConfig(it) } }
        // Side effect: applies the map config's style to the map
        registerDisposable {
            // The config style can be chosen only once both the base map and a config exist. Each
            // new config re-runs the style check.
            Observable.combineLatest(
                mapboxMapPrivate,
                mapDataController.mapConfig()
            ) { mapboxMap, mapConfig -> mapboxMap to mapConfig }
                .subscribe { setMapConfig(it) }
        }

        // Side effect: sets the active map geometry
        registerDisposable { mapDataController.mapGeometry().subscribe { setMapGeometry(it) } }

        // Writes the latest marker collection into the listings source whenever markers or the
        // rendered map change.
        registerDisposable { markersAndMap().subscribe { showMarkers(it) } }

        registerDisposable {
            // The constant true and ZONE are passed along in the tuple for
            // ZoneMapUtil.highlightZonesHybrid, together with the rendered map and zone features.
            Observable.combineLatest(zoneFeatures, renderedMap) { (featureCollection, lookup), map ->
                Tuple5(map, featureCollection, lookup, true, HybridSeatingChartType.ZONE)
            }
                .subscribe { highlightZones(it) }
        }

        registerDisposable {
            // Section and row features are drawn by HybridSectionRowMapUtil whenever they or the
            // rendered map change.
            Observable.combineLatest(sectionFeatures, renderedMap) { (featureCollection, lookup), map ->
                Tuple5(map, featureCollection, lookup, true, HybridSeatingChartType.SECTION_ROW)
            }
                .subscribe(HybridSectionRowMapUtil::showSectionFeatures)
        }

        // One shared stream of highlight inputs (marker, chart type, fraction and transition
        // paddings) is published. The section/row, zone and clear handlers each filter it by chart
        // type.
        registerDisposable {
            Observable
                .combineLatest(
                    highlightListing(),
                    seatingChartType,
                    checkoutTransitionAnimatedFraction,
                    topPaddingForCheckoutTransition,
                    bottomPaddingForCheckoutTransition
                ) { markerOptionsTriple, seatingChartType, animatedFraction, topPaddingForTransition, bottomPaddingForTransition ->
                    SectionRowData(markerOptionsTriple, seatingChartType, animatedFraction, topPaddingForTransition, bottomPaddingForTransition)
                }
                .publish()
                .also {
                    // All three consumers subscribe before connect, so none of them misses the
                    // first combined emission.
                    subscribeToSectionRowData(it)
                    subscribeToZoneData(it)
                    subscribeToClearMapSources(it)
                }
                .connect()
        }

        // Viewport buckets are recomputed from rendered frames. Results produced while a
        // transition runs are dropped rather than published.
        registerDisposable { viewportBuckets().whenNoAnimationInProgress().subscribe(viewportBuckets) }
        // Feeds the public listings relay from the viewport buckets chain.
        registerDisposable { viewportListings().subscribe(viewportListings) }

        // Runs on every map emission. addBackgroundLayer checks for an existing background-fill
        // layer, so it adds at most one.
        registerDisposable { mapboxMap.map { it.map }.subscribe { addBackgroundLayer(it) } }

        registerDisposable { mapboxMap.map { it.map }.subscribe { addBundlesMarkerLayers(it) } }

        // The renderedMap relay receives only map emissions that met the first fully rendered
        // frame while no transition was running.
        registerDisposable { renderedMap().whenNoAnimationInProgress().subscribe(renderedMap) }

        // Publishes the initial zoom and animates to MAP_BOUNDS once, on the first rendered map.
        registerDisposable { renderedMap.take(1).subscribe { setInitialZoom(it.map) } }

        // Reapplies the touch setting whenever either the flag or the map changes.
        registerDisposable { Observable.combineLatest(allowTouch, mapboxMapPrivate) { allowTouch, map -> allowTouch to map }.subscribe { setAllowTouch(it) } }

        // When autofocus already finished, for example after restoring state, the current padding
        // is applied to the camera once the map exists.
        if (autofocusComplete) {
            registerDisposable {
                // Ensure the most recent map padding is respected
                mapboxMapPrivate.take(1).subscribe {
                    updateMapCameraPadding(it, mapPadding)
                }
            }
        }

        // Apply map padding changes to the camera while no transition is animating
        registerDisposable {
            // Eases the camera to new padding only while no transition runs. distinctUntilChanged
            // avoids easing again when the same padding is emitted twice.
            Observable.combineLatest(
                mapboxMapPrivate,
                mapPaddingRelay.distinctUntilChanged(),
                checkoutTransitionAnimatedFraction
            ) { map, mapPadding, animatedFraction -> Tuple3(map, mapPadding, animatedFraction) }
                .filter { it.c == -1f }
                .subscribe { (map, mapPadding) ->
                    updateMapCameraPadding(map, mapPadding)
                }
        }

        // Each resetCamera() call smoothly refits MAP_BOUNDS once the map exists and no transition
        // is running. Because resetCameraRelay does not replay, calls made before this
        // subscription are not seen.
        registerDisposable {
            Observable
                .combineLatest(
                    mapboxMapPrivate,
                    resetCameraRelay
                ) { map, _ ->
                    map
                }
                .whenNoAnimationInProgress()
                .subscribe { resetCamera(it, smooth = true) }
        }

        // Re-evaluates the selection whenever the clicked features or the viewport listings
        // change. An empty feature list clears the selection. Otherwise the features are resolved
        // to a bucket and its listings.
        registerDisposable {
            Observable.combineLatest(selectedFeatures, viewportListings) { features, listings -> features to listings }
                .subscribeOn(MAP_WORK_SCHEDULER)
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .subscribe { (features) ->
                    if (features.isEmpty()) {
                        clearSelectedMarkerListings()
                    } else {
                        onFeatureSelected(features)
                    }
                }
        }
    }

    /**
     * Runs the creator, records the resulting disposable in mapDataDisposable, and returns it.
     */
    private fun registerDisposable(disposableCreator: () -> Disposable): Disposable {
        return disposableCreator().also {
            mapDataDisposable.add(it)
        }
    }

    /**
     * Starts from the current camera position and changes only its padding. The target, zoom, tilt
     * and bearing stay where they are while the padding eases.
     */
    private fun updateMapCameraPadding(mapboxMap: MapboxMap, mapPadding: Rect) {
        mapboxMap.easeCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder(mapboxMap.cameraPosition)
                    .padding(
                        mapPadding.left.toDouble(),
                        mapPadding.top.toDouble(),
                        mapPadding.right.toDouble(),
                        mapPadding.bottom.toDouble()
                    )
                    .build()
            )
        )
    }

    /**
     * Requests a smooth camera reset. It is applied only after the data subscriptions exist and
     * while no transition runs.
     */
    fun resetCamera() {
        resetCameraRelay.accept(Unit)
    }

    /**
     * Restricts the camera target to MAP_BOUNDS, then fits those bounds inside the current
     * padding. smooth picks easing over an instant move.
     */
    private fun resetCamera(mapboxMap: MapboxMap, smooth: Boolean) {
        mapboxMap.setLatLngBoundsForCameraTarget(MapConstants.MAP_BOUNDS)

        val bounds = CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS,
            mapPadding.left,
            mapPadding.top,
            mapPadding.right,
            mapPadding.bottom
        )

        if (smooth) {
            mapboxMap.easeCamera(bounds)
        } else {
            mapboxMap.moveCamera(bounds)
        }
    }

    /**
     * Handles section/row inputs only once the style has the selected-marker source. Frames with
     * fraction -1 either highlight the feature or clear the selection, and duplicates are dropped
     * early. Other fractions render transition frames. Each inner ConnectableObservable connects
     * after its subscribers attach.
     */
    private fun subscribeToSectionRowData(highlightListingObservable: ConnectableObservable<SectionRowData>) {
        val connectableObservable = highlightListingObservable
            .filter { it.seatingChartType == HybridSeatingChartType.SECTION_ROW }
            .filter {
                // highlightSectionRowData requires the selected-marker source, so inputs are
                // ignored until the style contains it.
                it.markerOptionsTriple.mapAndGeoJson.map
                    .style!!
                    .getSourceAs<Source>("selected-marker") != null
            }
            .publish()

        // Only idle-state inputs reach the highlight and clear paths. Equal consecutive
        // SectionRowData values are suppressed, so the highlight is not recomputed.
        val checkoutObservable = connectableObservable
            .filter { it.animatedFraction == -1f }
            // more performant if duplicates are rejected early
            .distinctUntilChanged()
            .publish()

        // A non-null highlighted feature selects and animates. A null one, on the next chain,
        // clears the selected source and tooltip.
        val highlightSectionRowDataDisposable = checkoutObservable
            .filter { it.markerOptionsTriple.highlightedFeature != null }
            .subscribe { highlightSectionRowData(it) }

        val clearStateSectionRowDataDisposable = checkoutObservable
            .filter { it.markerOptionsTriple.highlightedFeature == null }
            .map { it.markerOptionsTriple.mapAndGeoJson.map }
            .subscribe { clearSelectedSourceAndTooltip(it) }

        checkoutObservable.connect()

        // Transition frames bypass distinctUntilChanged, so every fraction change moves the
        // camera.
        val animDisposable = connectableObservable
            .filter { it.animatedFraction != -1f }
            .subscribe { runAnimationFrame(it) }

        connectableObservable.connect()
        mapDataDisposable.addAll(highlightSectionRowDataDisposable, clearStateSectionRowDataDisposable, animDisposable)
    }

    /**
     * Computes the transition end camera from the current camera first, then draws the highlight.
     * With autofocus enabled, it starts the autofocus animation, which reads the parameters just
     * stored.
     */
    private fun highlightSectionRowData(data: SectionRowData) {
        val map = data.markerOptionsTriple.mapAndGeoJson.map
        val source = map.style!!.getSourceAs<GeoJsonSource>("selected-marker")
        val highlightedFeature = data.markerOptionsTriple.highlightedFeature!!
        val markerOptions = highlightedFeature.markerOptions
        val feature = highlightedFeature.feature
        val shape = highlightedFeature.shape
        initAnimationParamsForSectionRow(
            map,
            data.markerOptionsTriple.mapGeometry,
            markerOptions,
            shape,
            data.bottomPaddingForTransition
        )
        highlightSectionRow(map, feature, shape, markerOptions, source!!)

        if (autofocusListing) {
            startAutoFocus(map)
        }
    }

    /**
     * Empties the selected source via MapViewUtils and removes the tooltip marker.
     */
    private fun clearSelectedSourceAndTooltip(map: MapboxMap) {
        MapViewUtils.clearSelectedSource(map)
        clearTooltip(map)
    }

    /**
     * Same split as subscribeToSectionRowData, for zone charts, but without the selected-marker
     * source check or duplicate suppression.
     */
    private fun subscribeToZoneData(highlightListingObservable: ConnectableObservable<SectionRowData>) {
        val connectableObservable = highlightListingObservable
            .filter { it.seatingChartType == HybridSeatingChartType.ZONE }
            .publish()

        val checkoutObservable = connectableObservable
            .filter { it.animatedFraction == -1f }
            .publish()

        val clearStateZoneDataDisposable = checkoutObservable
            .filter { it.markerOptionsTriple.highlightedFeature == null }
            .map { it.markerOptionsTriple.mapAndGeoJson.map }
            .subscribe { clearSelectedSourceAndTooltip(it) }

        val highlightZoneDataDisposable = checkoutObservable
            .filter { it.markerOptionsTriple.highlightedFeature != null }
            .subscribe { highlightZoneData(it) }

        checkoutObservable.connect()

        val animDisposable = connectableObservable
            .filter { it.animatedFraction != -1f }
            .subscribe { runAnimationFrame(it) }

        connectableObservable.connect()
        mapDataDisposable.addAll(clearStateZoneDataDisposable, highlightZoneDataDisposable, animDisposable)
    }

    /**
     * Highlights the zone shape, stores the transition parameters, and starts autofocus when it is
     * enabled. Throws if the highlighted feature is missing, so callers must only pass the
     * non-null case.
     */
    private fun highlightZoneData(data: SectionRowData) {
        val mapGeometry = data.markerOptionsTriple.mapGeometry
        val shape = data.markerOptionsTriple.highlightedFeature!!.shape

        val map = data.markerOptionsTriple.mapAndGeoJson.map

        // Passes an empty first callback and a second callback that clears the selected source and
        // tooltip.
        MapViewUtils.highlightSectionRowFeature(context, map, shape, {}) {
            clearSelectedSourceAndTooltip(map)
        }

        initAnimationParamsForZones(map, mapGeometry, shape, data.bottomPaddingForTransition)

        if (autofocusListing) {
            startAutoFocus(map)
        }
    }

    /**
     * For chart type NONE, every emission removes the tooltip and clears the map sources.
     */
    private fun subscribeToClearMapSources(highlightListingObservable: ConnectableObservable<SectionRowData>) {
        val disposable = highlightListingObservable
            .filter { it.seatingChartType == HybridSeatingChartType.NONE }
            .subscribe {
                val map = it.markerOptionsTriple.mapAndGeoJson.map
                clearTooltip(map)
                MapViewUtils.clearSources(map)
            }

        mapDataDisposable.add(disposable)
    }

    /**
     * Pairs each upstream item with the latest transition fraction and lets it through only when
     * that fraction is -1. Items that arrive during a transition are dropped, not delayed until it
     * ends.
     */
    private fun <T> Observable<T>.whenNoAnimationInProgress(): Observable<T> {
        return withLatestFrom(checkoutTransitionAnimatedFraction.toFlowable(BackpressureStrategy.LATEST).toObservable()) { a, b -> a to b }
            .filter { (_, fraction) -> fraction == -1f }
            .map { (value) -> value }
    }

    /**
     * Emits the map and its GeoJsonSource once the first frame has been fully rendered.
     */
    private fun renderedMap(): Observable<MapAndGeoJsonSource> {
        // zipWith pairs the first map emission with the first fully rendered frame. Because the
        // frame side stops after one, each subscription yields at most one emission.
        return mapboxMap
            .zipWith(fullyRenderedFrame.take(1)) { map, _ -> map }
    }

    private fun setVenueConfig(venueConfig: VenueConfig) {
        activeVenueConfig.accept(venueConfig)
    }

    /**
     * Applies the config's style when it differs from the loaded one, then publishes the active
     * config, the map with its listings source, and runtimeStylingAvailable = true.
     */
    private fun setMapConfig(mapMapConfigTuple: Pair<MapboxMap, MapConfig>) {
        // If the delegate throws, the error is logged, a style load failure is signalled and no
        // style is applied.
        val styleUrl = runCatching { styleSelectorDelegate.mapStyleFrom(mapMapConfigTuple.second) }
            .getOrElse {
                logError("Failed to get style URL due to an exception", it)
                styleLoadFailed.accept(Unit)
                return
            }

        val map = mapMapConfigTuple.first

        // Sets a new style only when its URI differs from the loaded one. Comparing URIs avoids
        // reloading the same style and rebuilding its sources and layers.
        if (map.style!!.uri != styleUrl) {
            logDebug("Setting map styleUrl: $styleUrl")
            map.setStyle(
                Style.Builder().fromUri(styleUrl)
            )
            // A one-shot listener removes itself first, so later style loads do not publish again
            // through this callback.
            binding.mapView.addOnDidFinishLoadingStyleListener(object : MapView.OnDidFinishLoadingStyleListener {
                override fun onDidFinishLoadingStyle() {
                    binding.mapView.removeOnDidFinishLoadingStyleListener(this)
                    activeMapConfig.accept(mapMapConfigTuple.second)
                    // The config style must define a GeoJSON source named listings. Otherwise this
                    // cast throws inside the style callback.
                    val geoJsonSource = map.style!!.getSource("listings") as GeoJsonSource
                    mapboxMap.accept(MapAndGeoJsonSource(map, geoJsonSource))
                    runtimeStylingAvailable.accept(true)
                }
            })
        } else {
            // Same style already loaded, so the config and source are published immediately
            // without waiting for a load.
            logDebug("Using existing map styleUrl: ${map.style!!.uri}")
            activeMapConfig.accept(mapMapConfigTuple.second)
            mapboxMap.accept(MapAndGeoJsonSource(map, map.style!!.getSource("listings") as GeoJsonSource))
            runtimeStylingAvailable.accept(true)
        }
    }

    private fun setMapGeometry(mapGeometryResponse: MapGeometryResponse) {
        activeMapGeometry.accept(mapGeometryResponse)
    }

    /**
     * Combines the latest markers with the rendered map.
     */
    private fun markersAndMap(): Observable<Triple<MapAndGeoJsonSource, FeatureCollection, Map<String, HybridListingBucketMeta>>> {
        return Observable
            .combineLatest(
                markers(),
                renderedMap
            ) { (_, featureCollection, bucketLookup), mapAndSource ->
                Triple(mapAndSource, featureCollection, bucketLookup)
            }
    }

    /**
     * Builds marker features from buckets on the worker thread, dropping buckets that arrive
     * during a transition. It keeps only the newest built result under backpressure, then
     * publishes the type and features on the main thread before passing the result on.
     */
    private fun markers(): Observable<Triple<HybridSeatingChartType, FeatureCollection, Map<String, HybridListingBucketMeta>>> {
        return bucketMapper
            .buckets()
            .whenNoAnimationInProgress()
            .observeOn(MAP_WORK_SCHEDULER)
            .map { seatingChart -> HybridListingGeojsonHelper.buildMarkers(seatingChart, mapModelConverter) }
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(MAP_PUBLISH_SCHEDULER)
            .doOnNext { markersPublish(it) }
            .toObservable()
    }

    /**
     * Publishes the chart type, then routes the features to the zone or section relay. Any other
     * type updates only seatingChartType.
     */
    private fun markersPublish(
        markers: Triple<HybridSeatingChartType, FeatureCollection, Map<String, HybridListingBucketMeta>>
    ) {
        val (type, featureCollection, buckets) = markers
        seatingChartType.accept(type)
        val features = featureCollection to buckets
        when (type) {
            HybridSeatingChartType.ZONE -> zoneFeatures.accept(features)
            HybridSeatingChartType.SECTION_ROW -> sectionFeatures.accept(features)
            else -> Unit
        }
    }

    /**
     * While no transition runs, highlightedListing drives highlighting. During a transition,
     * listingToAnimate does, wrapped as Some. Each change is resolved against the current bucket
     * lookup and chart type, then paired with the latest rendered map and geometry. Emissions are
     * dropped until both exist.
     */
    private fun highlightListing(): Observable<MarkerOptionsTriple> {
        // switchMap drops the previous source when the fraction moves between -1 and other values.
        // distinctUntilChanged stops repeated frames from re-emitting the same listing.
        val triggerHighlight = checkoutTransitionAnimatedFraction
            .switchMap {
                if (it == -1F) highlightedListing else listingToAnimate.map { listing -> listing.toOption() }
            }
            .distinctUntilChanged()

        return Observable
            .combineLatest(
                highlightBucketLookup(),
                triggerHighlight.toFlowable(BackpressureStrategy.LATEST).toObservable(),
                seatingChart()
            ) { markers, highlightedListingOption, seatingChartType ->
                Triple(markers, highlightedListingOption, seatingChartType)
            }
            .map { it.highlightListingOption() }
            .withLatestFrom(
                renderedMap,
                activeMapGeometry
            ) { highlightedFeature, mapAndGeoJson, mapGeometry ->
                MarkerOptionsTriple(
                    mapAndGeoJson,
                    highlightedFeature.orNull(),
                    mapGeometry
                )
            }
    }

    /**
     * Returns None when no listing is highlighted or no bucket contains it. Otherwise it builds
     * the marker and features using highlighted: followed by the listing id as the marker's
     * identifier.
     */
    private fun Triple<Map<String, HybridListingBucketMeta>, Option<Listing>, HybridSeatingChartType>.highlightListingOption():
        Option<MarkerAndFeatures> {
        val (lookup, highlightedListingOption, seatingChartType) = this

        if (highlightedListingOption is None) {
            return none()
        }

        val highlightedListing = (highlightedListingOption as Some).t

        return HybridMapViewUtils
            .getBucketForListing(highlightedListing, lookup, seatingChartType)
            ?.let { bucketMeta ->
                Option.just(
                    HybridMapViewUtils.getMarkerAndFeatures(
                        highlightedListing,
                        "highlighted:${highlightedListing.id}",
                        bucketMeta,
                        context,
                        mapModelConverter,
                        pricingHelper
                    )
                )
            } ?: none()
    }

    /**
     * With autofocus, every current marker bucket is searched. Otherwise only buckets found in the
     * viewport are searched.
     */
    private fun highlightBucketLookup(): Observable<Map<String, HybridListingBucketMeta>> {
        return if (autofocusListing) bucketLookup else viewportBuckets
    }

    private fun seatingChart(): Observable<HybridSeatingChartType> {
        return seatingChartType
    }

    /**
     * Emits whether the listing belongs to a bucket each time the lookup changes, using the latest
     * chart type. Nothing is emitted before a chart type exists.
     */
    fun listingHasBucket(listing: Listing): Observable<Boolean> {
        return highlightBucketLookup()
            .withLatestFrom(seatingChart()) { bucketLookup, seatingChartType -> (bucketLookup to seatingChartType) }
            .map { (bucketLookup, seatingChartType) ->
                HybridMapViewUtils.getBucketForListing(listing, bucketLookup, seatingChartType)
            }
            .map { it != null }
    }

    /**
     * Generates the buckets for listings that are visible in the viewport.
     */
    private fun viewportBuckets(): Observable<Map<String, HybridListingBucketMeta>> =
        fullyRenderedFrame
            .map { Unit }
            .startWith(fullyRenderedFrame.map { Unit }.takeUntil(bucketEmitted))
            .toFlowable(BackpressureStrategy.LATEST)
            .combineLatest(renderedMap.toFlowable(BackpressureStrategy.LATEST))
            // don't emit for every intermediate frame, debounce to allow for camera
            // animations, pinching, dragging, etc
            .debounce(250, TimeUnit.MILLISECONDS)
            .switchMap(::viewportBucketsFlow)
            .onBackpressureLatest()
            .observeOn(MAP_WORK_SCHEDULER)
            .switchMapSingle<Map<String, HybridListingBucketMeta>>(::viewportBucketsSingle)
            .distinctUntilChanged()
            .onBackpressureLatest()
            .observeOn(MAP_PUBLISH_SCHEDULER)
            .toObservable()

    /**
     * For one frame and map pair, zips the latest bucket lookup with the marker features visible
     * in the query region. It retries once when the first query returns nothing.
     */
    private fun viewportBucketsFlow(
        frameMapTriple: Pair<Unit, MapAndGeoJsonSource>
    ): Flowable<Pair<Map<String, HybridListingBucketMeta>, List<Feature>>> = Flowable.zip(
        bucketLookup.toFlowable(BackpressureStrategy.LATEST),
        visibleRegionMarkerFeatures(frameMapTriple.second).switchMap { features ->
            viewportBucketsInner(frameMapTriple, features)
        },
        { bucketLookups, features -> bucketLookups to features }
    )

    /**
     * Non-empty results pass through unchanged. If the retry is also empty, the empty list is
     * passed on.
     */
    private fun viewportBucketsInner(
        frameMapTriple: Pair<Unit, MapAndGeoJsonSource>,
        features: List<Feature>
    ): Flowable<List<Feature>> = if (features.isEmpty()) {
        // queryRenderedFeatures can return an empty set right after a source update, so query once more
        // on the next rendered map or after a short delay, whichever comes first.
        Flowable
            .merge<Any>(
                renderedMap
                    .toFlowable(BackpressureStrategy.LATEST)
                    .skip(1)
                    .observeOn(MAP_WORK_SCHEDULER),
                Flowable.timer(100, TimeUnit.MILLISECONDS).observeOn(MAP_WORK_SCHEDULER)
            )
            .take(1)
            .flatMap { visibleRegionMarkerFeatures(frameMapTriple.second) }
    } else {
        Flowable.just(features)
    }

    /**
     * Maps each visible feature's mk property to its bucket and skips features without a key or
     * bucket. It collects the buckets keyed by row map key, section key or zone key. Several
     * features of one section therefore collapse into one entry. A non-empty result marks
     * bucketEmitted.
     */
    private fun viewportBucketsSingle(
        bucketsAndFeatures: Pair<Map<String, HybridListingBucketMeta>, List<Feature>>
    ): Single<HashMap<String, HybridListingBucketMeta>> {
        val (bucketLookup, features) = bucketsAndFeatures
        return Flowable
            .fromIterable(features)
            .map { feature ->
                val mapKey = feature.getStringProperty("mk")
                (if (mapKey != null) bucketLookup[mapKey] else null).toOption()
            }
            .ofType(Some::class.java)
            .map { it.t as HybridListingBucketMeta }
            .collect({ HashMap<String, HybridListingBucketMeta>(features.size) }, { map, value ->
                map[
                    when (value) {
                        is HybridListingBucketMeta.Row -> value.mapKey
                        is HybridListingBucketMeta.Section -> value.sectionKey
                        is HybridListingBucketMeta.Zone -> value.zoneKey
                    }
                ] = value
            })
            .doOnSuccess {
                // Only a non-empty map counts, so startup keeps reacting to every rendered frame
                // until a query finds buckets.
                if (it.isNotEmpty()) {
                    bucketEmitted.accept(true)
                }
            }
    }

    /**
     * Hops to the main thread to run the map query there. A failing query becomes an empty list
     * instead of an error that would end the stream.
     */
    private fun visibleRegionMarkerFeatures(mapAndGeoJsonSource: MapAndGeoJsonSource): Flowable<List<Feature>> {
        return Flowable
            .just(Unit)
            .observeOn(MAP_PUBLISH_SCHEDULER)
            .flatMap {
                Flowable.fromCallable {
                    // Queries only the marker layers for the current chart type inside the cached
                    // region rectangle.
                    mapAndGeoJsonSource.map.queryRenderedFeatures(
                        regionRect(),
                        *HybridMapViewUtils.getActiveMarkerLayers(mapAndGeoJsonSource.map, seatingChartType.value)
                    )
                }.onErrorReturn { emptyList() }
            }
    }

    /**
     * This view's bounds shrunk on each side by padding plus feature inset. With left 0, left
     * padding 16 and left inset 8, the left edge is 24. The result is cached until layout, padding
     * or insets change.
     */
    private fun regionRect(): RectF {
        return cachedRegionRect ?: RectF(
            left + (mapPadding.left + mapFeatureInsets.left) + 0f,
            top + (mapPadding.top + mapFeatureInsets.top) + 0f,
            right - (mapPadding.right + mapFeatureInsets.right) + 0f,
            bottom - (mapPadding.bottom + mapFeatureInsets.bottom) + 0f
        ).also {
            cachedRegionRect = it
        }
    }

    /**
     * Turns viewport buckets into listings on the worker thread, comparing them with a snapshot of
     * the buckets valid at the current zoom. switchMap drops work for stale viewports.
     */
    private fun viewportListings(): Flowable<HybridMappedListings> =
        viewportBuckets
            .toFlowable(BackpressureStrategy.LATEST)
            // Offload to the single map work scheduler.
            .observeOn(MAP_WORK_SCHEDULER)
            .flatMapSingle { buckets ->
                Single.zip(
                    Single.just(buckets),
                    filteredBucketLookup(),
                    { newBuckets, currentBuckets -> newBuckets to currentBuckets }
                )
            }
            // Use switchMap to cancel previous requests (e.g. if the user drags rapidly then we want to keep up by
            // dropping old frames)
            .switchMap { (newBuckets, currentBuckets) ->
                val newBucketsSet = newBuckets.values.toSet()
                // Counts as false when no event or taxonomy flag is known. Viewport filtering is
                // then skipped.
                val viewportFilteringEnabled = eventRelay.value?.taxonomyType?.viewportFilteringEnabled == true

                // with viewport filtering, only show the listings in view when some filtered buckets are out of view
                if (viewportFilteringEnabled && !newBucketsSet.containsAll(currentBuckets)) {
                    // Only some relevant buckets are visible, so the listings of the visible
                    // buckets are collected and deduplicated by id. The result is marked false,
                    // meaning it is not the full source list.
                    Flowable
                        .just(newBucketsSet)
                        .subscribeOn(MAP_WORK_SCHEDULER)
                        // and loop through each bucket to find the listings
                        .flatMap { buckets ->
                            buckets
                                .flatMap { it.listings }
                                .toFlowable()
                        }
                        .distinct { it.id }
                        .toList()
                        .toFlowable()
                        .map { HybridMappedListings(it, false) }
                        .onBackpressureLatest()
                        // Move to the UI scheduler.
                        .observeOn(MAP_PUBLISH_SCHEDULER)
                } else {
                    // All relevant buckets are visible, or filtering is off, so the full source
                    // listings are used and marked true.
                    bucketMapper
                        .sourceListings()
                        .map { HybridMappedListings(it, true) }
                        .toFlowable(BackpressureStrategy.LATEST)
                }
            }

    /**
     * Filter out any buckets that aren't supposed to be visible yet eg zoomed out so only show sections.
     */
    private fun filteredBucketLookup(): Single<Set<HybridListingBucketMeta>> {
        // Takes one snapshot of the lookup and zoom mode. At ROW zoom only row buckets are kept.
        // At any other zoom only non-row buckets are kept. It waits until a camera position and
        // chart type have produced a zoom mode.
        return Flowable.zip(
            bucketLookup.toFlowable(BackpressureStrategy.LATEST),
            zoomMode().toFlowable(BackpressureStrategy.LATEST),
            { lookup, zoomMode -> lookup to zoomMode }
        )
            .map { (lookup, zoomMode) ->
                lookup
                    .values
                    .filter { bucketMeta -> (zoomMode == ZoomMode.ROW) == (bucketMeta is HybridListingBucketMeta.Row) }
                    .toSet()
            }.firstOrError()
    }

    /**
     * Emits the zoom mode for the current camera position and seating chart type.
     */
    private fun zoomMode(): Observable<ZoomMode> =
        cameraPosition
            .withLatestFrom(seatingChartType) { cameraPosition, seatingChartType -> cameraPosition to seatingChartType }
            .map { (cameraPosition, seatingChartType) ->
                HybridMapViewUtils.zoomModeFromSeatingChart(cameraPosition.zoom, seatingChartType)
            }
            .distinctUntilChanged()

    /**
     * Replaces the contents of the listings source, then manages section visibility, and publishes
     * the lookup last so consumers see buckets that match the drawn markers. Throws if the
     * collection has no features list.
     */
    private fun showMarkers(
        mapMarkersAndLookup: Triple<MapAndGeoJsonSource, FeatureCollection, Map<String, HybridListingBucketMeta>>
    ) {
        val map = mapMarkersAndLookup.first.map
        val geoJsonSource = mapMarkersAndLookup.first.geoJsonSource
        val features = mapMarkersAndLookup.second.features()!!

        logDebug("Setting markers, count: ${features.size}")

        geoJsonSource.setGeoJson(mapMarkersAndLookup.second)

        // Copied to a local so the null check and later uses refer to the same animator, even if
        // the listener nulls the field.
        val sectionAnimation = sectionAnimation
        // The first marker set starts the section fade-in unless autofocus is on.
        if (isFirstMarkerSet) {
            isFirstMarkerSet = false
            if (!autofocusListing) {
                animateSectionLayersVisible(map)
            }
        } else if (sectionAnimation != null) {
            // A later marker set cancels a fade that is still running. An idle, leftover animator
            // is cancelled and all section layers are made visible, unless autofocus is on.
            if (sectionAnimation.isStarted || sectionAnimation.isRunning) {
                sectionAnimation.cancel()
            } else {
                sectionAnimation.cancel()
                if (!autofocusListing) {
                    HybridSectionRowMapUtil.setAllSectionLayersVisible(map)
                }
            }
        } else if (!autofocusListing) {
            HybridSectionRowMapUtil.setAllSectionLayersVisible(map)
        }

        bucketLookup.accept(mapMarkersAndLookup.third)
    }

    /**
     * Starts the zone fade and keeps a reference to it until it ends or is cancelled.
     */
    private fun animateZoneLayersVisible(mapboxMap: MapboxMap) {
        ZoneMapUtil.createZoneAnimation(mapboxMap, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                zoneAnimation = null
            }

            override fun onAnimationCancel(animation: Animator) {
                zoneAnimation = null
            }
        }).also {
            it.start()
            zoneAnimation = it
        }
    }

    /**
     * Starts the section fade and keeps a reference that showMarkers uses to cancel it. Its end
     * and cancel listeners clear that reference.
     */
    private fun animateSectionLayersVisible(mapboxMap: MapboxMap) {
        HybridSectionRowMapUtil.createSectionAnimation(mapboxMap, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                sectionAnimation = null
            }

            override fun onAnimationCancel(animation: Animator) {
                sectionAnimation = null
            }
        }).also {
            it.start()
            sectionAnimation = it
        }
    }

    /**
     * Draws zone highlights for the rendered map. The callback cancels a running zone fade, or
     * restarts the fade when an idle animator exists. When no zone animation is set, nothing is
     * restarted.
     */
    private fun highlightZones(
        tuple5: Tuple5<MapAndGeoJsonSource, FeatureCollection, Map<String, HybridListingBucketMeta>, Boolean, HybridSeatingChartType>
    ) {
        val mapboxMap = tuple5.a.map

        ZoneMapUtil.highlightZonesHybrid(context, tuple5) {
            val zoneAnimation = zoneAnimation
            if (zoneAnimation != null) {
                if (zoneAnimation.isRunning || zoneAnimation.isStarted) {
                    zoneAnimation.cancel()
                } else {
                    zoneAnimation.cancel()
                    animateZoneLayersVisible(mapboxMap)
                }
            }
        }
    }

    /**
     * Stores the start target and zoom from the current camera. It computes the end camera from
     * the zone shape, with the bottom padding enlarged by the transition padding. Requires a
     * non-null shape and a geometry center.
     */
    private fun initAnimationParamsForZones(
        mapboxMap: MapboxMap,
        mapGeometry: MapGeometryResponse,
        shape: Feature?,
        bottomPaddingForTransition: Int
    ) {
        val currentCameraPosition = mapboxMap.cameraPosition

        // determine the animation parameters and save it as transient state
        val endCameraPosition =
            getEndCameraPositionForZone(
                mapboxMap,
                shape!!,
                mapPadding.left,
                mapPadding.top,
                mapPadding.right,
                mapPadding.bottom + bottomPaddingForTransition
            )

        // save animation params
        checkoutAnimationStartCameraPosition = currentCameraPosition.target
        // if endCameraPosition is null then stay on the screen
        checkoutAnimationEndCameraPosition = endCameraPosition?.target ?: checkoutAnimationStartCameraPosition

        // The tilt is derived from the distance between the end target and the venue center, so
        // zones farther from the center tilt differently. The bearing stays at its default.
        val center = mapGeometry.center!!
        Location
            .distanceBetween(
                checkoutAnimationEndCameraPosition!!.latitude,
                checkoutAnimationEndCameraPosition!!.longitude,
                center.latitude,
                center.longitude,
                checkoutAnimationResults
            )

        val distance = checkoutAnimationResults[0].toDouble()
        checkoutAnimationEndTilt = calculateTilt(distance)
        checkoutAnimationEndBearing = DEFAULT_BEARING
        checkoutAnimationStartZoom = currentCameraPosition.zoom
        // Only the target and zoom of the computed end camera are used. Tilt and bearing come from
        // the fields set just above.
        checkoutAnimationEndZoom = endCameraPosition!!.zoom
    }

    /**
     * Unpacks the shared input and renders one transition frame with the transition paddings.
     */
    private fun runAnimationFrame(sectionRowData: SectionRowData) {
        runAnimationFrame(
            sectionRowData.animatedFraction,
            sectionRowData.topPaddingForTransition,
            sectionRowData.bottomPaddingForTransition,
            sectionRowData.markerOptionsTriple.mapAndGeoJson.map
        )
    }

    /**
     * Section/row variant. The tilt comes from the distance between the marker and the venue
     * center. The bearing comes from the initial bearing of that path, normalized against the
     * default. The end camera fits a box covering the venue center and the listing shape's outer
     * ring. Without a polygon shape, it logs, keeps the start target, and derives the zoom with
     * calculateZoomForSectionRow.
     */
    private fun initAnimationParamsForSectionRow(
        mapboxMap: MapboxMap,
        mapGeometry: MapGeometryResponse,
        markerOptions: MarkerOptions,
        listingShape: Feature?,
        bottomPaddingForTransition: Int
    ) {
        val currentCameraPosition = mapboxMap.cameraPosition

        // save animation params
        checkoutAnimationStartCameraPosition = currentCameraPosition.target
        checkoutAnimationStartZoom = currentCameraPosition.zoom
        val markerPosition = markerOptions.position
        val center = mapGeometry.center!!

        Location.distanceBetween(
            markerPosition.latitude,
            markerPosition.longitude,
            center.latitude,
            center.longitude,
            checkoutAnimationResults
        )

        val distance = checkoutAnimationResults[0].toDouble()

        checkoutAnimationEndTilt = calculateTilt(distance)
        // Uses index 1 of the distanceBetween output, the initial bearing from the marker toward
        // the venue center.
        checkoutAnimationEndBearing = normalizeBearing(checkoutAnimationResults[1].toDouble(), DEFAULT_BEARING)

        val polygon = listingShape?.geometry() as? Polygon
        // Only the outer ring is used. Folding grows a zero-size box at the center to include each
        // ring point. A center at (0, 0) with ring points (1, 2) and (-1, 3) yields latitudes -1
        // to 1 and longitudes 0 to 3.
        val mainRing = polygon?.coordinates()?.first()

        // bounds of the venue center and the listing shape's outer ring
        val latLngBounds = mainRing?.foldRight(
            LatLngBounds.from(center.latitude, center.longitude, center.latitude, center.longitude)
        ) { point, acc ->
            acc.include(LatLng(point.latitude(), point.longitude()))
        }

        if (latLngBounds != null) {
            val endCameraPosition = getEndCameraPositionForBounds(
                mapboxMap,
                latLngBounds,
                checkoutAnimationEndBearing,
                mapPadding.left,
                mapPadding.top,
                mapPadding.right,
                bottomPaddingForTransition,
                checkoutAnimationEndTilt
            )

            // Here the bottom padding is the transition padding alone, not added to
            // mapPadding.bottom as in the zone variant.
            checkoutAnimationEndCameraPosition = endCameraPosition.target!!
            checkoutAnimationEndZoom = endCameraPosition.zoom
        } else {
            logError(
                "Warning! trying to animate listing with marker options { $markerOptions } but null section/row geometry! Event id: ${mapDataController.eventIdIfAvailable()}",
                RuntimeException()
            )

            // Without geometry, the camera stays on the current target and only the zoom changes
            // during the transition.
            checkoutAnimationEndCameraPosition = checkoutAnimationStartCameraPosition
            val zoom = calculateZoomForSectionRow(
                checkoutAnimationStartCameraPosition!!,
                checkoutAnimationEndCameraPosition!!,
                checkoutAnimationStartZoom
            )

            checkoutAnimationEndZoom = zoom
        }
    }

    /**
     * Draws the listing shape through MapViewUtils. In the first callback, autofocus empties the
     * selected-marker source, and otherwise the tooltip and selected point are shown. The second
     * callback shows them only without autofocus.
     */
    private fun highlightSectionRow(
        map: MapboxMap,
        pointFeature: Feature,
        listingShape: Feature?,
        markerOptions: MarkerOptions,
        selectedMarkerSource: GeoJsonSource
    ) {
        logDebug("Selecting marker with map key: ${markerOptions.title}")

        MapViewUtils.highlightSectionRowFeature(
            context,
            map,
            listingShape,
            {
                if (autofocusListing) {
                    selectedMarkerSource.setGeoJson(FeatureCollection.fromFeatures(ArrayList<Feature>()))
                } else {
                    clearThenSelectNewSectionRowMarker(map, pointFeature, markerOptions, selectedMarkerSource)
                }
            },
            {
                if (!autofocusListing) {
                    clearThenSelectNewSectionRowMarker(map, pointFeature, markerOptions, selectedMarkerSource)
                }
            }
        )
    }

    /**
     * Removes any previous tooltip before adding and selecting the new one, so at most one
     * pointMarker exists. The selected-marker source then holds only the given point feature.
     */
    private fun clearThenSelectNewSectionRowMarker(
        map: MapboxMap,
        pointFeature: Feature,
        markerOptions: MarkerOptions,
        selectedMarkerSource: GeoJsonSource
    ) {
        clearTooltip(map)

        // Selecting the marker opens its info window. onCreate disallowed concurrent info windows,
        // so only this one stays open.
        pointMarker = map.addMarker(markerOptions).also {
            map.selectMarker(it)
        }
        selectedMarkerSource.setGeoJson(FeatureCollection.fromFeatures(listOf(pointFeature)))
    }

    /**
     * Clears earlier update listeners so only this map is driven. Each tick passes the current
     * padding as both the start and the target. The blended padding therefore stays fixed while
     * the target, zoom, tilt and bearing move.
     */
    private fun startAutoFocus(map: MapboxMap) {
        autofocusAnimator.removeAllUpdateListeners()
        autofocusAnimator.addUpdateListener {
            runAnimationFrame(it.animatedFraction, mapPadding.top, mapPadding.bottom, map)
        }
        autofocusAnimator.start()
    }

    /**
     * Skips frames while idle or before the parameters exist. Otherwise it interpolates the
     * target, bearing, tilt and zoom between the stored values and blends the top and bottom
     * padding from mapPadding toward the given transition padding. At fraction 0.5, with
     * mapPadding.bottom 100 and a transition bottom of 300, the bottom padding is 200.
     */
    private fun runAnimationFrame(animatedFraction: Float, topPaddingForTransition: Int, bottomPaddingForTransition: Int, map: MapboxMap) {
        // no transition in progress or animation params not set yet
        if (animatedFraction == -1f || checkoutAnimationStartCameraPosition == null || checkoutAnimationEndCameraPosition == null) return

        // Writes into the reused checkoutAnimationInterpolatedPosition instead of returning a new
        // LatLng.
        getInterpolatedCameraPosition(
            checkoutAnimationStartCameraPosition!!,
            checkoutAnimationEndCameraPosition!!,
            animatedFraction,
            checkoutAnimationInterpolatedPosition
        )

        val fraction = animatedFraction.toDouble()

        val position = CameraPosition.Builder()
            .target(checkoutAnimationInterpolatedPosition)
            .bearing(AnimationUtils.lerp(DEFAULT_BEARING, checkoutAnimationEndBearing, animatedFraction))
            .tilt(AnimationUtils.lerp(DEFAULT_TILT, checkoutAnimationEndTilt, animatedFraction))
            .zoom(AnimationUtils.lerp(checkoutAnimationStartZoom, checkoutAnimationEndZoom, animatedFraction))
            .padding(
                mapPadding.left.toDouble(),
                (topPaddingForTransition * fraction) + (mapPadding.top * (1.0 - fraction)),
                mapPadding.right.toDouble(),
                (mapPadding.bottom * (1.0 - fraction)) + (bottomPaddingForTransition * fraction)
            )
            .build()

        // moveCamera, not easeCamera, because each frame's fraction already defines the position
        // and an ease would lag behind it.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))

        // Above 0.4, the markers are hidden and the tooltip is removed once. At 0.4 or below, the
        // markers are shown again, or kept hidden under autofocus, and the tooltip is reselected
        // unless autofocus is on.
        if (fraction > ANIMATED_FRACTION_HIDE_MARKER_THRESHOLD) {
            if (!checkoutAnimationMarkersHiddenFromTransition) {
                checkoutAnimationMarkersHiddenFromTransition = true
                HybridMapViewUtils.hideOrShowMarkers(true, map)

                pointMarker?.let { map.removeAnnotation(it) }
            }
        } else {
            // Reset so that crossing above 0.4 again, for example when reversing, hides the
            // markers once more.
            checkoutAnimationMarkersHiddenFromTransition = false
            HybridMapViewUtils.hideOrShowMarkers(autofocusListing, map)
            pointMarker?.let { if (!autofocusListing) map.selectMarker(it) }
        }
    }

    /**
     * Does nothing when there is no tooltip. Otherwise it removes the annotation and forgets the
     * reference, so later clears do nothing.
     */
    private fun clearTooltip(map: MapboxMap) {
        pointMarker?.let {
            logDebug("Clearing marker with map key: ${it.title}")
            map.removeAnnotation(it)
            pointMarker = null
        }
    }

    /**
     * Adds a solid background beneath all layers only when the style has an outline-shadow layer
     * and no background-fill yet. Repeated map emissions therefore do not add a second one.
     */
    private fun addBackgroundLayer(map: MapboxMap) {
        if (map.style!!.getLayer("outline-shadow") != null && map.style!!.getLayer("background-fill") == null) {
            val backgroundLayer = BackgroundLayer("background-fill")
            backgroundLayer.setProperties(backgroundColor(mapBackgroundColor))
            map.style!!.addLayerAt(backgroundLayer, 0)
        }
    }

    /**
     * Adds the bundle and prime marker layers above the base section, row and selected marker layers.
     */
    private fun addBundlesMarkerLayers(map: MapboxMap) {
        // Anchors are the last base section layer, the last base row layer, and the
        // selected-marker layer. The new layers are stacked directly above them.
        val layers = map.style!!.layers
        val sectionMarkerLayer = layers.firstOrNull { it.id == HybridSectionRowMapUtil.BASE_SECTION_MARKER_LAYERS.lastOrNull() }
        val rowMarkerLayer = layers.firstOrNull { it.id == HybridSectionRowMapUtil.BASE_ROW_MARKER_LAYERS.lastOrNull() }
        val sectionRowMarkerLayersTop = layers.firstOrNull { it.id == "selected-marker" }

        // Styles missing any anchor get no bundle or prime layers at all.
        if (sectionMarkerLayer != null && rowMarkerLayer != null && sectionRowMarkerLayersTop != null) {
            // Section bundle and prime layers use 5 as max zoom and row layers use it as min zoom.
            // Since max zoom is exclusive, zoom 4.9 shows section icons and zoom 5 shows row
            // icons, never both.
            val bundleSectionLayerMaxZoom = 5F
            // Reads the listings source and matches section features whose bucket equals the
            // PACKAGE ordinal. The prime layer is stacked above it.
            val sectionBundleLayer = SymbolLayer("section-markers-bundles", "listings")
                .withProperties(
                    iconImage("package-normal"),
                    iconAllowOverlap(true)
                )
                .withFilter(
                    Expression.all(
                        Expression.eq(Expression.literal("detail"), "section"),
                        Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PACKAGE.ordinal)
                    )
                )
                .apply {
                    maxZoom = bundleSectionLayerMaxZoom
                    map.style!!.addLayerAbove(this, sectionMarkerLayer.id)
                }

            SymbolLayer("section-markers-prime", "listings")
                .withProperties(
                    iconImage("prime-normal"),
                    iconAllowOverlap(true)
                )
                .withFilter(
                    Expression.all(
                        Expression.eq(Expression.literal("detail"), "section"),
                        Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PRIME.ordinal)
                    )
                )
                .apply {
                    maxZoom = bundleSectionLayerMaxZoom
                    map.style!!.addLayerAbove(this, sectionBundleLayer.id)
                }

            // The row counterpart of the section layers, shown from zoom 5 upward.
            val rowBundleLayer = SymbolLayer("row-markers-bundles", "listings")
                .withProperties(
                    iconImage("package-normal"),
                    iconAllowOverlap(true)
                )
                .withFilter(
                    Expression.all(
                        Expression.eq(Expression.literal("detail"), "row"),
                        Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PACKAGE.ordinal)
                    )
                )
                .apply {
                    minZoom = bundleSectionLayerMaxZoom
                    map.style!!.addLayerAbove(this, rowMarkerLayer.id)
                }

            SymbolLayer("row-markers-prime", "listings")
                .withProperties(
                    iconImage("prime-normal"),
                    iconAllowOverlap(true)
                )
                .withFilter(
                    Expression.all(
                        Expression.eq(Expression.literal("detail"), "row"),
                        Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PRIME.ordinal)
                    )
                )
                .apply {
                    minZoom = bundleSectionLayerMaxZoom
                    map.style!!.addLayerAbove(this, rowBundleLayer.id)
                }

            // we need to add the selected/tooltip marker bundles top layers here as well
            val selectedPrimeLayer = SymbolLayer("selected-marker-prime", "selected-marker")
                .withProperties(
                    iconImage("prime-selected"),
                    iconAllowOverlap(true)
                )
                .withFilter(
                    Expression.all(
                        Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PRIME.ordinal)
                    )
                )
                .apply {
                    // The selected prime and bundle icons read the selected-marker source and are
                    // stacked above the plain selected marker, so they draw over it.
                    map.style!!.addLayerAbove(this, sectionRowMarkerLayersTop.id)
                }

            SymbolLayer("selected-marker-bundle", "selected-marker")
                .withProperties(
                    iconImage("package-selected"),
                    iconAllowOverlap(true)
                )
                .withFilter(
                    Expression.all(
                        Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PACKAGE.ordinal)
                    )
                )
                .apply {
                    map.style!!.addLayerAbove(this, selectedPrimeLayer.id)
                }
        }
    }

    /**
     * Publishes the initial zoom and animates the camera to the map bounds.
     */
    internal fun setInitialZoom(map: MapboxMap) {
        // Builds the bounds update once, uses it to compute the fitted position without moving,
        // publishes that zoom, then animates the camera there.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
            MapConstants.MAP_BOUNDS,
            mapPadding.left,
            mapPadding.top,
            mapPadding.right,
            mapPadding.bottom
        )
        // Throws if the fitted position cannot be computed for this map.
        val initialCameraPosition = cameraUpdate.getCameraPosition(map)!!

        initialZoom.accept(initialCameraPosition.zoom)
        map.animateCamera(cameraUpdate)
    }

    /**
     * Clears the selected features only when some exist, avoiding a redundant emission. Then it
     * clears the selected source and tooltip on the current map and publishes an empty selection
     * with ZoomMode.NONE.
     */
    fun clearSelectedMarkerListings() {
        if (selectedFeatures.value.isNotNullOrEmpty()) {
            selectedFeatures.accept(emptyList())
        }
        mapboxMap.take(1).subscribe {
            clearSelectedSourceAndTooltip(it.map)
            selectedMarkerListings.accept(HybridSelectedMarkerListings(null, ZoomMode.NONE))
        }
    }

    /**
     * Uses the first feature that has an mk property and looks it up in the latest bucket lookup.
     * It publishes that bucket's listings with a zoom mode chosen by chart type. A key missing
     * from the lookup gives an empty list. For zones with listings, the first listing is also
     * highlighted.
     */
    private fun onFeatureSelected(features: List<Feature>) {
        Observable
            .fromIterable(features)
            .mapNotNull { it.getStringProperty("mk") }
            .let { mapKeys ->
                Observable.combineLatest(
                    listOf(
                        mapKeys,
                        bucketLookup
                    )
                ) { array ->
                    @Suppress("UNCHECKED_CAST")
                    (array[0] as String) to (array[1] as Map<String, HybridListingBucketMeta>)
                }
            }
            .map { (mapKey, lookup) -> lookup[mapKey].toOption() }
            .firstOrError()
            .toFlowable()
            .withLatestFrom(seatingChartType.toFlowable(BackpressureStrategy.LATEST)) { bucketMeta, seatingChartType -> bucketMeta to seatingChartType }
            .map { (bucketMeta, seatingChartType) ->
                val zoom = if (seatingChartType == HybridSeatingChartType.SECTION_ROW) {
                    // Section/row charts report ROW for a row bucket and SECTION otherwise. Every
                    // other chart type reports ZONE.
                    if (bucketMeta.orNull() is HybridListingBucketMeta.Row) ZoomMode.ROW else ZoomMode.SECTION
                } else {
                    ZoomMode.ZONE
                }

                HybridSelectedMarkerListings(
                    bucketMeta.orNull()?.listings ?: emptyList(),
                    zoom
                )
            }
            .doOnNext {
                // Published before the zone highlight, so observers see the selection before the
                // highlight relay changes.
                publishSelectedMarkerListings(it)
            }
            .doOnNext {
                highlightZoneListings(it)
            }
            .toObservable()
            .subscribe()
    }

    private fun publishSelectedMarkerListings(selectedMarkerListings: HybridSelectedMarkerListings) {
        this.selectedMarkerListings.accept(selectedMarkerListings)
    }

    /**
     * Highlights the first listing of a selected zone. Sections and rows are not highlighted here.
     */
    private fun highlightZoneListings(selectedMarkerListings: HybridSelectedMarkerListings) {
        if (selectedMarkerListings.zoom == ZoomMode.ZONE && selectedMarkerListings.listings.isNotNullOrEmpty()) {
            highlightListing(selectedMarkerListings.listings!![0].toOption())
        }
    }

    /**
     * Buffers FPS samples in 500 ms windows and folds each window into min, max and a running mean
     * via MapsMathUtil.avg. It clamps the results and emits only changed stats, on the main
     * thread.
     */
    private fun normalizedFps(): Flowable<MapStats> {
        return fps.buffer(500, TimeUnit.MILLISECONDS)
            .flatMapSingle { values ->
                Observable
                    .fromIterable(values)
                    .collect(
                        { MapStats() },
                        { acc, value ->
                            acc.maxFps = acc.maxFps.coerceAtLeast(value)
                            acc.minFps = acc.minFps.coerceAtMost(value)
                            acc.meanFps = MapsMathUtil.avg(acc.meanFps, value)
                        }
                    )
            }
            .map { stats ->
                stats.minFps = normalizedFpsClamp(stats.minFps)
                stats.maxFps = normalizedFpsClamp(stats.maxFps)
                stats.meanFps = normalizedFpsClamp(stats.meanFps)
                stats
            }
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(MAP_PUBLISH_SCHEDULER)
    }

    /**
     * Bounds an FPS value between 0 and 300, so a 350 reading is shown as 300.
     */
    private fun normalizedFpsClamp(value: Double) = MapsMathUtil.clamp(0.0, value, 300.0)

    /**
     * Sets map debug drawing and removes all annotations. When debug is on, it shows the overlay
     * with the padding and query region and starts forwarding FPS values. When off, it hides the
     * overlay and detaches the FPS listener.
     */
    private fun updateMapDebugState(mapboxMap: MapboxMap) {
        mapboxMap.isDebugActive = debugEnabled
        // The tooltip marker is an annotation too, so it disappears here while pointMarker still
        // refers to it.
        mapboxMap.removeAnnotations()

        if (debugEnabled) {
            binding.debugOverlay.visibility = View.VISIBLE
            binding.debugOverlay.setMapPadding(RectF(mapPadding))
            binding.debugOverlay.setRegion(regionRect())

            mapboxMap.setOnFpsChangedListener {
                fps.accept(it)
            }
        } else {
            binding.debugOverlay.visibility = View.GONE

            mapboxMap.setOnFpsChangedListener(null)
        }
    }

    private fun setFps(fps: MapStats) {
        // %n inserts the platform line separator, giving one line per statistic.
        binding.fpsView.text = String.format(
            Locale.US,
            "FPS Stats:%nmin: %s%nmax: %s%navg: %s",
            FPS_FORMAT.format(fps.minFps),
            FPS_FORMAT.format(fps.maxFps),
            FPS_FORMAT.format(fps.meanFps)
        )
    }

    /**
     * Toggles both the map's scroll gestures and the custom gesture handler, so turning touch off
     * stops panning and handled gestures together.
     */
    private fun setAllowTouch(allowTouchMapTuple: Pair<Boolean, MapboxMap>) {
        val allowTouch = allowTouchMapTuple.first
        val mapboxMap = allowTouchMapTuple.second

        mapboxMap.uiSettings.isScrollGesturesEnabled = allowTouch
        gestureHandler?.enabled = allowTouch
    }

    /**
     * New bounds change the query region, so the cached rectangle is dropped and rebuilt on next
     * use.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        cachedRegionRect = null
    }

    private fun logDebug(message: String) {
        logger?.d(TAG, message)
    }

    private fun logError(message: String, error: Throwable) {
        logger?.e(TAG, message, error)
    }

    /**
     * Single-method interface, so the style choice can be given as a lambda. It may throw
     * IllegalArgumentException, which setMapConfig turns into a style load failure.
     */
    fun interface MapStyleSelectorDelegate {
        @Throws(IllegalArgumentException::class)
        fun mapStyleFrom(config: MapConfig): String
    }

    /**
     * Reports CLICK on each map click and MOVE when a move begins. The other move and scale
     * callbacks are empty.
     */
    private class OnMapInteractionListener(
        private val callback: (InteractionType) -> Unit
    ) : MapboxMap.OnMapClickListener,
        MapboxMap.OnMoveListener,
        MapboxMap.OnScaleListener {
        /**
         * Returning false keeps the click unconsumed, so onMapClick in this view still runs.
         */
        override fun onMapClick(point: LatLng): Boolean {
            callback(InteractionType.CLICK)
            return false
        }

        override fun onMoveBegin(detector: MoveGestureDetector) {
            callback(InteractionType.MOVE)
        }

        override fun onMove(detector: MoveGestureDetector) {
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
        }

        override fun onScaleBegin(detector: StandardScaleGestureDetector) {
        }

        override fun onScale(detector: StandardScaleGestureDetector) {
        }

        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
        }
    }
}
