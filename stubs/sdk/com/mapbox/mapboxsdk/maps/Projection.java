/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): screen points of map
 * positions and back, in the Web Mercator projection of the map's camera (bearing and tilt are kept
 * by the camera but not drawn).
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {
    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng location) {
        double world = MapboxMap.worldSize(map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        PointF center = map.screenCenter();
        return new PointF(
                (float) (center.x + (MapboxMap.x(location.getLongitude(), world) - MapboxMap.x(target.getLongitude(), world))),
                (float) (center.y + (MapboxMap.y(location.getLatitude(), world) - MapboxMap.y(target.getLatitude(), world))));
    }

    public LatLng fromScreenLocation(PointF point) {
        double world = MapboxMap.worldSize(map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        PointF center = map.screenCenter();
        return new LatLng(MapboxMap.lat(MapboxMap.y(target.getLatitude(), world) + point.y - center.y, world),
                MapboxMap.lng(MapboxMap.x(target.getLongitude(), world) + point.x - center.x, world));
    }

    public VisibleRegion getVisibleRegion() {
        float width = map.width();
        float height = map.height();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        // The bounds use only two corners, north and west from the top left and south and east
        // from the bottom right. The SDK takes the extremes over all four corners, so the two can
        // differ once a bearing turns the view.
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, LatLngBounds.from(farLeft.getLatitude(),
                nearRight.getLongitude(), nearRight.getLatitude(), farLeft.getLongitude()));
    }
}
