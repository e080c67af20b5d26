/*
 * Holds the map view, the frame-rate text view and the debug overlay, all found under one root
 * view. Inflating adds the layout's views straight into the given parent and then binds from that
 * same parent, so the parent itself becomes the binding's root.
 */
package com.galrotro.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotro.maps.R;
import com.galrotro.maps.mapbox.MapDebugOverlayView;
import com.mapbox.mapboxsdk.maps.MapView;

/** The views of layout view_galrotro_map, whose root is a merge into the parent. */
public final class ViewGalrotroMapBinding {
    private final View rootView;
    public final MapView mapView;
    public final TextView fpsView;
    public final MapDebugOverlayView debugOverlay;

    private ViewGalrotroMapBinding(View rootView, MapView mapView, TextView fpsView, MapDebugOverlayView debugOverlay) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.fpsView = fpsView;
        this.debugOverlay = debugOverlay;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewGalrotroMapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can only be inflated into an existing parent, so a null parent fails here
        // with the argument's name instead of inside the inflater.
        if (parent == null) throw new NullPointerException("parent");
        inflater.inflate(R.layout.view_galrotro_map, parent);
        return bind(parent);
    }

    public static ViewGalrotroMapBinding bind(View rootView) {
        // Each view is looked up by id among the root and its descendants; the result is not
        // checked before it is stored.
        return new ViewGalrotroMapBinding(rootView, rootView.findViewById(R.id.map_view), rootView.findViewById(R.id.fps_view),
                rootView.findViewById(R.id.debug_overlay));
    }
}
