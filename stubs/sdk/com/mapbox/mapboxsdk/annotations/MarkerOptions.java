/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): what a marker shows.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Unlike the Mapbox class, which implements Parcelable, this stub cannot be written to a Parcel,
 * so it cannot be put in a Bundle or an Intent.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public Marker getMarker() {
        return new Marker(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MarkerOptions)) return false;
        MarkerOptions other = (MarkerOptions) o;
        return java.util.Objects.equals(position, other.position) && java.util.Objects.equals(title, other.title)
                && java.util.Objects.equals(snippet, other.snippet) && icon == other.icon;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(position, title, snippet);
    }

    @Override
    public String toString() {
        return "MarkerOptions[" + title + ", " + snippet + " at " + position + "]";
    }
}
