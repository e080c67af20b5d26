/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): a box of latitudes and
 * longitudes.
 */
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    /**
     * No checks are made here, unlike the SDK's from, which throws IllegalArgumentException for
     * out-of-range latitudes or north below south.
     */
    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    /** These bounds grown to hold {@code latLng}. */
    public LatLngBounds include(LatLng latLng) {
        return new LatLngBounds(Math.max(latNorth, latLng.getLatitude()), Math.max(lonEast, latLng.getLongitude()),
                Math.min(latSouth, latLng.getLatitude()), Math.min(lonWest, latLng.getLongitude()));
    }

    public boolean contains(LatLng latLng) {
        return latLng.getLatitude() <= latNorth && latLng.getLatitude() >= latSouth
                && latLng.getLongitude() <= lonEast && latLng.getLongitude() >= lonWest;
    }

    public LatLng getCenter() {
        return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2);
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    @Override
    public String toString() {
        return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
    }

    public static final class Builder {
        private LatLngBounds bounds;

        public Builder include(LatLng latLng) {
            bounds = bounds == null ? from(latLng.getLatitude(), latLng.getLongitude(), latLng.getLatitude(), latLng.getLongitude())
                    : bounds.include(latLng);
            return this;
        }

        /**
         * One position is enough here. The SDK's builder throws InvalidLatLngBoundsException for
         * fewer than two.
         */
        public LatLngBounds build() {
            if (bounds == null) throw new IllegalStateException("Cannot create a LatLngBounds from no positions");
            return bounds;
        }
    }
}
