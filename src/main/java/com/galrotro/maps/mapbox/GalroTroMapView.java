/*
 * Shows a venue map of listing markers and moves the camera toward a highlighted listing, keeping
 * its state in Rx relays that later stages subscribe to. onCreate waits for the Mapbox map and its
 * default style, then publishes the map to mapboxMapPrivate. subscribeToMapData combines that map
 * with the controller's map config to load the venue style, then publishes the map and its
 * "listings" source as mapboxMap; renderedMap follows once a fully rendered frame has arrived.
 * Bucket lists from the mapper are turned into GeoJSON markers on one background thread and set on
 * the main thread. Querying the visible markers yields viewportBuckets and then viewportListings,
 * and clicks and highlights share the same relays. An animatedFraction of -1 means the view is
 * settled, and any other value is one frame of a camera transition.
 */
package com.galrotro.maps.mapbox;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import arrow.core.Option;
import arrow.core.OptionKt;
import arrow.core.Tuple4;
import arrow.core.Tuple5;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.galrotro.android.common.AndroidLogger;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.mapbox.MapboxInitializer;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.domain.common.model.venue.config.MapConfig;
import com.galrotro.domain.common.model.venue.config.VenueConfig;
import com.galrotro.maps.LegacyListingToBucketMapper;
import com.galrotro.maps.LegacyMapDataController;
import com.galrotro.maps.R;
import com.galrotro.maps.helper.PricingHelper;
import com.galrotro.maps.model.listing.MapDealQualityBucket;
import com.galrotro.maps.model.listing.LegacyListing;
import com.galrotro.maps.model.map.LegacyListingBucketMeta;
import com.galrotro.maps.model.response.MapGeometryResponse;
import com.galrotro.maps.model.util.LegacySeatingChartType;
import com.galrotro.maps.util.LegacyMapViewUtils;
import com.galrotro.maps.util.LegacyMappedListings;
import com.galrotro.maps.util.LegacySelectedMarkerListings;
import com.galrotro.maps.util.MapStats;
import com.galrotro.maps.util.MapTransitionUtil;
import com.galrotro.maps.util.MapViewUtils;
import com.galrotro.maps.util.MapsMathUtil;
import com.galrotro.maps.util.NoCopyArrayList;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The host must forward onCreate, onStart, onResume, onPause, onStop, onSaveInstanceState,
 * onLowMemory and onDestroy, which pass through to the inner MapView. onCreate must come first,
 * because every map-dependent stream waits on the map that it publishes.
 */
public class GalroTroMapView extends FrameLayout {
    /**
     * Once a transition fraction passes this value, runAnimationFrame hides all markers and
     * removes the tooltip marker. For example, a frame at 0.5 hides them and a frame at 0.3 shows
     * them again.
     */
    public static final double ANIMATED_FRACTION_HIDE_MARKER_THRESHOLD = 0.4;
    /**
     * Duration of autofocusAnimator, which drives a full 0 to 1 transition.
     */
    public static final long ENTER_EXIT_TRANSITION_DURATION_MS = 400;
    /**
     * One named thread, so marker building and viewport bucket filtering run one at a time, in
     * order, off the main thread.
     */
    private static final Scheduler MAP_WORK_SCHEDULER = singleThreadedScheduler("MapWorkScheduler");
    /**
     * Results hop back to the main thread before they touch the map, its sources or any view.
     */
    private static final Scheduler MAP_PUBLISH_SCHEDULER = AndroidSchedulers.mainThread();
    private static final String TAG = "GalroTroMapView";
    private static final Logger DEFAULT_LOGGER = new AndroidLogger();
    /**
     * Bundle key under which autofocusComplete survives recreation.
     */
    private static final String CAMERA_ANIMATED = "CAMERA_ANIMATED";
    /**
     * Half the side, in degrees of latitude and longitude, of the fallback box that
     * getNearbyFeatures queries when a tap hits no marker.
     */
    private static final double NEARBY_RADIUS = 0.5;
    private static final double DEFAULT_BEARING = 0;
    private static final double DEFAULT_TILT = 0;

    /**
     * Set to -1 in init and whenever the view is settled. whenNoAnimationInProgress drops items
     * while it holds any other value, and runAnimationFrame ignores -1.
     */
    final BehaviorRelay<Float> animatedFraction = BehaviorRelay.create();
    /**
     * Extra pixels added to the bottom map padding when the end camera position of a transition is
     * computed.
     */
    final BehaviorRelay<Integer> bottomPaddingForTransition = BehaviorRelay.create();
    /**
     * Styled map with its "listings" source. setMapConfig emits it only after the venue style has
     * loaded.
     */
    final BehaviorRelay<Pair<MapboxMap, GeoJsonSource>> mapboxMap = BehaviorRelay.create();
    /**
     * Fed from renderedMap() through whenNoAnimationInProgress, so it holds the styled map only
     * after a fully rendered frame has been seen and while no transition is running.
     */
    final BehaviorRelay<Pair<MapboxMap, GeoJsonSource>> renderedMap = BehaviorRelay.create();
    /**
     * Map published after the default style loads in onCreate. Touch settings, camera updates,
     * debug state and setMapConfig start from it.
     */
    final BehaviorRelay<MapboxMap> mapboxMapPrivate = BehaviorRelay.create();
    /**
     * Becomes true when a venue style is ready, and onDestroy resets it to false. onMapClick waits
     * for true and ends its pending stream when it turns false.
     */
    public final BehaviorRelay<Boolean> runtimeStylingAvailable = BehaviorRelay.create(false);
    /**
     * Latest camera position, pushed on every camera move. zoomMode derives the zoom mode from it.
     */
    final BehaviorRelay<CameraPosition> cameraPosition = BehaviorRelay.create();
    /**
     * Zoom that fits MAP_BOUNDS with the view padding, as published by setInitialZoom.
     */
    final BehaviorRelay<Double> initialZoom = BehaviorRelay.create();
    /**
     * Emits each time the MapView reports a fully rendered frame. Being a BehaviorRelay, it also
     * replays the last frame to late subscribers.
     */
    final BehaviorRelay<Unit> fullyRenderedFrame = BehaviorRelay.create();
    /**
     * Listing to highlight. An empty Option clears the highlight.
     */
    final BehaviorRelay<Option<LegacyListing>> highlightedListing = BehaviorRelay.create();
    /**
     * Full marker-key to bucket lookup from the last marker set, published at the end of
     * showMarkers.
     */
    final BehaviorRelay<Map<String, LegacyListingBucketMeta>> bucketLookup = BehaviorRelay.create();

    LegacyListingToBucketMapper bucketMapper;

    /**
     * Receives true after the first non-empty viewport bucket map. Until then, viewportBuckets
     * also reacts to raw, undebounced frames.
     */
    private BehaviorRelay<Boolean> bucketEmitted = BehaviorRelay.create();
    /**
     * Pulses Unit each time the MapView fails to load the map.
     */
    private BehaviorRelay<Unit> styleLoadFailed = BehaviorRelay.create();
    /**
     * While true, the three getters return null, touches are swallowed and layers are hidden
     * through MapViewUtils.
     */
    private boolean simulateMapLoadFailure = false;

    /**
     * Buckets of markers inside the visible region, keyed by section, zone or map key as built in
     * viewportBuckets. They are only updated while no transition runs.
     */
    final BehaviorRelay<Map<String, LegacyListingBucketMeta>> viewportBuckets = BehaviorRelay.create();
    /**
     * Listings of the visible buckets, or all source listings when every bucket for the current
     * zoom mode is visible.
     */
    final BehaviorRelay<LegacyMappedListings> viewportListings = BehaviorRelay.create();
    /**
     * Listings under the last tapped marker, or an empty list with ZoomMode.NONE when the tap hit
     * nothing.
     */
    final BehaviorRelay<LegacySelectedMarkerListings> selectedMarkerListings = BehaviorRelay.create();
    /**
     * Starts from the allowTouch styleable attribute, whose default is true. setAllowTouch(Pair)
     * applies it to scroll gestures and to the gesture handler.
     */
    final BehaviorRelay<Boolean> allowTouch = BehaviorRelay.create(true);
    final BehaviorRelay<VenueConfig> activeVenueConfig = BehaviorRelay.create();
    final BehaviorRelay<MapConfig> activeMapConfig = BehaviorRelay.create();
    final BehaviorRelay<MapGeometryResponse> activeMapGeometry = BehaviorRelay.create();
    /**
     * Raw frames-per-second values from the map. They are fed only while debug mode is on.
     */
    final BehaviorRelay<Double> fps = BehaviorRelay.create();
    /**
     * Chart type of the last built marker set. Click queries, zoom mode and the highlight
     * pipelines branch on it.
     */
    final BehaviorRelay<LegacySeatingChartType> seatingChartType = BehaviorRelay.create();
    /**
     * Latest zone marker features and their lookup. markers() writes it only for ZONE charts.
     */
    final BehaviorRelay<Pair<FeatureCollection, Map<String, LegacyListingBucketMeta>>> zoneFeatures = BehaviorRelay.create();
    /**
     * Latest section and row marker features and their lookup. markers() writes it only for
     * SECTION_ROW charts.
     */
    final BehaviorRelay<Pair<FeatureCollection, Map<String, LegacyListingBucketMeta>>> sectionFeatures = BehaviorRelay.create();

    /**
     * Holds the RxJava 1 subscriptions. It is cleared on detach, on destroy and before each new
     * subscribeToMapData.
     */
    final CompositeSubscription mapDataSub = new CompositeSubscription();
    /**
     * Holds the RxJava 2 disposables from the controller's venue config and geometry streams. It
     * is cleared with mapDataSub in subscribeToMapData and onDestroy.
     */
    final CompositeDisposable mapDataDisposable = new CompositeDisposable();

    /**
     * Process-wide handler that was in place before init wrapped it. It is restored in onDestroy.
     */
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    /**
     * True once the autofocus animator has ended, and restored from the saved state. When true,
     * setInitialZoom is skipped and the camera is reset to the map bounds instead.
     */
    private boolean autofocusComplete;
    /**
     * Padding in pixels from the styleable attributes. It is used for camera fits, transitions and
     * the gesture handler.
     */
    private int mapPaddingLeft;
    private int mapPaddingTop;
    private int mapPaddingRight;
    private int mapPaddingBottom;

    /**
     * Optional injected logger. logger() falls back to DEFAULT_LOGGER while this is null.
     */
    Logger logger;
    @Nullable private MapboxMap.OnMapClickListener mapClickListener;
    @Nullable private MapboxMap.OnCameraMoveListener cameraMoveListener;
    @Nullable private MapboxMap.OnInfoWindowClickListener infoWindowClickListener;

    public MapView mapView;
    /**
     * Default style choice: the vector style URL when it is non-empty, otherwise the raster one.
     */
    MapStyleSelectorDelegate styleSelectorDelegate = config -> {
        if (!TextUtils.isEmpty(config.sources.mapboxgl.styleUrls.vector)) {
            return config.sources.mapboxgl.styleUrls.vector;
        } else {
            return config.sources.mapboxgl.styleUrls.raster;
        }
    };

    /**
     * Kept in fields so that onDestroy can unregister the same listener instances.
     */
    private MapView.OnDidFailLoadingMapListener onDidFailLoadingMapListener;
    private MapView.OnDidFinishRenderingFrameListener onDidFinishRenderingFrameListener;

    /**
     * Created in onMapReady. Until then, dispatchTouchEvent and setAllowTouch skip it.
     */
    private GalroTroMapViewGestureHandler gestureHandler;

    LegacyMapDataController mapDataController;
    LegacyMapModelConverter mapModelConverter;

    /**
     * Set by showFps and hideFps. updateMapDebugState reads it to enable debug drawing and the fps
     * feed.
     */
    private boolean debugEnabled;
    TextView fpsView;
    /**
     * Formats fps values with a dot decimal separator, and each constructor limits them to two
     * fraction digits.
     */
    NumberFormat fpsFormat = NumberFormat.getInstance(Locale.US);

    PricingHelper pricingHelper;

    /**
     * Applied to the map in onMapReady. A replacement set afterwards is only used if it is set
     * before the map is ready.
     */
    private MapboxMap.InfoWindowAdapter infoWindowAdapter = new GalroTroInfoWindowAdapter(this);
    /**
     * Pending or running fade-in animations. Their listeners reset these fields to null on end or
     * cancel.
     */
    @Nullable private ValueAnimator sectionAnimation;
    @Nullable private ValueAnimator zoneAnimation;
    /**
     * Only the first showMarkers call starts the section fade-in. Later calls cancel or skip it.
     */
    private boolean isFirstMarkerSet = true;
    /**
     * Transition endpoints written by initAnimationParamsForZones or
     * initAnimationParamsForSectionRow and read by runAnimationFrame on every frame.
     */
    @Nullable private LatLng startCameraPosition;
    @Nullable private LatLng endCameraPosition;
    private double startZoom;
    private double endZoom;
    private double endBearing;
    private double endTilt;
    /**
     * Cached screen rectangle of the visible region. onMeasure invalidates it so that a size
     * change recomputes it.
     */
    private final RectF lastRect = new RectF();
    private boolean validLastRect;
    /**
     * Set in onDestroy so that an onMapReady callback arriving later does nothing.
     */
    private boolean destroyed;
    /**
     * Reused output of the interpolation, so no LatLng is allocated per frame.
     */
    private final LatLng interpolatedPosition = new LatLng();
    /**
     * Runs 0 to 1 over ENTER_EXIT_TRANSITION_DURATION_MS. startAutoFocus feeds each fraction to
     * runAnimationFrame.
     */
    private final ValueAnimator autofocusAnimator = ObjectAnimator.ofFloat(0f, 1f);
    /**
     * Latch, so markers are hidden only once each time the fraction rises past the threshold.
     */
    private boolean markersHiddenFromTransition;
    /**
     * Marker annotation used as the tooltip for the selected section or row. clearTooltip removes
     * it and sets it to null.
     */
    Marker pointMarker;
    /**
     * From the autofocusListing styleable attribute. It chooses the full bucket lookup for
     * highlights, keeps markers hidden and starts the autofocus animation after a highlight.
     */
    private boolean autofocusListing;
    /**
     * Output of Location.distanceBetween: index 0 receives the distance in metres and index 1 the
     * initial bearing in degrees.
     */
    private float[] results = { 0f, 0f };

    /**
     * Each constructor mirrors a View constructor, limits fpsFormat to two fraction digits, then
     * runs init.
     */
    public GalroTroMapView(Context context) {
        super(context);
        fpsFormat.setMaximumFractionDigits(2);
        init(context, null);
    }

    public GalroTroMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fpsFormat.setMaximumFractionDigits(2);
        init(context, attrs);
    }

    public GalroTroMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fpsFormat.setMaximumFractionDigits(2);
        init(context, attrs);
    }

    /**
     * Wraps the exception handler, initialises Mapbox, inflates the layout, reads styleable
     * attributes and seeds the relays every stream depends on.
     */
    private void init(Context context, AttributeSet attrs) {
        logger().d(TAG, "init()");

        uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Logs any uncaught exception through the map logger, then hands it to the previous
        // handler, so crashes still reach it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            logger().e(TAG, "Map Exception: ", e);
            uncaughtExceptionHandler.uncaughtException(t, e);
        });

        // Any RuntimeException from the Mapbox initialisation is dropped here.
        try {
            MapboxInitializer.init(context);
        } catch (RuntimeException ignored) {
            // do nothing
        }

        inflate(context, R.layout.view_galrotro_map, this);

        mapView = (MapView) findViewById(R.id.map_view);
        fpsView = (TextView) findViewById(R.id.fps_view);

        // The padding dimensions are cast to int, so fractional pixels are truncated. Each
        // attribute defaults to 0, and touch defaults to allowed.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GalroTroMapView, 0, 0);
        boolean allowsTouch = a.getBoolean(R.styleable.GalroTroMapView_sgmv_allowTouch, true);
        mapPaddingLeft = (int) a.getDimension(R.styleable.GalroTroMapView_sgmv_mapPaddingLeft, 0);
        mapPaddingTop = (int) a.getDimension(R.styleable.GalroTroMapView_sgmv_mapPaddingTop, 0);
        mapPaddingRight = (int) a.getDimension(R.styleable.GalroTroMapView_sgmv_mapPaddingRight, 0);
        mapPaddingBottom = (int) a.getDimension(R.styleable.GalroTroMapView_sgmv_mapPaddingBottom, 0);
        autofocusListing = a.getBoolean(R.styleable.GalroTroMapView_sgmv_autofocusListing, false);
        // The TypedArray must be recycled once the values are read.
        a.recycle();

        setupAutoFocusAnimator();

        setAllowTouch(allowsTouch);
        // Seeds the relays: bottom padding 0 and fraction -1. Without the -1,
        // whenNoAnimationInProgress would hold back every stream until a fraction arrived.
        setBottomPaddingForTransition(0);
        setAnimatedFraction(-1f);
    }

    private void setupAutoFocusAnimator() {
        autofocusAnimator.setDuration(ENTER_EXIT_TRANSITION_DURATION_MS);
        // Android also calls onAnimationEnd after a cancel, so a cancelled autofocus still marks
        // the camera as focused.
        autofocusAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                autofocusComplete = true;
            }
        });
    }

    /**
     * Stores the collaborators that every data stream needs. If the view is already attached it
     * subscribes now; otherwise onAttachedToWindow does. Calling it again replaces every
     * subscription, because subscribeToMapData clears both containers first.
     */
    public void setMapDataController(
            @NonNull LegacyMapDataController mapDataController,
            @NonNull LegacyListingToBucketMapper bucketMapper,
            @NonNull PricingHelper pricingHelper,
            @NonNull LegacyMapModelConverter mapModelConverter) {
        this.mapDataController = mapDataController;
        this.bucketMapper = bucketMapper;
        this.pricingHelper = pricingHelper;
        this.mapModelConverter = mapModelConverter;

        if (ViewCompat.isAttachedToWindow(this)) {
            subscribeToMapData();
        }
    }

    public void setLogger(@NonNull Logger logger) {
        this.logger = logger;
    }

    public void setStyleSelectorDelegate(@NonNull MapStyleSelectorDelegate styleSelectorDelegate) {
        this.styleSelectorDelegate = styleSelectorDelegate;
    }

    public void setInfoWindowAdapter(@NonNull MapboxMap.InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public Observable<LegacyMappedListings> listings() {
        return viewportListings;
    }

    public Observable<LegacySelectedMarkerListings> selectedMarkerListings() {
        return selectedMarkerListings;
    }

    /**
     * Emits a single null and completes once renderedMap holds a map, that is, once the style is
     * loaded and a full frame was drawn.
     */
    public Observable<Object> firstFrameWithStyleLoaded() {
        return renderedMap.map(__ -> null).take(1);
    }

    public Observable<Double> initialZoom() {
        return initialZoom;
    }

    public Observable<CameraPosition> cameraUpdates() {
        return cameraPosition;
    }

    public Observable<Unit> styleLoadFailed() {
        return styleLoadFailed;
    }

    /**
     * Pushing a listing drives the highlight pipeline in subscribeToMapData. An empty Option
     * clears the marker and tooltip.
     */
    public void highlightListing(@NonNull Option<LegacyListing> listing) {
        highlightedListing.call(listing);
    }

    /**
     * Pass -1 when the transition ends. Values from 0 to 1 move the camera along the prepared
     * path.
     */
    public void setAnimatedFraction(float fraction) {
        animatedFraction.call(fraction);
    }

    public void setBottomPaddingForTransition(int paddingInPx) {
        bottomPaddingForTransition.call(paddingInPx);
    }

    public void setAllowTouch(boolean allowTouch) {
        this.allowTouch.call(allowTouch);
    }

    /**
     * During a simulated load failure these getters return null, as if no config were loaded.
     */
    public VenueConfig getVenueConfig() {
        if (simulateMapLoadFailure) {
            return null;
        } else {
            return activeVenueConfig.getValue();
        }
    }

    public MapConfig getMapConfig() {
        if (simulateMapLoadFailure) {
            return null;
        } else {
            return activeMapConfig.getValue();
        }
    }

    public MapGeometryResponse getMapGeometry() {
        if (simulateMapLoadFailure) {
            return null;
        } else {
            return activeMapGeometry.getValue();
        }
    }

    /**
     * Shows the overlay, turns on debug drawing on the styled map and renders the 500 ms fps
     * summaries into fpsView.
     */
    public void showFps() {
        fpsView.setVisibility(VISIBLE);
        debugEnabled = true;
        mapboxMapPrivate.take(1).subscribe(this::updateMapDebugState);
        mapDataSub.add(normalizedFps().subscribe(this::setFps));
    }

    /**
     * Hides or shows the map layers on the current styled map, and clears the tooltip when
     * enabling the failure.
     */
    public void simulateMapLoadFailure(boolean enabled) {
        simulateMapLoadFailure = enabled;
        mapboxMap.take(1).subscribe(f -> {
            MapViewUtils.hideOrShowLayers(enabled, f.getFirst());
            if (enabled) {
                clearTooltip(f.getFirst());
            }
        });
    }

    public void hideFps() {
        fpsView.setVisibility(GONE);
        debugEnabled = false;
        mapboxMapPrivate.take(1).subscribe(this::updateMapDebugState);
    }

    /**
     * Restores the autofocus flag before the map is requested, so subscribeToMapData can choose
     * between resetting the camera and running the initial zoom.
     */
    public void onCreate(Bundle savedInstanceState) {
        logger().d(TAG, "onCreate()");

        mapView.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            autofocusComplete = savedInstanceState.getBoolean(CAMERA_ANIMATED, false);
        }

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap map) {
                // onDestroy may have run before the map arrived. Configuring a destroyed map is
                // skipped.
                if (destroyed) {
                    return;
                }

                map.setDebugActive(false);
                map.setAllowConcurrentMultipleOpenInfoWindows(false);
                map.setInfoWindowAdapter(infoWindowAdapter);

                UiSettings uiSettings = map.getUiSettings();
                // Disables tap deselection, rotation, tilt, zoom and double-tap gestures and
                // velocity animations. Only panning stays under Mapbox control, switched by
                // setAllowTouch.
                uiSettings.setDeselectMarkersOnTap(false);
                uiSettings.setAttributionEnabled(false);
                uiSettings.setCompassEnabled(false);
                uiSettings.setLogoEnabled(false);
                uiSettings.setRotateGesturesEnabled(false);
                uiSettings.setTiltGesturesEnabled(false);
                uiSettings.setZoomGesturesEnabled(false);
                uiSettings.setDoubleTapGesturesEnabled(false);
                uiSettings.setAllVelocityAnimationsEnabled(false);
                // Camera zoom is limited to the range 2 to 8.
                map.setMinZoomPreference(2.0);
                map.setMaxZoomPreference(8.0);

                gestureHandler = new GalroTroMapViewGestureHandler(
                        getContext(),
                        map,
                        mapPaddingLeft,
                        mapPaddingTop,
                        mapPaddingRight,
                        mapPaddingBottom);

                map.setPrefetchesTiles(true);

                // Starts from the full map bounds, fitted inside the padding.
                resetCamera(map);

                updateMapDebugState(map);

                cameraMoveListener = () -> onCameraUpdate();
                map.addOnCameraMoveListener(cameraMoveListener);

                mapClickListener = new MapboxMap.OnMapClickListener() {
                    @Override
                    public boolean onMapClick(@NonNull LatLng point) {
                        GalroTroMapView.this.onMapClick(point);
                        // Returning false leaves the click unconsumed for other map click
                        // listeners.
                        return false;
                    }
                };
                map.addOnMapClickListener(mapClickListener);
                // Returning true consumes info window clicks.
                infoWindowClickListener = marker -> true;
                map.setOnInfoWindowClickListener(infoWindowClickListener);

                Style.Builder builder = new Style.Builder()
                        .fromUri(getContext().getString(R.string.default_map_style_url));
                // Only once the default style has loaded is the map published to mapboxMapPrivate,
                // which lets setMapConfig load the venue style.
                map.setStyle(builder, new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        mapboxMapPrivate.call(map);
                    }
                });
            }
        });

        // Any load failure is only pulsed through styleLoadFailed. Callers decide what to do with
        // it.
        onDidFailLoadingMapListener = mapUrl -> styleLoadFailed.call(Unit.INSTANCE);
        mapView.addOnDidFailLoadingMapListener(onDidFailLoadingMapListener);
        // Only fully rendered frames are forwarded. Partial frames would otherwise retrigger
        // viewport queries mid-render.
        onDidFinishRenderingFrameListener = fullyRendered -> {
            if (fullyRendered) {
                fullyRenderedFrame.call(Unit.INSTANCE);
            }
        };
        mapView.addOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener);
    }

    public void onStart() {
        logger().d(TAG, "onStart()");

        mapView.onStart();
    }

    public void onResume() {
        logger().d(TAG, "onResume()");

        mapView.onResume();
    }

    public void onPause() {
        logger().d(TAG, "onPause()");

        mapView.onPause();
    }

    public void onStop() {
        logger().d(TAG, "onStop()");

        mapView.onStop();
    }

    public void onSaveInstanceState(Bundle outState) {
        logger().d(TAG, "onSaveInstanceState()");

        mapView.onSaveInstanceState(outState);
        // Stores whether autofocus already ran, so a recreated view resets the camera instead of
        // animating again.
        outState.putBoolean(CAMERA_ANIMATED, autofocusComplete);
    }

    public void onLowMemory() {
        logger().d(TAG, "onLowMemory()");

        mapView.onLowMemory();
    }

    /**
     * Tears down in order: it stops the fade-ins, unregisters map and view listeners, and ends
     * every stream. Setting the styling flag to false also ends any click stream still waiting.
     * The flag then blocks a late onMapReady, and the previous exception handler is restored.
     */
    public void onDestroy() {
        logger().d(TAG, "onDestroy()");

        if (sectionAnimation != null) {
            sectionAnimation.cancel();
        }
        if (zoneAnimation != null) {
            zoneAnimation.cancel();
        }

        Pair<MapboxMap, GeoJsonSource> mapboxMapPair = mapboxMap.getValue();
        if (mapboxMapPair != null) {
            MapboxMap mapboxMap = mapboxMapPair.getFirst();
            if (mapboxMap != null) {
                mapboxMap.removeOnCameraMoveListener(cameraMoveListener);
                mapboxMap.removeOnMapClickListener(mapClickListener);
                mapboxMap.setOnInfoWindowClickListener(null);
            }
        }

        mapView.removeOnDidFailLoadingMapListener(onDidFailLoadingMapListener);
        mapView.removeOnDidFinishRenderingFrameListener(onDidFinishRenderingFrameListener);
        mapView.setOnTouchListener(null);

        mapDataSub.clear();
        mapDataDisposable.clear();
        runtimeStylingAvailable.call(false);
        mapView.onDestroy();
        destroyed = true;

        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    @Override
    protected void onAttachedToWindow() {
        logger().d(TAG, "onAttachedToWindow()");

        super.onAttachedToWindow();

        // Subscribes only when nothing is subscribed yet, so an attach after setMapDataController
        // does not double the streams.
        if (!mapDataSub.hasSubscriptions()) {
            subscribeToMapData();
        }
    }

    /**
     * The gesture handler sees every event before the normal dispatch, and the event counts as
     * consumed if either side consumed it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A null event is reported as not consumed.
        if (ev == null) {
            return false;
        }
        // swallow touches so the map gets no gestures while a load failure is simulated
        if (simulateMapLoadFailure) {
            return true;
        }

        boolean consumed = false;
        if (gestureHandler != null) {
            consumed = gestureHandler.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev) || consumed;
    }

    @Override
    protected void onDetachedFromWindow() {
        logger().d(TAG, "onDetachedFromWindow()");

        // Only the RxJava 1 subscriptions end here. The next attach finds none and resubscribes,
        // and that also clears the RxJava 2 disposables.
        mapDataSub.clear();

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        super.onMeasure(wSpec, hSpec);

        // A new size may change the visible region, so the cached screen rectangle is dropped.
        validLastRect = false;
    }

    private void onCameraUpdate() {
        // Reads the camera from the styled map on each move. Before the default style loads,
        // take(1) waits for it.
        mapboxMapPrivate.take(1).subscribe(map -> cameraPosition.call(map.getCameraPosition()));
    }

    /**
     * Waits until styling is available and touch is allowed, then handles one click. It queries
     * rendered features on the active marker layers at the tap's screen point, and falls back to a
     * wider box when nothing was hit. No hit clears the selection; a hit publishes the bucket's
     * listings. If styling turns false first, the stream ends without acting. Any error is
     * absorbed, so a click never crashes the view.
     */
    private void onMapClick(@NonNull LatLng point) {
        logger().d(TAG, "Map click, point: " + point);

        //noinspection CodeBlock2Expr
        Observable.combineLatest(
                bucketLookup,
                mapboxMap,
                runtimeStylingAvailable,
                allowTouch,
                seatingChartType,
                Tuple5::new)
                .filter(f -> f.component3() && f.component4())
                .take(1)
                .takeUntil(runtimeStylingAvailable.filter(Boolean.FALSE::equals))
                .map(f -> {
                    // Runs only after the filter, so styling is loaded and touch is allowed.
                    MapboxMap map = f.component2().getFirst();
                    List<Feature> features = map.queryRenderedFeatures(
                            map.getProjection().toScreenLocation(point),
                            LegacyMapViewUtils.getActiveMarkerLayersClick(map, seatingChartType.getValue()));
                    // if no features, perform additional query with larger bounding box
                    if (features.size() == 0) {
                        features = getNearbyFeatures(point, map);
                    }
                    return new Triple<>(map, features, f.component1());
                }).switchMap(f -> {
                    if (f.getSecond().isEmpty()) {
                        return onNoFeatureSelected(f.getFirst());
                    } else {
                        return onFeatureSelected(f);
                    }
                }).ignoreElements()
                .onErrorResumeNext(Observable.empty())
                .subscribe();
    }

    /**
     * Builds a screen box from two corners offset by NEARBY_RADIUS in latitude and longitude. For
     * a tap at (40.0, -74.0), the corners are (39.5, -74.5) and (40.5, -73.5), projected to screen
     * points. It then queries the active click layers inside that box.
     */
    private List<Feature> getNearbyFeatures(@NonNull LatLng point, @NonNull MapboxMap map) {
        PointF nw = map.getProjection().toScreenLocation(new LatLng(
                point.getLatitude() - NEARBY_RADIUS,
                point.getLongitude() - NEARBY_RADIUS));
        PointF se = map.getProjection().toScreenLocation(new LatLng(
                point.getLatitude() + NEARBY_RADIUS,
                point.getLongitude() + NEARBY_RADIUS));
        RectF box = new RectF();
        box.top = nw.y;
        box.left = nw.x;
        box.bottom = se.y;
        box.right = se.x;

        return map.queryRenderedFeatures(
                box,
                LegacyMapViewUtils.getActiveMarkerLayersClick(map, seatingChartType.getValue()));
    }

    /**
     * Without a controller there is nothing to subscribe to. Otherwise it clears old streams and
     * wires venue config, map config and style, geometry, markers, zone and section features,
     * highlights, viewport buckets and listings, extra layers, initial zoom and touch. Each stream
     * waits on its relays, so the order of the calls matters only for the connectable streams.
     */
    private void subscribeToMapData() {
        if (mapDataController == null) {
            return;
        }

        logger().d(TAG, "Subscribing to map data");

        mapDataSub.clear();
        mapDataDisposable.clear();

        Disposable vConfig = mapDataController.venueConfig().subscribe(this::setVenueConfig);
        // Loads the venue style only once both the default-styled map and a map config exist. Each
        // new config selects a style again.
        Subscription mConfig = Observable.combineLatest(mapboxMapPrivate, KotlinRxUtilsKt.toV1(mapDataController.mapConfig()), Pair::new)
                .subscribe(this::setMapConfig);
        Disposable mGeometry = mapDataController.mapGeometry().subscribe(this::setMapGeometry);
        Subscription markers = markersAndMap().subscribe(this::showMarkers);
        Subscription zones = Observable
                .combineLatest(
                        zoneFeatures,
                        renderedMap,
                        (f, map) -> new Tuple5<>(
                                map,
                                f.getFirst(),
                                f.getSecond(),
                                true,
                                LegacySeatingChartType.ZONE))
                .subscribe(this::highlightZones);
        Subscription sections = Observable
                .combineLatest(
                        sectionFeatures,
                        renderedMap,
                        (f, map) -> new Tuple5<>(
                                map,
                                f.getFirst(),
                                f.getSecond(),
                                true,
                                LegacySeatingChartType.SECTION_ROW))
                .subscribe(LegacySectionRowMapUtil::showSectionFeatures);
        // Each styled map hides or shows the markers depending on the autofocus mode.
        Subscription hideMarkers = hideMarkersStream().subscribe(mapContext -> LegacyMapViewUtils.hideOrShowMarkers(autofocusListing, mapContext));
        // One shared combination of highlight, chart type, fraction and padding. It is published
        // so the section-row, zone and clear branches all see the same emissions.
        ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> highlightSeatingChartFeature = Observable.combineLatest(
                highlightListing(),
                seatingChartType,
                animatedFraction,
                bottomPaddingForTransition,
                Tuple4::new)
                .publish();
        subscribeToSectionRowData(highlightSeatingChartFeature);
        subscribeToZoneData(highlightSeatingChartFeature);
        subscribeToClearMapSources(highlightSeatingChartFeature);
        // Connected only after the three branches have subscribed, so none of them misses the
        // first emission.
        mapDataSub.add(highlightSeatingChartFeature.connect());
        // Viewport buckets computed during a transition are dropped, not deferred.
        Subscription buckets = whenNoAnimationInProgress(viewportBuckets()).subscribe(viewportBuckets);
        Subscription listings = viewportListings().subscribe(viewportListings);
        Subscription backgroundLayer = mapboxMap
                .map(Pair::getFirst)
                .subscribe(this::addBackgroundLayer);
        // Runs on each new styled map to add the bundle and prime symbol layers over that style.
        Subscription bundleLayers = mapboxMap
                .map(Pair::getFirst)
                .subscribe(this::addBundlesMarkerLayers);
        Subscription setRendered = whenNoAnimationInProgress(renderedMap()).subscribe(renderedMap);
        // The initial zoom animation runs only if autofocus has not completed before, for example
        // in a state restored from the bundle.
        Subscription initialZoom = renderedMap
                .map(Pair::getFirst)
                .filter(f -> !autofocusComplete)
                .subscribe(this::setInitialZoom);
        Subscription touchListener = Observable.combineLatest(allowTouch, mapboxMapPrivate, Pair::new)
                .subscribe(this::setAllowTouch);

        // the camera was already focused once, so put it back to the map bounds once a map config is active
        Subscription setInitialCameraPosition;
        // When autofocus already ran, the camera is reset to the map bounds once a map config is
        // active and the styled map arrives.
        if (autofocusComplete) {
            setInitialCameraPosition = activeMapConfig.take(1)
                    .flatMap(__ -> mapboxMap.map(Pair::getFirst))
                    .subscribe(this::resetCamera);
            mapDataSub.add(setInitialCameraPosition);
        }

        mapDataDisposable.addAll(vConfig, mGeometry);
        mapDataSub.addAll(
                mConfig,
                markers,
                hideMarkers,
                buckets,
                listings,
                backgroundLayer,
                bundleLayers,
                initialZoom,
                touchListener,
                setRendered,
                zones,
                sections);
    }

    /**
     * Keeps the camera target inside MAP_BOUNDS, then jumps without animation to the position that
     * fits those bounds within the padding. Nothing moves if Mapbox cannot compute a position.
     */
    private void resetCamera(MapboxMap mapboxMap) {
        mapboxMap.setLatLngBoundsForCameraTarget(MapConstants.MAP_BOUNDS);
        CameraUpdate newBounds =
                CameraUpdateFactory.newLatLngBounds(MapConstants.MAP_BOUNDS, mapPaddingLeft, mapPaddingTop, mapPaddingRight, mapPaddingBottom);
        CameraPosition cameraPosition = newBounds.getCameraPosition(mapboxMap);
        if (cameraPosition != null) {
            mapboxMap.setCameraPosition(cameraPosition);
        }
    }

    /**
     * Handles SECTION_ROW highlights, and only when the style has a "selected-marker" source.
     * Settled emissions (fraction -1) with a listing prepare the camera path, highlight the
     * section or row, and optionally start autofocus; settled emissions without a listing clear
     * the selection. Emissions with any other fraction become animation frames. Each branch
     * subscribes before connecting, and sectionRow connects last.
     */
    private void subscribeToSectionRowData(
            ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> seatingChartFeature) {
        ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> sectionRow =
                seatingChartFeature
                        .filter(f -> f.component2() == LegacySeatingChartType.SECTION_ROW)
                        .filter(tuple4 -> tuple4.component1().getFirst().getFirst().getStyle().getSourceAs("selected-marker") != null)
                        .publish();
        ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> settledStream =
                sectionRow.filter(tuple -> tuple.component3() == -1)
                        .distinctUntilChanged()
                        .publish();
        Subscription settledHighlight = settledStream
                .filter(t -> t.component1().getSecond().isDefined())
                .subscribe(t -> {
                    Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse> inputs = t.component1();
                    MapboxMap map = inputs.getFirst().getFirst();
                    GeoJsonSource selectMarkerSource = (GeoJsonSource) map.getStyle().getSourceAs("selected-marker");
                    Integer bottomPadding = t.component4();
                    MapGeometryResponse mapGeometryResponse = inputs.getThird();
                    Triple<Feature, MarkerOptions, Feature> markerGeometry = inputs.getSecond().orNull();
                    Feature markerFeature = markerGeometry.getFirst();
                    MarkerOptions markerOptions = markerGeometry.getSecond();
                    Feature sectionRowFeature = markerGeometry.getThird();
                    // Computes the transition endpoints before highlighting, so the next non -1
                    // fraction has a path to follow.
                    initAnimationParamsForSectionRow(
                            map,
                            mapGeometryResponse,
                            markerOptions,
                            sectionRowFeature,
                            bottomPadding);

                    highlightSectionRow(
                            map,
                            markerFeature,
                            sectionRowFeature,
                            markerOptions,
                            selectMarkerSource);

                    if (autofocusListing) {
                        startAutoFocus(map);
                    }
                });
        Subscription clearSettledMarker = settledStream
                .filter(tuple4 -> !tuple4.component1().getSecond().isDefined())
                .map(tuple4 -> tuple4.component1().getFirst().getFirst())
                .subscribe(this::clearSelectedSourceAndTooltip);
        // Must connect before sectionRow.connect, otherwise the settled branches would miss
        // emissions.
        mapDataSub.add(settledStream.connect());
        Subscription animationSub = sectionRow
                .filter(tuple4 -> tuple4.component3() != -1)
                .subscribe(this::runAnimationFrame);
        mapDataSub.add(sectionRow.connect());

        mapDataSub.addAll(settledHighlight, clearSettledMarker, animationSub);
    }

    /**
     * Empties the selected marker source, then removes the tooltip marker.
     */
    private void clearSelectedSourceAndTooltip(MapboxMap map) {
        MapViewUtils.clearSelectedSource(map);
        clearTooltip(map);
    }

    /**
     * Same structure as the section-row branch, but for ZONE charts. It does not check for a
     * source or drop repeats. The third element of the marker triple is used as the zone feature.
     */
    private void subscribeToZoneData(
            ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> seatingChartFeature) {
        ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> zone =
                seatingChartFeature
                        .filter(f -> f.component2() == LegacySeatingChartType.ZONE)
                        .publish();
        ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> settledStream =
                zone.filter(tuple -> tuple.component3() == -1)
                        .publish();
        Subscription clearSettledMarker = settledStream
                .filter(tuple4 -> !tuple4.component1().getSecond().isDefined())
                .map(tuple4 -> tuple4.component1().getFirst().getFirst())
                .subscribe(this::clearSelectedSourceAndTooltip);
        Subscription highlightSectionRow = settledStream
                .filter(tuple4 -> tuple4.component1().getSecond().isDefined())
                .subscribe(tuple -> {
                    MapGeometryResponse mapGeometry = tuple.component1().getThird();
                    Feature markerFeature = tuple.component1().getSecond().orNull().getThird();
                    MapboxMap map = tuple.component1().getFirst().getFirst();

                    // Only the second callback does anything here, clearing the selected source
                    // and tooltip.
                    MapViewUtils.highlightSectionRowFeature(getContext(), map, markerFeature, () -> Unit.INSTANCE, () -> {
                        clearSelectedSourceAndTooltip(map);
                        return Unit.INSTANCE;
                    });

                    initAnimationParamsForZones(
                            map,
                            mapGeometry,
                            markerFeature,
                            tuple.component4());

                    if (autofocusListing) {
                        startAutoFocus(map);
                    }
                });
        mapDataSub.add(settledStream.connect());
        Subscription animationSub = zone
                .filter(tuple4 -> tuple4.component3() != -1)
                .subscribe(this::runAnimationFrame);
        mapDataSub.add(zone.connect());
        mapDataSub.addAll(clearSettledMarker, highlightSectionRow, animationSub);
    }

    /**
     * A NONE chart clears the tooltip and the map sources on every emission of the shared stream.
     */
    private void subscribeToClearMapSources(
            ConnectableObservable<Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer>> seatingChartFeature) {
        Subscription clearSources = seatingChartFeature
                .filter(f -> f.component2() == LegacySeatingChartType.NONE)
                .subscribe(tuple -> {
                    MapboxMap map = tuple.component1().getFirst().getFirst();
                    clearTooltip(map);
                    MapViewUtils.clearSources(map);
                });
        mapDataSub.add(clearSources);
    }

    /**
     * Pairs each item with the latest fraction and passes it on only when that fraction is -1. An
     * item that arrives mid-transition is lost, not replayed after it.
     */
    private <T> Observable<T> whenNoAnimationInProgress(Observable<T> stream) {
        return stream.onBackpressureLatest()
                .withLatestFrom(animatedFraction, Pair::new)
                .filter(f -> f.getSecond() == -1)
                .map(Pair::getFirst);
    }

    private Observable<MapboxMap> hideMarkersStream() {
        return mapboxMap
                .onBackpressureLatest()
                .map(Pair::getFirst);
    }

    /**
     * Zipped with a single frame, so it emits at most one pair per subscription: the first styled
     * map, once a fully rendered frame has been seen. The frame relay replays, so a frame drawn
     * before the map arrived still counts.
     */
    private Observable<Pair<MapboxMap, GeoJsonSource>> renderedMap() {
        return mapboxMap
                .zipWith(fullyRenderedFrame.take(1), Pair::new)
                .map(Pair::getFirst);
    }

    private void setVenueConfig(VenueConfig venueConfig) {
        activeVenueConfig.call(venueConfig);
    }

    /**
     * Picks the style URL through the delegate. If the map already uses that URL it publishes
     * immediately; otherwise it loads the style first. In both paths the config is published
     * first, then the map with its "listings" source, and only then the styling flag, so that
     * click handling sees a complete map.
     */
    private void setMapConfig(Pair<MapboxMap, MapConfig> mapConfigPair) {
        String styleUrl = styleSelectorDelegate.mapStyleFrom(mapConfigPair.getSecond());

        MapboxMap map = mapConfigPair.getFirst();
        // reuse the current style if it already has this url
        if (map.getStyle().getUri() != null && map.getStyle().getUri().equals(styleUrl)) {
            logger().d(TAG, "Using existing map styleUrl: " + map.getStyle().getUri());

            activeMapConfig.call(mapConfigPair.getSecond());
            mapboxMap.call(new Pair<>(map, (GeoJsonSource) map.getStyle().getSource("listings")));
            runtimeStylingAvailable.call(true);
        } else {
            logger().d(TAG, "Setting map styleUrl: " + styleUrl);

            Style.Builder builder = new Style.Builder()
                    .fromUri(styleUrl);
            map.setStyle(builder, style -> {
                activeMapConfig.call(mapConfigPair.getSecond());
                GeoJsonSource listingsSource = (GeoJsonSource) map.getStyle().getSource("listings");
                mapboxMap.call(new Pair<>(map, listingsSource));
                runtimeStylingAvailable.call(true);
            });
        }
    }

    private void setMapGeometry(MapGeometryResponse geom) {
        activeMapGeometry.call(geom);
    }

    /**
     * Pairs each new marker set with the latest rendered map, and again when the rendered map
     * changes.
     */
    private Observable<Triple<Pair<MapboxMap, GeoJsonSource>, FeatureCollection, Map<String, LegacyListingBucketMeta>>> markersAndMap() {
        return Observable.combineLatest(
                markers(),
                renderedMap,
                (markers, map) -> new Triple<>(
                        map,
                        markers.getSecond(),
                        markers.getThird()));
    }

    /**
     * Drops bucket lists that arrive mid-transition, builds the GeoJSON on the work thread and
     * keeps only the latest result under backpressure. Back on the main thread, it publishes the
     * chart type and routes the features to the zone or section relay. Any other chart type
     * updates only seatingChartType.
     */
    private Observable<Triple<LegacySeatingChartType, FeatureCollection, Map<String, LegacyListingBucketMeta>>> markers() {
        return whenNoAnimationInProgress(KotlinRxUtilsKt.toV1(bucketMapper.buckets()))
                .observeOn(MAP_WORK_SCHEDULER)
                .map(buckets -> LegacyListingGeojsonHelper.buildMarkers(buckets, mapModelConverter))
                .onBackpressureLatest()
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .doOnNext(t -> seatingChartType.call(t.getFirst()))
                .doOnNext(t -> {
                    Pair<FeatureCollection, Map<String, LegacyListingBucketMeta>> p = new Pair<>(
                            t.getSecond(),
                            t.getThird());
                    if (t.getFirst() == LegacySeatingChartType.ZONE) {
                        zoneFeatures.call(p);
                    } else if (t.getFirst() == LegacySeatingChartType.SECTION_ROW) {
                        sectionFeatures.call(p);
                    }
                });
    }

    /**
     * Turns the highlighted listing into an optional (marker feature, marker options, highlight
     * feature) triple. An empty Option, or a listing without a bucket in the lookup, yields empty;
     * otherwise the triple gets the id "highlighted:" plus the listing id, for example
     * "highlighted:42". Nothing is emitted until renderedMap and activeMapGeometry both have
     * values. The result is reordered as (map, triple, geometry).
     */
    private Observable<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>> highlightListing() {
        return Observable.combineLatest(
                highlightBucketLookup(),
                highlightedListing.onBackpressureLatest(),
                seatingChartType,
                Triple::new)
                .map(f -> f.getSecond().<Option<Triple<Feature, MarkerOptions, Feature>>>fold(
                        Option.Companion::empty,
                        l -> {
                            LegacyListingBucketMeta bucket = LegacyMapViewUtils.getBucketForListing(l, f.getFirst(), f.getThird());
                            if (bucket == null) {
                                return OptionKt.none();
                            } else {
                                return Option.Companion.just(LegacyMapViewUtils.getFeatureAndMarker(
                                        l,
                                        String.format("highlighted:%s", l.getId()),
                                        bucket,
                                        getContext(),
                                        mapModelConverter,
                                        pricingHelper));
                            }
                        }))
                .withLatestFrom(renderedMap, activeMapGeometry, (a, b, c) -> new Triple<>(b, a, c));
    }

    /**
     * In autofocus mode every bucket can be highlighted. Otherwise only buckets currently in the
     * viewport qualify, so an off-screen listing gets no highlight.
     */
    private Observable<Map<String, LegacyListingBucketMeta>> highlightBucketLookup() {
        return autofocusListing ? bucketLookup : viewportBuckets;
    }

    private Observable<LegacySeatingChartType> seatingChart() {
        return seatingChartType;
    }

    /**
     * Emits again on every change of the relevant lookup, telling whether the listing maps to any
     * bucket under the latest chart type.
     */
    public Observable<Boolean> listingHasBucket(LegacyListing l) {
        return highlightBucketLookup()
                .withLatestFrom(seatingChart(), Pair::new)
                .map(f -> LegacyMapViewUtils.getBucketForListing(l, f.getFirst(), f.getSecond()))
                .map(Objects::nonNull);
    }

    /**
     * Produces the buckets whose markers are visible. Fully rendered frames are debounced by 100
     * ms, but until the first non-empty result the raw frames also trigger it. These combine with
     * the rendered map and full lookup and are debounced again by 250 ms. Features are queried on
     * the main thread, and their "mk" keys are looked up on the work thread. Features without a
     * key, or whose key is missing from the lookup, are skipped.
     */
    private Observable<Map<String, LegacyListingBucketMeta>> viewportBuckets() {
        return Observable.combineLatest(
                fullyRenderedFrame
                        .map(__ -> Unit.INSTANCE)
                        .debounce(100, TimeUnit.MILLISECONDS)
                        .onBackpressureLatest()
                        .observeOn(MAP_WORK_SCHEDULER)
                        .startWith(fullyRenderedFrame.map(__ -> Unit.INSTANCE).takeUntil(bucketEmitted)),
                renderedMap,
                bucketLookup,
                Triple::new)
                .debounce(250, TimeUnit.MILLISECONDS)
                .switchMap(f -> Observable.zip(
                        Observable.just(f.getThird()),
                        visibleRegionMarkerFeatures(f.getSecond()),
                        Pair::new))
                .onBackpressureLatest()
                .observeOn(MAP_WORK_SCHEDULER)
                .switchMap(f -> Observable.from(f.getSecond())
                        .map(feature -> feature.getProperty("mk") != null ? feature.getStringProperty("mk") : null)
                        .filter(Objects::nonNull)
                        .filter(f.getFirst()::containsKey)
                        .map(f.getFirst()::get)
                        .<Map<String, LegacyListingBucketMeta>>collect(
                                () -> new HashMap<>(f.getSecond().size()),
                                (map, bucket) -> {
                                    // Keys the result by row map key, section or zone. A bucket
                                    // with an empty row and section "101" is keyed "101"; an empty
                                    // row and section falls back to the zone; a non-empty row uses
                                    // getMapKey(). A later bucket with the same key overwrites an
                                    // earlier one.
                                    if (TextUtils.isEmpty(bucket.getRow())) {
                                        if (!TextUtils.isEmpty(bucket.getSection())) {
                                            map.put(bucket.getSection(), bucket);
                                        } else {
                                            map.put(bucket.getZone(), bucket);
                                        }
                                    } else {
                                        map.put(bucket.getMapKey(), bucket);
                                    }
                                })
                        .doOnNext(m -> {
                            // The first non-empty result ends the raw-frame trigger, leaving only
                            // the debounced one.
                            if (m.size() > 0) {
                                bucketEmitted.call(true);
                            }
                        }))
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(MAP_PUBLISH_SCHEDULER);
    }

    /**
     * Moves the query onto the main thread. A failing query yields an empty list, which removes
     * every bucket from the viewport.
     */
    private Observable<List<Feature>> visibleRegionMarkerFeatures(Pair<MapboxMap, GeoJsonSource> nullable) {
        return Observable.just(Unit.INSTANCE)
                .observeOn(MAP_PUBLISH_SCHEDULER)
                .flatMap(__ ->
                        Observable.fromCallable(
                                () -> nullable.getFirst().queryRenderedFeatures(
                                        regionRect(nullable.getFirst()),
                                        LegacyMapViewUtils.getActiveMarkerLayers(nullable.getFirst(), seatingChartType.getValue())))
                                .onErrorReturn(__2 -> new ArrayList<Feature>(0)));
    }

    /**
     * Converts the visible region to a screen rectangle from its far-left and near-right corners.
     * The result is reused until the next measure pass; camera moves do not change the view's
     * screen area.
     */
    private RectF regionRect(MapboxMap map) {
        if (validLastRect) {
            return lastRect;
        }

        final Projection currentProjection = map.getProjection();
        final VisibleRegion newVisibleRegion = currentProjection.getVisibleRegion();
        final PointF nw = currentProjection.toScreenLocation(newVisibleRegion.farLeft);
        final PointF se = currentProjection.toScreenLocation(newVisibleRegion.nearRight);
        lastRect.top = nw.y;
        lastRect.left = nw.x;
        lastRect.bottom = se.y;
        lastRect.right = se.x;
        validLastRect = true;
        return lastRect;
    }

    /**
     * For each viewport bucket map, compares the visible buckets with the full lookup for the
     * current zoom mode. If every such bucket is visible, it emits all source listings flagged
     * true. Otherwise, on the work thread, it collects the visible buckets' listings without
     * duplicate ids and emits them flagged false. switchMap drops a collection that is still
     * running when newer buckets arrive.
     */
    private Observable<LegacyMappedListings> viewportListings() {
        return viewportBuckets.onBackpressureLatest()
                .flatMap(b -> Observable.zip(Observable.just(b), filteredBucketLookup(), Pair::new))
                .switchMap(f -> {
                    Set<LegacyListingBucketMeta> visibleBuckets = new HashSet<>(f.getFirst().values());
                    return visibleBuckets.containsAll(f.getSecond()) ?
                            KotlinRxUtilsKt.toV1(bucketMapper.sourceListings())
                                    .map(input -> new LegacyMappedListings(new NoCopyArrayList<>(input), true)) :
                            Observable.just(visibleBuckets)
                                    .subscribeOn(MAP_WORK_SCHEDULER)
                                    .flatMap(bucketMetas -> Observable.from(bucketMetas)
                                            .map(LegacyListingBucketMeta::getListings)
                                            .flatMap(Observable::from))
                                    .distinct(LegacyListing::getId)
                                    .collect(NoCopyArrayList<LegacyListing>::new, NoCopyArrayList::add)
                                    .map(list -> new LegacyMappedListings(new NoCopyArrayList<>(list), false))
                                    .onBackpressureLatest()
                                    .observeOn(MAP_PUBLISH_SCHEDULER);
                });
    }

    /**
     * Takes one snapshot of the lookup for the current zoom mode. In ROW mode it keeps buckets
     * with a non-empty row; in any other mode it keeps those with an empty row.
     */
    private Observable<Set<LegacyListingBucketMeta>> filteredBucketLookup() {
        return Observable.zip(
                bucketLookup.onBackpressureLatest(),
                zoomMode(),
                Pair::new)
                .flatMap(merged -> Observable.from(merged.getFirst().values())
                        .filter(b -> merged.getSecond() == ZoomMode.ROW != TextUtils.isEmpty(b.getRow()))
                        .<Set<LegacyListingBucketMeta>>collect(HashSet::new, Set::add))
                .take(1);
    }

    /**
     * Emits only when camera zoom and chart type map to a different mode.
     */
    private Observable<ZoomMode> zoomMode() {
        return cameraPosition
                .withLatestFrom(seatingChartType, Pair::new)
                .map(input -> LegacyMapViewUtils.zoomModeFromSeatingChart(input.getFirst().zoom, input.getSecond()))
                .distinctUntilChanged();
    }

    /**
     * Replaces the marker GeoJSON, then handles the section fade-in. The first set starts the
     * fade-in unless autofocus is on. Later sets cancel a fade-in that has not started and show
     * every section layer immediately; a running one is only cancelled, and its listener resets
     * the field to null. The lookup is published last, after the source already holds the matching
     * features.
     */
    private void showMarkers(Triple<Pair<MapboxMap, GeoJsonSource>, FeatureCollection, Map<String, LegacyListingBucketMeta>> mapContext) {
        MapboxMap map = mapContext.getFirst().getFirst();
        GeoJsonSource source = mapContext.getFirst().getSecond();
        logger().d(TAG, "Setting markers, count: " + mapContext.getSecond().features().size());

        source.setGeoJson(mapContext.getSecond());

        if (isFirstMarkerSet) {
            isFirstMarkerSet = false;
            if (!autofocusListing) {
                animateSectionLayersVisible(map);
            }
        } else {
            if (sectionAnimation != null) {
                if (!sectionAnimation.isStarted() && !sectionAnimation.isRunning()) {
                    sectionAnimation.cancel();
                    if (!autofocusListing) {
                        LegacySectionRowMapUtil.setAllSectionLayersVisible(map);
                    }
                } else {
                    sectionAnimation.cancel();
                }
            } else {
                if (!autofocusListing) {
                    LegacySectionRowMapUtil.setAllSectionLayersVisible(map);
                }
            }
        }

        bucketLookup.call(mapContext.getThird());
    }

    private void animateZoneLayersVisible(MapboxMap map) {
        // Both end and cancel reset the field to null, so a null field means no zone fade-in is
        // pending.
        zoneAnimation = ZoneMapUtil.createZoneAnimation(map, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                zoneAnimation = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                zoneAnimation = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        zoneAnimation.start();
    }

    private void animateSectionLayersVisible(MapboxMap map) {
        sectionAnimation = LegacySectionRowMapUtil.createSectionAnimation(map, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                sectionAnimation = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                sectionAnimation = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        sectionAnimation.start();
    }

    /**
     * Hands the zone features to ZoneMapUtil. Its callback restarts a zone fade-in that has not
     * started yet and cancels a running one. If no fade-in exists, it does nothing.
     */
    private void highlightZones(Tuple5<Pair<MapboxMap, GeoJsonSource>, FeatureCollection, Map<String, LegacyListingBucketMeta>, Boolean, LegacySeatingChartType> t) {
        MapboxMap map = t.component1().getFirst();
        ZoneMapUtil.legacyHighlightZones(getContext(), t, () -> {
            if (zoneAnimation != null) {
                if (!zoneAnimation.isStarted() && !zoneAnimation.isRunning()) {
                    zoneAnimation.cancel();
                    animateZoneLayersVisible(map);
                } else {
                    zoneAnimation.cancel();
                }
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the camera path toward the zone: the target and zoom come from fitting the zone with
     * the extra bottom padding, or stay at the current values when no fit is found. Tilt comes
     * from the distance between that target and the venue center, and the bearing stays at 0.
     */
    private void initAnimationParamsForZones(
            @NonNull MapboxMap map,
            @NonNull MapGeometryResponse geom,
            @NonNull Feature zoneFeature,
            @NonNull Integer bottomPadding) {
        CameraPosition cameraPosition = map.getCameraPosition();
        @Nullable CameraPosition zoomCameraPosition = MapTransitionUtil.getEndCameraPositionForZone(
                map,
                zoneFeature,
                mapPaddingLeft,
                mapPaddingTop,
                mapPaddingRight,
                mapPaddingBottom + bottomPadding);

        startCameraPosition = cameraPosition.target;
        endCameraPosition = zoomCameraPosition != null ? zoomCameraPosition.target : startCameraPosition;

        // Measured from the end target, not the marker, so a zone near the venue center gets the
        // tilt for a short distance.
        Location.distanceBetween(
                endCameraPosition.getLatitude(),
                endCameraPosition.getLongitude(),
                geom.getCenter().getLatitude(),
                geom.getCenter().getLongitude(),
                results);
        endTilt = MapTransitionUtil.calculateTilt(results[0]);

        endBearing = DEFAULT_BEARING;

        startZoom = cameraPosition.zoom;
        endZoom = zoomCameraPosition != null ? zoomCameraPosition.zoom : startZoom;
    }

    private void runAnimationFrame(Tuple4<Triple<Pair<MapboxMap, GeoJsonSource>, Option<Triple<Feature, MarkerOptions, Feature>>, MapGeometryResponse>, LegacySeatingChartType, Float, Integer> tuple) {
        MapboxMap map = tuple.component1().getFirst().getFirst();
        runAnimationFrame(tuple.component3(), map);
    }

    /**
     * Sets the camera path toward a section or row. Tilt comes from the marker's distance to the
     * venue center, and the bearing is the normalized initial bearing from the marker toward that
     * center. The end target fits the section or row at that bearing and tilt. Without a section
     * or row feature, it logs the error and keeps the current target. Zoom is derived from the
     * start and end targets and the start zoom.
     */
    private void initAnimationParamsForSectionRow(
            @NonNull MapboxMap map,
            @NonNull MapGeometryResponse mapGeometryResponse,
            @NonNull MarkerOptions markerOptions,
            @Nullable Feature sectionRowFeature,
            @NonNull Integer bottomPadding) {
        CameraPosition cameraPosition = map.getCameraPosition();

        startCameraPosition = cameraPosition.target;
        startZoom = cameraPosition.zoom;

        LatLng markerPosition = markerOptions.getPosition();
        Location.distanceBetween(
                markerPosition.getLatitude(),
                markerPosition.getLongitude(),
                mapGeometryResponse.getCenter().getLatitude(),
                mapGeometryResponse.getCenter().getLongitude(),
                results);
        // tilt depends on the marker's distance from the venue center
        endTilt = MapTransitionUtil.calculateTilt(results[0]);
        // bearing from the marker towards the venue center
        double initialBearingSigned = results[1];
        initialBearingSigned = MapTransitionUtil.normalizeBearing(initialBearingSigned, DEFAULT_BEARING);
        endBearing = initialBearingSigned;

        endCameraPosition = null;
        if (sectionRowFeature != null) {
            CameraPosition cp = MapTransitionUtil.getEndCameraPositionForSectionRow(
                    map,
                    sectionRowFeature,
                    initialBearingSigned,
                    mapPaddingLeft,
                    mapPaddingTop,
                    mapPaddingRight,
                    mapPaddingBottom + bottomPadding,
                    endTilt);
            endCameraPosition = cp.target;
        } else {
            logger().e(TAG, "Warning! trying to animate listing with marker options { " + markerOptions + " } but null section/row geometry! Event id: " + mapDataController.eventIdIfAvailable(), new RuntimeException());
        }
        // Guarantees a non-null end so runAnimationFrame always has a path, even if it has no
        // length.
        if (endCameraPosition == null) {
            endCameraPosition = startCameraPosition;
        }
        endZoom = MapTransitionUtil.calculateZoomForSectionRow(startCameraPosition, endCameraPosition, startZoom);
    }

    /**
     * Passes two callbacks to MapViewUtils. The first clears the selected marker source in
     * autofocus mode and otherwise shows the new marker. The second shows the new marker only
     * outside autofocus mode.
     */
    private void highlightSectionRow(@NonNull MapboxMap map, @NonNull Feature markerFeature, @Nullable Feature highlightFeature, @NonNull MarkerOptions markerOptions, @NonNull GeoJsonSource selectMarkerSource) {
        logger().d(TAG, "Selecting marker with map key: " + markerOptions.getTitle());

        MapViewUtils.highlightSectionRowFeature(
                getContext(),
                map,
                highlightFeature,
                () -> {
                    if (autofocusListing) {
                        // the section/row is already highlighted, so clear the selected marker
                        selectMarkerSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList<>()));
                    } else {
                        clearThenSelectNewSectionRowMarker(map, markerFeature, markerOptions, selectMarkerSource);
                    }

                    return Unit.INSTANCE;
                },
                () -> {
                    if (!autofocusListing) {
                        clearThenSelectNewSectionRowMarker(map, markerFeature, markerOptions, selectMarkerSource);
                    }
                    return Unit.INSTANCE;
                });
    }

    /**
     * Removes the previous tooltip marker first, so at most one is on the map. It then adds and
     * selects the new marker, which opens its info window, and puts only this feature in the
     * selected source.
     */
    private void clearThenSelectNewSectionRowMarker(@NonNull MapboxMap map, @NonNull Feature markerFeature, @NonNull MarkerOptions markerOptions, @NonNull GeoJsonSource selectMarkerSource) {
        clearTooltip(map);
        Marker newSelectedMarker = map.addMarker(markerOptions);
        map.selectMarker(newSelectedMarker);
        pointMarker = newSelectedMarker;
        selectMarkerSource.setGeoJson(FeatureCollection.fromFeatures(Collections.singletonList(markerFeature)));
    }

    /**
     * Drops earlier update listeners, so frames drive only the map of the latest highlight. It
     * then starts the 0 to 1 run that ends with autofocusComplete set.
     */
    private void startAutoFocus(MapboxMap map) {
        autofocusAnimator.removeAllUpdateListeners();
        autofocusAnimator.addUpdateListener((animation) -> {
            float animatedFraction = animation.getAnimatedFraction();
            runAnimationFrame(animatedFraction, map);
        });
        autofocusAnimator.start();
    }

    /**
     * Ignores the settled value -1 and any frame before both endpoints exist. Otherwise it moves
     * the camera to the interpolated target, with bearing and tilt growing from 0 and zoom going
     * from the start zoom to the end zoom. At 0.5, the first frame above 0.4 hides all markers and
     * removes the tooltip annotation; further frames above it do nothing more. A frame at 0.3
     * shows or hides the markers by autofocus mode and reselects the tooltip marker outside
     * autofocus.
     */
    private void runAnimationFrame(float animatedFraction, MapboxMap map) {
        if (animatedFraction == -1) {
            return;
        }
        if (startCameraPosition != null && endCameraPosition != null) {
            MapTransitionUtil.getInterpolatedCameraPosition(
                    startCameraPosition,
                    endCameraPosition,
                    animatedFraction,
                    interpolatedPosition);
            CameraPosition.Builder cameraPositionBuilder = new CameraPosition.Builder()
                    .target(interpolatedPosition);
            // animate bearing
            cameraPositionBuilder.bearing(AnimationUtils.lerp(DEFAULT_BEARING, endBearing, animatedFraction));
            // animate tilt
            cameraPositionBuilder.tilt(AnimationUtils.lerp(DEFAULT_TILT, endTilt, animatedFraction));
            // animate zoom
            cameraPositionBuilder.zoom(AnimationUtils.lerp(startZoom, endZoom, animatedFraction));
            // Move the camera
            map.setCameraPosition(cameraPositionBuilder.build());
            if (animatedFraction > ANIMATED_FRACTION_HIDE_MARKER_THRESHOLD) {
                if (!markersHiddenFromTransition) {
                    markersHiddenFromTransition = true;
                    LegacyMapViewUtils.hideOrShowMarkers(true, map);
                    // remove the selected marker too while all markers are hidden during the transition
                    if (pointMarker != null) {
                        map.removeAnnotation(pointMarker);
                    }
                }
            } else {
                markersHiddenFromTransition = false;
                LegacyMapViewUtils.hideOrShowMarkers(autofocusListing, map);
                // select the marker again once the transition goes back below the threshold
                if (pointMarker != null && !autofocusListing) {
                    map.selectMarker(pointMarker);
                }
            }
        }
    }

    /**
     * Removes the tooltip annotation and forgets it. Nothing happens when none is shown.
     */
    private void clearTooltip(MapboxMap map) {
        if (pointMarker != null) {
            logger().d(TAG, "Clearing marker with map key: " + pointMarker.getTitle());
            map.removeAnnotation(pointMarker);
            pointMarker = null;
        }
    }

    /**
     * Only styles that have an "outline-shadow" layer and no "background-fill" layer get a
     * background. It goes at index 0, the bottom of the stack, and the "field-center" layer is
     * hidden. The existence check keeps repeated map emissions from adding a second background.
     */
    private void addBackgroundLayer(@NonNull MapboxMap map) {
        Layer outlineShadowLayer = map.getStyle().getLayer("outline-shadow");
        Layer backgroundLayer = map.getStyle().getLayer("background-fill");

        if (outlineShadowLayer != null && backgroundLayer == null) {
            Layer background = new BackgroundLayer("background-fill");
            background.setProperties(
                    PropertyFactory.backgroundColor(ContextCompat.getColor(
                            getContext(),
                            R.color.sg_deprecated_map_background)));
            map.getStyle().addLayerAt(background, 0);

            Layer fieldCenterLayer = map.getStyle().getLayer("field-center");
            if (fieldCenterLayer != null) {
                fieldCenterLayer.setProperties(PropertyFactory.visibility("none"));
            }
        }
    }

    /**
     * Finds three anchor layers: the last id in BASE_SECTION_MARKER_LAYERS, the last id in
     * BASE_ROW_MARKER_LAYERS, and "selected-marker". It adds nothing unless all three exist.
     */
    private void addBundlesMarkerLayers(@NonNull MapboxMap map) {
        Layer sectionsBottomLayer = null;
        Layer rowBottomLayer = null;
        Layer selectedMarkerBottomLayer = null;

        List<Layer> layers = map.getStyle().getLayers();
        for (int i = 0; i < layers.size(); i++) {
            Layer l = layers.get(i);
            if (l.getId().equals(LegacySectionRowMapUtil.BASE_SECTION_MARKER_LAYERS[LegacySectionRowMapUtil.BASE_SECTION_MARKER_LAYERS.length - 1])) {
                sectionsBottomLayer = l;
            } else if (l.getId().equals(LegacySectionRowMapUtil.BASE_ROW_MARKER_LAYERS[LegacySectionRowMapUtil.BASE_ROW_MARKER_LAYERS.length - 1])) {
                rowBottomLayer = l;
            } else if (l.getId().equals("selected-marker")) {
                selectedMarkerBottomLayer = l;
            }
        }

        // Stacks the section bundle and then section prime above the section anchor, visible below
        // zoom 5. Row bundle and then row prime go above the row anchor, visible from zoom 5.
        // Selected prime and then selected bundle go above the selected-marker anchor. Each filter
        // pairs a value with a MapDealQualityBucket ordinal.
        if (sectionsBottomLayer != null && rowBottomLayer != null && selectedMarkerBottomLayer != null) {
            Layer prev;

            SymbolLayer sectionBundles = new SymbolLayer("section-markers-bundles", "listings");
            sectionBundles
                    .withProperties(
                            PropertyFactory.iconImage("package-normal"),
                            PropertyFactory.iconAllowOverlap(true)
                    ).withFilter(Expression.all(
                    Expression.eq(Expression.literal("detail"), "section"),
                    Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PACKAGE.ordinal())
            ));
            sectionBundles.setMaxZoom(5.0f);
            map.getStyle().addLayerAbove(sectionBundles, sectionsBottomLayer.getId());
            prev = sectionBundles;

            SymbolLayer sectionPrime = new SymbolLayer("section-markers-prime", "listings");
            sectionPrime
                    .withProperties(
                            PropertyFactory.iconImage("prime-normal"),
                            PropertyFactory.iconAllowOverlap(true)
                    )
                    .withFilter(Expression.all(
                            Expression.eq(Expression.literal("detail"), "section"),
                            Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PRIME.ordinal())
                    ));
            sectionPrime.setMaxZoom(5.0f);
            map.getStyle().addLayerAbove(sectionPrime, prev.getId());
            prev = sectionPrime;

            SymbolLayer rowBundles = new SymbolLayer("row-markers-bundles", "listings");
            rowBundles
                    .withProperties(
                            PropertyFactory.iconImage("package-normal"),
                            PropertyFactory.iconAllowOverlap(true)
                    )
                    .withFilter(Expression.all(
                            Expression.eq(Expression.literal("detail"), "row"),
                            Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PACKAGE.ordinal())
                    ));
            rowBundles.setMinZoom(5.0f);
            map.getStyle().addLayerAbove(rowBundles, rowBottomLayer.getId());
            prev = rowBundles;

            SymbolLayer rowPrime = new SymbolLayer("row-markers-prime", "listings");
            rowPrime
                    .withProperties(
                            PropertyFactory.iconImage("prime-normal"),
                            PropertyFactory.iconAllowOverlap(true)
                    )
                    .withFilter(Expression.all(
                            Expression.eq(Expression.literal("detail"), "row"),
                            Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PRIME.ordinal())
                    ));
            rowPrime.setMinZoom(5.0f);
            map.getStyle().addLayerAbove(rowPrime, prev.getId());

            // The selected layers use the "selected-marker" source, so they are anchored to their
            // own base layer, not to the row stack.
            prev = selectedMarkerBottomLayer;

            SymbolLayer selectedPrime = new SymbolLayer("selected-marker-prime", "selected-marker");
            selectedPrime
                    .withProperties(
                            PropertyFactory.iconImage("prime-selected"),
                            PropertyFactory.iconAllowOverlap(true)
                    )
                    .withFilter(Expression.all(
                            Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PRIME.ordinal())));
            map.getStyle().addLayerAbove(selectedPrime, prev.getId());
            prev = selectedPrime;

            SymbolLayer selectedBundle = new SymbolLayer("selected-marker-bundle", "selected-marker");
            selectedBundle
                    .withProperties(
                            PropertyFactory.iconImage("package-selected"),
                            PropertyFactory.iconAllowOverlap(true)
                    )
                    .withFilter(Expression.all(
                            Expression.eq(Expression.literal("bucket"), MapDealQualityBucket.PACKAGE.ordinal())));
            map.getStyle().addLayerAbove(selectedBundle, prev.getId());
        }
    }

    /**
     * Publishes the zoom that fits MAP_BOUNDS within the padding before animating the camera
     * there, so subscribers get the target zoom right away.
     */
    private void setInitialZoom(@NonNull MapboxMap map) {
        // fit the camera to the map bounds and publish the resulting zoom
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(
                MapConstants.MAP_BOUNDS,
                mapPaddingLeft,
                mapPaddingTop,
                mapPaddingRight,
                mapPaddingBottom);
        initialZoom.call(update.getCameraPosition(map).zoom);
        map.animateCamera(update);
    }

    /**
     * Clears the selection and tooltip and publishes an empty list with ZoomMode.NONE, which is
     * also returned to the click stream.
     */
    private Observable<LegacySelectedMarkerListings> onNoFeatureSelected(@NonNull MapboxMap map) {
        clearSelectedSourceAndTooltip(map);
        LegacySelectedMarkerListings empties = new LegacySelectedMarkerListings(new NoCopyArrayList<>(), ZoomMode.NONE);
        selectedMarkerListings.call(empties);
        return Observable.just(empties);
    }

    /**
     * Takes the first feature whose "mk" key is in the lookup and uses its bucket. In a
     * SECTION_ROW chart the mode is ROW when the bucket has a row and SECTION otherwise; any other
     * chart gives ZONE. If no feature matches, first() errors, the click stream absorbs the error,
     * and nothing is published.
     */
    private Observable<LegacySelectedMarkerListings> onFeatureSelected(Triple<MapboxMap, List<Feature>, Map<String, LegacyListingBucketMeta>> f) {
        return Observable
                .from(f.getSecond())
                .map(feature -> feature.getProperty("mk") != null ? feature.getStringProperty("mk") : null)
                .filter(Objects::nonNull)
                .filter(f.getThird()::containsKey)
                .map(f.getThird()::get)
                .first()
                .withLatestFrom(seatingChartType, Pair::new)
                .map(fQ -> {
                    LegacyListingBucketMeta b = fQ.getFirst();
                    ZoomMode mode;
                    if (fQ.getSecond() == LegacySeatingChartType.SECTION_ROW) {
                        mode = b.getRow() != null ? ZoomMode.ROW : ZoomMode.SECTION;
                    } else {
                        mode = ZoomMode.ZONE;
                    }
                    return new LegacySelectedMarkerListings(new NoCopyArrayList<>(b.getListings()), mode);
                })
                .doOnNext(this::publishSelectedMarkerListings)
                .doOnNext(highlightZoneListings());
    }

    private void publishSelectedMarkerListings(LegacySelectedMarkerListings f) {
        selectedMarkerListings.call(f);
    }

    /**
     * For a ZONE selection with listings, highlights the first listing, which drives the zone
     * highlight and camera path.
     */
    private Action1<LegacySelectedMarkerListings> highlightZoneListings() {
        return listings -> {
            if (listings.zoom == ZoomMode.ZONE && !listings.listings.isEmpty()) {
                highlightListing(OptionKt.toOption(listings.listings.get(0)));
            }
        };
    }

    /**
     * Collects fps values in 500 ms windows into min, max and running mean. Each value is clamped
     * with bounds 0 and 300 before publishing. A summary equal to the previous one is skipped.
     */
    private Observable<MapStats> normalizedFps() {
        return fps
                .buffer(500, TimeUnit.MILLISECONDS)
                .flatMap(dubs -> Observable.from(dubs)
                        .collect(MapStats::new, (MapStats stats, Double dub) -> {
                            stats.maxFps = Math.max(stats.maxFps, dub);
                            stats.minFps = Math.min(stats.minFps, dub);
                            stats.meanFps = MapsMathUtil.avg(stats.meanFps, dub);
                        }))
                .map(stats -> {
                    stats.minFps = MapsMathUtil.clamp(0.0, stats.minFps, 300.0);
                    stats.maxFps = MapsMathUtil.clamp(0.0, stats.maxFps, 300.0);
                    stats.meanFps = MapsMathUtil.clamp(0.0, stats.meanFps, 300.0);
                    return stats;
                })
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(MAP_PUBLISH_SCHEDULER);
    }

    private void updateMapDebugState(@NonNull MapboxMap map) {
        map.setDebugActive(debugEnabled);
        // Removing all annotations also takes away the tooltip marker from the map.
        map.removeAnnotations();
        if (debugEnabled) {
            // Only in debug mode do map fps callbacks reach the relay; otherwise they are
            // swallowed by an empty listener.
            map.setOnFpsChangedListener(fps::call);
        } else {
            map.setOnFpsChangedListener(__ -> {
            });
        }
    }

    private void setFps(MapStats stats) {
        // Renders three lines of min, max and average fps with the two-digit format.
        fpsView.setText(String.format(
                Locale.US,
                "FPS Stats:%nmin: %s%nmax: %s%navg: %s",
                fpsFormat.format(stats.minFps),
                fpsFormat.format(stats.maxFps),
                fpsFormat.format(stats.meanFps)));
    }

    /**
     * Switches map panning and the custom gesture handler together. The handler only exists after
     * onMapReady.
     */
    private void setAllowTouch(Pair<Boolean, MapboxMap> touchAndMap) {
        boolean allowTouch = touchAndMap.getFirst();
        touchAndMap.getSecond().getUiSettings().setScrollGesturesEnabled(allowTouch);
        if (gestureHandler != null) {
            gestureHandler.setEnabled(allowTouch);
        }
    }

    /**
     * Wraps a single-thread executor whose thread carries the given name, so all work on this
     * scheduler runs one task at a time.
     */
    private static Scheduler singleThreadedScheduler(final String name) {
        return Schedulers.from(
                Executors.newSingleThreadScheduledExecutor(runnable -> new Thread(runnable, name)));
    }

    /**
     * Falls back to the shared AndroidLogger while no logger is injected.
     */
    private Logger logger() {
        if (logger != null) {
            return logger;
        } else {
            return DEFAULT_LOGGER;
        }
    }

    /**
     * Chooses the style URL for a map config. setMapConfig compares the result with the current
     * style URI to decide whether to reload.
     */
    public interface MapStyleSelectorDelegate {
        @NonNull
        String mapStyleFrom(@NonNull MapConfig config);
    }
}
