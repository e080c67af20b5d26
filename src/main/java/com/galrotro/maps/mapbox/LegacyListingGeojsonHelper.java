package com.galrotro.maps.mapbox;

import com.galrotro.maps.R;
import com.galrotro.maps.model.listing.LegacyListing;
import com.galrotro.maps.model.map.LegacyListingBucketMeta;
import com.galrotro.maps.model.map.MapPoint;
import com.galrotro.maps.model.util.LegacySeatingChart;
import com.galrotro.maps.model.util.LegacySeatingChartType;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

/**
 * The GeoJSON features of a legacy seat map's buckets. Each feature carries its place's map key
 * ("mk"), its detail ("zone", "section" or "row") and its deal-quality bucket ("bucket"); outlines
 * also carry the bucket's colour resource ("colorRes").
 */
public final class LegacyListingGeojsonHelper {
    private static final int[] BUCKET_COLORS = {
            R.color.galrotro_map_bucket_0, R.color.galrotro_map_bucket_1, R.color.galrotro_map_bucket_2, R.color.galrotro_map_bucket_3,
            R.color.galrotro_map_bucket_4, R.color.galrotro_map_bucket_5, R.color.galrotro_map_bucket_6, R.color.galrotro_map_bucket_7
    };

    private LegacyListingGeojsonHelper() {
        throw new AssertionError();
    }

    private static String detail(LegacyListingBucketMeta meta) {
        return meta.getRow() != null ? "row" : meta.getSection() != null ? "section" : "zone";
    }

    private static Feature withProperties(Feature feature, String mapKey, LegacyListingBucketMeta meta, int bucket) {
        feature.addStringProperty("mk", mapKey);
        feature.addStringProperty("detail", detail(meta));
        feature.addNumberProperty("bucket", bucket);
        return feature;
    }

    private static Point point(MapPoint point) {
        return Point.fromLngLat(point.getLongitude(), point.getLatitude());
    }

    /** The point of one listing at its place, keyed {@code markerId}. */
    public static Feature featureForListing(LegacyListingBucketMeta meta, LegacyListing listing, String markerId, LegacyMapModelConverter mapModelConverter) {
        Feature feature = withProperties(Feature.fromGeometry(point(meta.getCenter())), markerId, meta,
                mapModelConverter.bucket(Collections.singletonList(listing)));
        feature.addStringProperty("listing", listing.getId());
        return feature;
    }

    /** The outline of {@code listing}'s place; null when the place has none. */
    public static Feature buildPolygonFeature(LegacyListingBucketMeta meta, LegacyListing listing) {
        Feature feature = buildPolygonFeature(meta);
        if (feature != null) feature.addStringProperty("listing", listing.getId());
        return feature;
    }

    /** The outline of the place; null when it has none. */
    public static Feature buildPolygonFeature(LegacyListingBucketMeta meta) {
        if (meta.getPolygon() == null || meta.getPolygon().isEmpty()) return null;
        List<List<Point>> rings = new ArrayList<>();
        for (List<MapPoint> ring : meta.getPolygon()) {
            List<Point> points = new ArrayList<>();
            for (MapPoint p : ring) points.add(point(p));
            rings.add(points);
        }
        Feature feature = withProperties(Feature.fromGeometry(Polygon.fromLngLats(rings)), meta.getMapKey(), meta, meta.getBucket());
        feature.addNumberProperty("colorRes", BUCKET_COLORS[meta.getBucket()]);
        return feature;
    }

    /** The chart's type, a marker point for each bucket, and the buckets by map key. */
    public static Triple<LegacySeatingChartType, FeatureCollection, Map<String, LegacyListingBucketMeta>> buildMarkers(
            LegacySeatingChart seatingChart, LegacyMapModelConverter mapModelConverter) {
        List<Feature> features = new ArrayList<>();
        Map<String, LegacyListingBucketMeta> lookup = new LinkedHashMap<>();
        for (LegacyListingBucketMeta meta : seatingChart.getBuckets()) {
            features.add(withProperties(Feature.fromGeometry(point(meta.getCenter())), meta.getMapKey(), meta,
                    mapModelConverter.bucket(meta.getListings())));
            lookup.put(meta.getMapKey(), meta);
        }
        return new Triple<>(seatingChart.getType(), FeatureCollection.fromFeatures(features), lookup);
    }
}
