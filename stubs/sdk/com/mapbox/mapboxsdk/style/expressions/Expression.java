/*
 * Stand-in for the Mapbox Maps SDK's renderer (com.mapbox.mapboxsdk): a style expression, kept in its
 * JSON form. evaluate() is the stand-in's own: it works out the operators the style filters and
 * properties here use for a feature at a zoom. A filter whose first operand is a plain string is
 * read as the legacy form, ["==", key, value], as the SDK reads it.
 */
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

public class Expression {
    private final JsonElement json;

    Expression(JsonElement json) {
        this.json = json;
    }

    /** An expression or legacy filter given as JSON (as a style file gives it). */
    public static Expression fromJson(JsonElement json) {
        return new Expression(json);
    }

    public JsonElement toJson() {
        return json;
    }

    private static Expression op(String name, Object... args) {
        JsonArray array = new JsonArray();
        array.add(name);
        for (Object arg : args) array.add(toJson(arg));
        return new Expression(array);
    }

    static JsonElement toJson(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof Expression) return ((Expression) value).json;
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        return new JsonPrimitive(value.toString());
    }

    public static Expression literal(Object value) {
        return new Expression(toJson(value));
    }

    public static Expression all(Expression... expressions) {
        return op("all", (Object[]) expressions);
    }

    public static Expression eq(Expression compareOne, Object compareTwo) {
        return op("==", compareOne, compareTwo);
    }

    public static Expression get(String key) {
        return op("get", key);
    }

    public static Expression get(String key, Expression object) {
        return op("get", key, object);
    }

    public static Expression properties() {
        return op("properties");
    }

    public static Expression zoom() {
        return op("zoom");
    }

    public static Interpolator linear() {
        return new Interpolator(op("linear").json);
    }

    public static Stop stop(Object input, Object output) {
        return new Stop(input, output);
    }

    public static Expression interpolate(Interpolator interpolation, Expression number, Stop... stops) {
        Object[] args = new Object[2 + stops.length * 2];
        args[0] = interpolation;
        args[1] = number;
        for (int i = 0; i < stops.length; i++) {
            args[2 + 2 * i] = stops[i].input;
            args[3 + 2 * i] = stops[i].output;
        }
        return op("interpolate", args);
    }

    /** The value of this expression for {@code feature} (may be null) at {@code zoom}. */
    public Object evaluate(Feature feature, double zoom) {
        return eval(json, feature, zoom);
    }

    private static Object eval(JsonElement e, Feature feature, double zoom) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return value(e);
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) return e;
        JsonArray a = e.getAsJsonArray();
        switch (a.get(0).getAsString()) {
            case "all":
                for (int i = 1; i < a.size(); i++) if (!Boolean.TRUE.equals(eval(a.get(i), feature, zoom))) return false;
                return true;
            case "any":
                for (int i = 1; i < a.size(); i++) if (Boolean.TRUE.equals(eval(a.get(i), feature, zoom))) return true;
                return false;
            case "!":
                return !Boolean.TRUE.equals(eval(a.get(1), feature, zoom));
            case "==":
            case "!=": {
                JsonElement first = a.get(1);
                Object left = first.isJsonPrimitive() && first.getAsJsonPrimitive().isString()
                        ? property(feature, first.getAsString()) : eval(first, feature, zoom);
                boolean equal = same(left, eval(a.get(2), feature, zoom));
                return a.get(0).getAsString().equals("==") == equal;
            }
            case "has":
                return feature != null && feature.hasProperty(a.get(1).getAsString());
            // Any second argument naming an object to read from is skipped, so the key is always
            // looked up in the feature's own properties. The SDK reads it from that object
            // instead.
            case "get":
                return property(feature, String.valueOf(eval(a.get(1), feature, zoom)));
            case "literal":
                return a.get(1).isJsonPrimitive() ? value(a.get(1)) : a.get(1);
            case "zoom":
                return zoom;
            // The interpolator at position 1 is never read, so every curve is treated as linear,
            // while the SDK also applies exponential and cubic-bezier curves. With stops (10,1)
            // and (20,5) at zoom 15 this gives 1+(5-1)*(15-10)/(20-10)=3. An input below the first
            // stop gives that stop's output, and one above the last stop gives the last output.
            case "interpolate": {
                double input = ((Number) eval(a.get(2), feature, zoom)).doubleValue();
                double lastIn = Double.NaN;
                double lastOut = 0;
                for (int i = 3; i + 1 < a.size(); i += 2) {
                    double in = a.get(i).getAsDouble();
                    double out = ((Number) eval(a.get(i + 1), feature, zoom)).doubleValue();
                    if (input <= in) {
                        return Double.isNaN(lastIn) ? out : lastOut + (out - lastOut) * (input - lastIn) / (in - lastIn);
                    }
                    lastIn = in;
                    lastOut = out;
                }
                return lastOut;
            }
            default:
                return null;
        }
    }

    private static Object property(Feature feature, String key) {
        return feature == null || !feature.hasNonNullValueForProperty(key) ? null : value(feature.getProperty(key));
    }

    private static Object value(JsonElement e) {
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsDouble();
        if (p.isBoolean()) return p.getAsBoolean();
        return p.getAsString();
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Interpolator extends Expression {
        Interpolator(JsonElement json) {
            super(json);
        }
    }

    public static class Stop {
        final Object input;
        final Object output;

        public Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }
    }
}
