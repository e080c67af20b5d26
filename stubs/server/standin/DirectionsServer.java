/*
 * Stand-in for Google's directions HTTP API, on this machine: the SDK's galrotro_directions_base_url
 * setting points here. GET /maps/api/directions/json?origin=lat,lng&destination=lat,lng answers in
 * the API's form with one driving route: the straight line between the two places (its overview
 * polyline encoded as the API encodes it), its great-circle length, and the time it takes at
 * 40 km/h. A place that isn't "lat,lng" is an INVALID_REQUEST.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

public class DirectionsServer {
    private static final double EARTH_RADIUS_M = 6_371_000;
    private static final double SPEED_M_PER_S = 40 / 3.6;
    private final HttpServer server;

    public DirectionsServer() throws IOException {
        URI uri = URI.create(TicketingServer.appSetting("galrotro_directions_base_url"));
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath() + "json", this::handle);
    }

    public DirectionsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String origin = null, destination = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (kv[0].equals("origin")) origin = value;
            if (kv[0].equals("destination")) destination = value;
        }
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        Point from = place(origin), to = place(destination);
        if (from == null || to == null) {
            answer.addProperty("status", "INVALID_REQUEST");
        } else {
            answer.addProperty("status", "OK");
            long meters = Math.round(distance(from, to));
            long seconds = Math.round(meters / SPEED_M_PER_S);
            // A real leg also carries start and end locations, addresses and steps; here it has
            // only distance and duration.
            JsonObject leg = new JsonObject();
            leg.add("distance", textValue(String.format(Locale.US, "%.1f km", meters / 1000.0), meters));
            // Always "mins", even for one minute, where the real API writes "1 min".
            leg.add("duration", textValue(Math.max(1, Math.round(seconds / 60.0)) + " mins", seconds));
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", PolylineUtils.encode(List.of(from, to), 5));
            JsonObject route = new JsonObject();
            route.add("legs", legs);
            route.add("overview_polyline", polyline);
            routes.add(route);
        }
        ContentServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Point place(String latLng) {
        String[] parts = latLng == null ? new String[0] : latLng.split(",");
        try {
            return parts.length == 2 ? Point.fromLngLat(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(Point a, Point b) {
        double dLat = Math.toRadians(b.latitude() - a.latitude()), dLng = Math.toRadians(b.longitude() - a.longitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude())) * Math.cos(Math.toRadians(b.latitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }
}
