/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): a style source.
 */
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;
    private Runnable onChange;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The stand-in's own: what to run when the source's data changes (its map redraws). */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    protected void changed() {
        if (onChange != null) onChange.run();
    }
}
