/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): a map style. It is read from
 * the style JSON at its URI (its GeoJSON sources and its background, fill, line and symbol layers
 * with their filters, zoom ranges, paint and layout properties), and keeps what the code adds.
 */
package com.mapbox.mapboxsdk.maps;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final String uri;
    private final Runnable onChange;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    Style(String uri, String json, Runnable onChange) {
        this.uri = uri;
        this.onChange = onChange;
        JsonObject style = JsonParser.parseString(json).getAsJsonObject();
        JsonObject sourcesJson = style.has("sources") ? style.getAsJsonObject("sources") : new JsonObject();
        for (Map.Entry<String, JsonElement> source : sourcesJson.entrySet()) {
            JsonObject spec = source.getValue().getAsJsonObject();
            if (!"geojson".equals(spec.get("type").getAsString())) continue;
            GeoJsonSource geoJson = new GeoJsonSource(source.getKey());
            if (spec.has("data")) geoJson.setGeoJson(FeatureCollection.fromJson(spec.get("data").toString()));
            addSource(geoJson);
        }
        if (!style.has("layers")) return;
        for (JsonElement element : style.getAsJsonArray("layers")) {
            JsonObject spec = element.getAsJsonObject();
            String id = spec.get("id").getAsString();
            String source = spec.has("source") ? spec.get("source").getAsString() : null;
            Layer layer;
            switch (spec.get("type").getAsString()) {
                case "background": layer = new BackgroundLayer(id); break;
                case "fill": layer = new FillLayer(id, source); break;
                case "line": layer = new LineLayer(id, source); break;
                case "symbol": layer = new SymbolLayer(id, source); break;
                default: continue;
            }
            if (spec.has("filter")) layer.setFilter(Expression.fromJson(spec.get("filter")));
            if (spec.has("minzoom")) layer.setMinZoom(spec.get("minzoom").getAsFloat());
            if (spec.has("maxzoom")) layer.setMaxZoom(spec.get("maxzoom").getAsFloat());
            for (String group : new String[]{"paint", "layout"}) {
                if (!spec.has(group)) continue;
                for (Map.Entry<String, JsonElement> property : spec.getAsJsonObject(group).entrySet()) {
                    layer.setProperties(new PropertyValue<>(property.getKey(), propertyValue(property.getValue())));
                }
            }
            addLayer(layer);
        }
    }

    private static Object propertyValue(JsonElement value) {
        if (!value.isJsonPrimitive()) return Expression.fromJson(value);
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isNumber()) return primitive.getAsFloat();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        return primitive.getAsString();
    }

    public String getUri() {
        return uri;
    }

    /**
     * This is fixed at true because the style is built whole from its JSON. The SDK reports
     * whether its native style has finished loading.
     */
    public boolean isFullyLoaded() {
        return true;
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        try {
            return (T) sources.get(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Here a source whose id is already present replaces the old one without complaint. The SDK
     * throws CannotAddSourceException for a duplicate id.
     */
    public void addSource(Source source) {
        source.setOnChange(onChange);
        sources.put(source.getId(), source);
        onChange.run();
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) if (layer.getId().equals(id)) return layer;
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String id) {
        try {
            return (T) getLayer(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public void addLayer(Layer layer) {
        addLayerAt(layer, layers.size());
    }

    /**
     * Here an out-of-range index is clamped to the nearest end, and a layer whose id already
     * exists is added a second time. The SDK throws CannotAddLayerException in both cases.
     */
    public void addLayerAt(Layer layer, int index) {
        layer.setOnChange(onChange);
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
        onChange.run();
    }

    /**
     * When no layer has the id given in above, the new layer goes on top here. The SDK throws
     * CannotAddLayerException when it cannot find that layer.
     */
    public void addLayerAbove(Layer layer, String above) {
        Layer below = getLayer(above);
        addLayerAt(layer, below == null ? layers.size() : layers.indexOf(below) + 1);
    }

    public static class Builder {
        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getUri() {
            return uri;
        }
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
