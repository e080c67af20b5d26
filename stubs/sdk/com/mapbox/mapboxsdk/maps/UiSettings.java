/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): the map's touch and decoration
 * settings. Of the gestures, the stand-in's map view has the scroll (pan) gesture and the tap.
 */
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean deselectMarkersOnTap = true;
    private boolean attributionEnabled = true;
    private boolean compassEnabled = true;
    private boolean logoEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean doubleTapGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean velocityAnimationsEnabled = true;

    UiSettings() {
    }

    public boolean isDeselectMarkersOnTap() {
        return deselectMarkersOnTap;
    }

    public void setDeselectMarkersOnTap(boolean deselectMarkersOnTap) {
        this.deselectMarkersOnTap = deselectMarkersOnTap;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    /**
     * Here the attribution, compass and logo setters only store flags. The SDK shows or hides the
     * matching views on the map.
     */
    public void setAttributionEnabled(boolean enabled) {
        this.attributionEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        this.logoEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }

    public boolean isDoubleTapGesturesEnabled() {
        return doubleTapGesturesEnabled;
    }

    public void setDoubleTapGesturesEnabled(boolean enabled) {
        this.doubleTapGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    /**
     * In the SDK this one call sets the scale, rotate and fling velocity animations. Here it only
     * stores a private flag that nothing reads.
     */
    public void setAllVelocityAnimationsEnabled(boolean enabled) {
        this.velocityAnimationsEnabled = enabled;
    }
}
