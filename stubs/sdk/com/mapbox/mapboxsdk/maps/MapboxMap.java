/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk, which needs native code not
 * available here): the map of a MapView. It keeps the camera (moves take effect at once, within the
 * zoom range and target bounds set), the style loaded from its URI and what the code adds to it,
 * and the markers; queries of rendered features are answered from the style's layers and sources in
 * the Web Mercator projection of the view.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {
    static final double TILE_SIZE = 512;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> clickListeners = new CopyOnWriteArrayList<>();
    final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[4]);
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private LatLngBounds targetBounds;
    private Style style;
    private boolean debugActive;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    OnFpsChangedListener fpsListener;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    // Web Mercator: x and y in pixels of a world of the given size.
    static double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    static double x(double longitude, double world) {
        return (longitude + 180) / 360 * world;
    }

    static double y(double latitude, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    static double lng(double x, double world) {
        return x / world * 360 - 180;
    }

    static double lat(double y, double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / world)));
    }

    float width() {
        return mapView.getWidth();
    }

    float height() {
        return mapView.getHeight();
    }

    /** The screen point of the camera target: the middle of the view less the camera padding. */
    PointF screenCenter() {
        double[] p = camera.padding;
        return new PointF((float) ((width() + p[0] - p[2]) / 2), (float) ((height() + p[1] - p[3]) / 2));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public boolean isDebugActive() {
        return debugActive;
    }

    public void setDebugActive(boolean debugActive) {
        this.debugActive = debugActive;
    }

    public void setAllowConcurrentMultipleOpenInfoWindows(boolean allow) {
    }

    public void setPrefetchesTiles(boolean enable) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setOnFpsChangedListener(OnFpsChangedListener listener) {
        this.fpsListener = listener;
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        this.targetBounds = bounds;
        moveCamera(map -> camera);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(map -> cameraPosition);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition to = update.getCameraPosition(this);
        if (to == null) return;
        LatLng target = to.target == null ? camera.target : new LatLng(to.target);
        if (targetBounds != null) {
            target.setLatitude(Math.max(targetBounds.getLatSouth(), Math.min(targetBounds.getLatNorth(), target.getLatitude())));
            target.setLongitude(Math.max(targetBounds.getLonWest(), Math.min(targetBounds.getLonEast(), target.getLongitude())));
        }
        camera = new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, to.zoom)), to.tilt, to.bearing,
                to.padding == null ? camera.padding : to.padding.clone());
        for (OnCameraMoveListener listener : cameraMoveListeners) listener.onCameraMove();
        invalidate();
    }

    /** Moves the camera at once: the stand-in does not animate. */
    public void easeCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Moves the camera at once: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The camera that shows {@code bounds} within the view less {@code padding} (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double tilt) {
        double world = TILE_SIZE;
        double west = x(bounds.getLonWest(), world);
        double east = x(bounds.getLonEast(), world);
        double north = y(bounds.getLatNorth(), world);
        double south = y(bounds.getLatSouth(), world);
        double scale = Math.min((width() - padding[0] - padding[2]) / (east - west), (height() - padding[1] - padding[3]) / (south - north));
        double zoom = Math.max(minZoom, Math.min(maxZoom, Math.log(scale) / Math.log(2)));
        LatLng center = new LatLng(lat((north + south) / 2, world), lng((west + east) / 2, world));
        return new CameraPosition(center, zoom, tilt, bearing, new double[]{padding[0], padding[1], padding[2], padding[3]});
    }

    /** The camera that shows the points of {@code geometry} (a point or a polygon); null for others. */
    public CameraPosition getCameraForGeometry(Geometry geometry, int[] padding, double bearing, double tilt) {
        List<Point> points = new ArrayList<>();
        if (geometry instanceof Point) points.add((Point) geometry);
        else if (geometry instanceof Polygon) for (List<Point> ring : ((Polygon) geometry).coordinates()) points.addAll(ring);
        if (points.isEmpty()) return null;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (Point point : points) bounds.include(new LatLng(point.latitude(), point.longitude()));
        return getCameraForLatLngBounds(bounds.build(), padding, bearing, tilt);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void removeOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.remove(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        clickListeners.remove(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    /** A tap at {@code point} on the view: the click listeners hear it until one consumes it. */
    void click(PointF point) {
        LatLng position = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : clickListeners) if (listener.onMapClick(position)) return;
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** Loads the style JSON at the builder's URI off the main thread, then shows it and calls {@code loaded}. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded loaded) {
        String uri = builder.getUri();
        new Thread(() -> {
            String json;
            try (InputStream in = new URL(uri).openStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                mapView.post(() -> mapView.failedLoading("Failed to load style " + uri + ": " + e));
                return;
            }
            mapView.post(() -> {
                if (mapView.isDestroyed()) return;
                try {
                    style = new Style(uri, json, this::invalidate);
                } catch (RuntimeException e) {
                    mapView.failedLoading("Failed to read style " + uri + ": " + e);
                    return;
                }
                if (loaded != null) loaded.onStyleLoaded(style);
                mapView.styleLoaded();
                invalidate();
            });
        }, "MapStyleLoader").start();
    }

    /** The style last loaded; null until one has. */
    public Style getStyle() {
        return style;
    }

    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        return query(new RectF(point.x, point.y, point.x, point.y), true, layerIds);
    }

    public List<Feature> queryRenderedFeatures(RectF rect, String... layerIds) {
        return query(rect, false, layerIds);
    }

    /** The features of the named layers shown within {@code rect}, from the top layer down. */
    private List<Feature> query(RectF rect, boolean point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) return found;
        Set<String> ids = new HashSet<>(Arrays.asList(layerIds));
        List<Layer> layers = style.getLayers();
        Collections.reverse(layers);
        float touch = 12 * mapView.getResources().getDisplayMetrics().density;
        for (Layer layer : layers) {
            if (!ids.isEmpty() && !ids.contains(layer.getId())) continue;
            Source source = layer.getSourceId() == null ? null : style.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (!layer.shows(feature, camera.zoom)) continue;
                if (feature.geometry() instanceof Point) {
                    PointF p = projection.toScreenLocation(latLng((Point) feature.geometry()));
                    boolean hit = point ? Math.hypot(p.x - rect.left, p.y - rect.top) <= touch : rect.contains(p.x, p.y);
                    if (hit) found.add(feature);
                } else if (feature.geometry() instanceof Polygon) {
                    List<PointF> ring = screenRing(((Polygon) feature.geometry()).coordinates().get(0));
                    if (point ? inside(ring, rect.left, rect.top) : RectF.intersects(rect, bounds(ring))) found.add(feature);
                }
            }
        }
        return found;
    }

    static LatLng latLng(Point point) {
        return new LatLng(point.latitude(), point.longitude());
    }

    List<PointF> screenRing(List<Point> ring) {
        List<PointF> points = new ArrayList<>();
        for (Point point : ring) points.add(projection.toScreenLocation(latLng(point)));
        return points;
    }

    private static boolean inside(List<PointF> ring, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            PointF a = ring.get(i);
            PointF b = ring.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) inside = !inside;
        }
        return inside;
    }

    private static RectF bounds(List<PointF> ring) {
        RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (PointF p : ring) bounds.union(p.x, p.y);
        return bounds;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        markers.add(marker);
        return marker;
    }

    /** Opens the marker's info window, from the info window adapter, in place of any other. */
    public void selectMarker(Marker marker) {
        View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        mapView.showInfoWindow(marker, window, infoWindowClickListener);
    }

    public void removeAnnotation(Marker marker) {
        markers.remove(marker);
        mapView.hideInfoWindow(marker);
    }

    public void removeAnnotations() {
        for (Marker marker : new ArrayList<>(markers)) removeAnnotation(marker);
    }

    /** The markers on the map. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    void invalidate() {
        mapView.requestFrame();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnScaleListener {
        void onScaleBegin(StandardScaleGestureDetector detector);

        void onScale(StandardScaleGestureDetector detector);

        void onScaleEnd(StandardScaleGestureDetector detector);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        boolean onInfoWindowClick(Marker marker);
    }

    public interface OnFpsChangedListener {
        void onFpsChanged(double fps);
    }
}
