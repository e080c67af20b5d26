/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): a style layer. It keeps its
 * source, filter, zoom range and properties; a change redraws the map that shows it.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, Object> properties = new HashMap<>();
    private Expression filter;
    private float minZoom = 0;
    private float maxZoom = 24;
    private Runnable onChange;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) properties.put(value.name, value.value);
        changed();
    }

    public PropertyValue<String> getVisibility() {
        Object visibility = properties.get("visibility");
        return new PropertyValue<>("visibility", visibility == null ? Property.VISIBLE : visibility.toString());
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
        changed();
    }

    public Expression getFilter() {
        return filter;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
        changed();
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        changed();
    }

    /** The stand-in's own: the value of property {@code name} for {@code feature} at {@code zoom}. */
    public Object getPropertyValue(String name, Feature feature, double zoom) {
        Object value = properties.get(name);
        return value instanceof Expression ? ((Expression) value).evaluate(feature, zoom) : value;
    }

    /** The stand-in's own: whether the layer shows {@code feature} at {@code zoom}. */
    public boolean shows(Feature feature, double zoom) {
        return !Property.NONE.equals(getVisibility().value) && zoom >= minZoom && zoom < maxZoom
                && (filter == null || feature == null || Boolean.TRUE.equals(filter.evaluate(feature, zoom)));
    }

    /** The stand-in's own: what to run when the layer changes (its map redraws). */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null) onChange.run();
    }
}
