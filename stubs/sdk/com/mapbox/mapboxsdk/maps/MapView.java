/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk, which needs native code not
 * available here): the map view. It draws its map's style plainly on the view's canvas (the
 * background, then each layer's features of its GeoJSON source that pass its filter: fills, lines,
 * and symbols as dots), reports each drawn frame as fully rendered, shows the open info windows at
 * their markers, and turns taps and drags (recognised by the served gestures library) into map
 * clicks and camera moves.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {
    private final List<OnDidFinishRenderingFrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFailLoadingMapListener> failListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> styleListeners = new CopyOnWriteArrayList<>();
    private final Map<Marker, View> infoWindows = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AndroidGesturesManager gestures;
    private MapboxMap map;
    private boolean destroyed;
    private boolean framePending;
    private long lastFrame;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        gestures = new AndroidGesturesManager(context);
        gestures.setStandardGestureListener(new StandardGestureDetector.SimpleStandardOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (map != null) map.click(new PointF(e.getX(), e.getY()));
                return true;
            }
        });
        gestures.setMoveGestureListener(new MoveGestureDetector.OnMoveGestureListener() {
            @Override
            public boolean onMoveBegin(MoveGestureDetector detector) {
                if (map == null || !map.getUiSettings().isScrollGesturesEnabled()) return false;
                for (MapboxMap.OnMoveListener listener : map.moveListeners) listener.onMoveBegin(detector);
                return true;
            }

            @Override
            public boolean onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
                PointF center = map.screenCenter();
                CameraPosition to = new CameraPosition.Builder(map.getCameraPosition())
                        .target(map.getProjection().fromScreenLocation(new PointF(center.x + distanceX, center.y + distanceY))).build();
                map.moveCamera(m -> to);
                for (MapboxMap.OnMoveListener listener : map.moveListeners) listener.onMove(detector);
                return true;
            }

            @Override
            public void onMoveEnd(MoveGestureDetector detector, float velocityX, float velocityY) {
                // The velocities are dropped, so no fling follows the drag, unlike the SDK.
                for (MapboxMap.OnMoveListener listener : map.moveListeners) listener.onMoveEnd(detector);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) map = new MapboxMap(this);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    /**
     * Only sets the flag, which stops queued frames, map hand-offs and style loads. The SDK also
     * tears down its native map here.
     */
    public void onDestroy() {
        destroyed = true;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    /** Hands the map to {@code callback} from the main thread's queue, as the SDK does once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (destroyed) return;
            if (map == null) map = new MapboxMap(this);
            callback.onMapReady(map);
        });
    }

    public void addOnDidFinishRenderingFrameListener(OnDidFinishRenderingFrameListener listener) {
        frameListeners.add(listener);
    }

    public void removeOnDidFinishRenderingFrameListener(OnDidFinishRenderingFrameListener listener) {
        frameListeners.remove(listener);
    }

    public void addOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failListeners.add(listener);
    }

    public void removeOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failListeners.remove(listener);
    }

    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        styleListeners.add(listener);
    }

    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) {
        styleListeners.remove(listener);
    }

    void styleLoaded() {
        for (OnDidFinishLoadingStyleListener listener : styleListeners) listener.onDidFinishLoadingStyle();
    }

    void failedLoading(String message) {
        for (OnDidFailLoadingMapListener listener : failListeners) listener.onDidFailLoadingMap(message);
    }

    /** Draws the next frame from the main thread's queue, then tells the frame listeners it was fully rendered. */
    void requestFrame() {
        if (framePending || destroyed) return;
        framePending = true;
        post(() -> {
            framePending = false;
            if (destroyed) return;
            invalidate();
            placeInfoWindows();
            long now = SystemClock.uptimeMillis();
            if (map.fpsListener != null && lastFrame > 0 && now > lastFrame) map.fpsListener.onFpsChanged(1000.0 / (now - lastFrame));
            lastFrame = now;
            // Always reports true. In the SDK the flag is false while the frame still lacks data.
            for (OnDidFinishRenderingFrameListener listener : frameListeners) listener.onDidFinishRenderingFrame(true);
        });
    }

    void showInfoWindow(Marker marker, View window, MapboxMap.OnInfoWindowClickListener clickListener) {
        for (Marker open : new java.util.ArrayList<>(infoWindows.keySet())) hideInfoWindow(open);
        if (window == null) return;
        window.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onInfoWindowClick(marker);
        });
        infoWindows.put(marker, window);
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        requestFrame();
    }

    void hideInfoWindow(Marker marker) {
        View window = infoWindows.remove(marker);
        if (window != null) removeView(window);
    }

    private void placeInfoWindows() {
        for (Map.Entry<Marker, View> open : infoWindows.entrySet()) {
            PointF at = map.getProjection().toScreenLocation(open.getKey().getPosition());
            View window = open.getValue();
            window.setTranslationX(at.x - window.getWidth() / 2f);
            window.setTranslationY(at.y - window.getHeight() - 8 * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map != null) placeInfoWindows();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        // Only taps and one-finger moves act here. Pinch, rotate and tilt gestures change nothing,
        // unlike the SDK, which zooms, rotates and tilts for them when enabled.
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(238, 238, 238));
        Style style = map == null ? null : map.getStyle();
        if (style == null) return;
        double zoom = map.getCameraPosition().zoom;
        float density = getResources().getDisplayMetrics().density;
        for (Layer layer : style.getLayers()) {
            if (!layer.shows(null, zoom)) continue;
            if (layer instanceof BackgroundLayer) {
                Integer color = color(layer.getPropertyValue("background-color", null, zoom), 1);
                if (color != null) canvas.drawColor(color);
                continue;
            }
            Source source = style.getSource(layer.getSourceId());
            // Vector, raster and other non-GeoJSON sources are left undrawn here, whereas the SDK
            // renders them.
            if (!(source instanceof GeoJsonSource)) continue;
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (!layer.shows(feature, zoom)) continue;
                if (layer instanceof FillLayer && feature.geometry() instanceof Polygon) {
                    Integer color = color(layer.getPropertyValue("fill-color", feature, zoom), opacity(layer, "fill-opacity", feature, zoom));
                    if (color == null) continue;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                    canvas.drawPath(path((Polygon) feature.geometry()), paint);
                } else if (layer instanceof LineLayer && feature.geometry() instanceof Polygon) {
                    Integer color = color(layer.getPropertyValue("line-color", feature, zoom), opacity(layer, "line-opacity", feature, zoom));
                    if (color == null) continue;
                    Object width = layer.getPropertyValue("line-width", feature, zoom);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth((width instanceof Number ? ((Number) width).floatValue() : 1) * density);
                    paint.setColor(color);
                    canvas.drawPath(path((Polygon) feature.geometry()), paint);
                } else if (layer instanceof SymbolLayer && feature.geometry() instanceof Point) {
                    Object iconColor = layer.getPropertyValue("icon-color", feature, zoom);
                    Integer color = color(iconColor == null ? "#37474f" : iconColor, opacity(layer, "icon-opacity", feature, zoom));
                    if (color == null) continue;
                    Object image = layer.getPropertyValue("icon-image", feature, zoom);
                    PointF at = map.getProjection().toScreenLocation(MapboxMap.latLng((Point) feature.geometry()));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                    canvas.drawCircle(at.x, at.y, (String.valueOf(image).contains("selected") ? 9 : 6) * density, paint);
                }
            }
        }
    }

    private Path path(Polygon polygon) {
        Path path = new Path();
        for (List<Point> ring : polygon.coordinates()) {
            List<PointF> points = map.screenRing(ring);
            for (int i = 0; i < points.size(); i++) {
                if (i == 0) path.moveTo(points.get(i).x, points.get(i).y);
                else path.lineTo(points.get(i).x, points.get(i).y);
            }
            path.close();
        }
        return path;
    }

    private static float opacity(Layer layer, String property, Feature feature, double zoom) {
        Object value = layer.getPropertyValue(property, feature, zoom);
        return value instanceof Number ? ((Number) value).floatValue() : 1f;
    }

    /** A colour int, "#rrggbb" or "rgb(r, g, b)"/"rgba(r, g, b, a)" with {@code opacity} applied; null if unreadable. */
    static Integer color(Object value, float opacity) {
        int color;
        if (value instanceof Integer) {
            color = (Integer) value;
        } else if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                if (text.startsWith("#")) {
                    color = Color.parseColor(text);
                } else if (text.matches("rgba?\\([^)]*\\)")) {
                    String[] parts = text.substring(text.indexOf('(') + 1, text.length() - 1).split(",");
                    float alpha = parts.length > 3 ? Float.parseFloat(parts[3].trim()) : 1f;
                    color = Color.argb(Math.round(alpha * 255), Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                            Integer.parseInt(parts[2].trim()));
                } else {
                    return null;
                }
            } catch (IllegalArgumentException e) {
                return null;
            }
        } else {
            return null;
        }
        return (color & 0x00ffffff) | (Math.round(Color.alpha(color) * Math.max(0, Math.min(1, opacity))) << 24);
    }

    public interface OnDidFinishRenderingFrameListener {
        void onDidFinishRenderingFrame(boolean fully);
    }

    public interface OnDidFailLoadingMapListener {
        void onDidFailLoadingMap(String errorMessage);
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }
}
