/*
 * Stand-in for the GalroTro ticketing API, on this machine: the SDK's galrotro_api_base_url setting
 * points here. It serves the JSON files of a data folder by path (GET /events/e1/tickets is
 * events/e1/tickets.json) to signed-in callers (the SDK's settings under config/ and the seat maps'
 * styles and geometry under maps/ to anyone), keeps
 * in memory what POST (add to a list), PUT (replace an item by id) and DELETE (remove it) change
 * (a transfer POSTed to /transfers also takes its tickets out of its event's tickets), and stands
 * in for the sign-in service:
 * /oauth/authorize signs in at once and returns to the app with a code, /oauth/token trades the code
 * for a token.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

public class TicketingServer {
    private final HttpServer server;
    /** The data by path without ".json" (or with its extension, for other files): the server's state. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> codes = new HashSet<>();
    private final Set<String> tokens = new HashSet<>();

    /** Serves {@code data} at the address of the app's galrotro_api_base_url setting. */
    public TicketingServer(Path data) throws IOException {
        URI uri = URI.create(appSetting("galrotro_api_base_url"));
        try (Stream<Path> paths = Files.walk(data)) {
            for (Path file : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                String name = data.relativize(file).toString().replace('\\', '/');
                files.put(name.endsWith(".json") ? name.substring(0, name.length() - 5) : name, Files.readAllBytes(file));
            }
        }
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
    }

    public TicketingServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The item or list at {@code path} as it stands now. */
    public synchronized JsonElement get(String path) {
        byte[] json = files.get(path);
        return json == null ? null : JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("oauth/authorize")) {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String code = UUID.randomUUID().toString();
            codes.add(code);
            exchange.getResponseHeaders().set("Location", query.get("redirect_uri") + "?code=" + code);
            ContentServer.send(exchange, 302, "text/plain", new byte[0]);
            return;
        }
        if (path.equals("oauth/token") && method.equals("POST")) {
            Map<String, String> form = form(body);
            if (!"authorization_code".equals(form.get("grant_type")) || !codes.remove(form.get("code"))) {
                json(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            json(exchange, 200, "{\"access_token\":\"" + token + "\",\"refresh_token\":\"" + UUID.randomUUID() + "\",\"expires_in\":3600}");
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (!path.startsWith("config/") && !path.startsWith("maps/") && (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", "")))) {
            json(exchange, 401, "{\"error\":\"not_signed_in\"}");
            return;
        }
        String collection = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : path;
        String id = path.substring(path.lastIndexOf('/') + 1);
        switch (method) {
            case "GET":
                if (files.containsKey(path)) {
                    byte[] content = files.get(path);
                    boolean isJson = !path.contains(".");
                    ContentServer.send(exchange, 200, isJson ? "application/json" : ContentServer.contentType(path), content);
                } else {
                    json(exchange, 404, "{\"error\":\"not_found\"}");
                }
                return;
            case "POST": {
                JsonElement list = get(path);
                JsonObject item = JsonParser.parseString(body).getAsJsonObject();
                if (list == null || !list.isJsonArray()) list = new JsonArray();
                if (!item.has("id")) item.addProperty("id", UUID.randomUUID().toString());
                list.getAsJsonArray().add(item);
                put(path, list);
                if (path.equals("transfers")) moveTickets(item);
                json(exchange, 201, item.toString());
                return;
            }
            case "PUT":
            case "DELETE": {
                JsonElement list = get(collection);
                int index = list == null || !list.isJsonArray() ? -1 : indexOf(list.getAsJsonArray(), id);
                if (index < 0) {
                    json(exchange, 404, "{\"error\":\"not_found\"}");
                    return;
                }
                JsonArray items = list.getAsJsonArray();
                if (method.equals("PUT")) {
                    JsonObject item = JsonParser.parseString(body).getAsJsonObject();
                    item.addProperty("id", id);
                    items.set(index, item);
                    put(collection, items);
                    json(exchange, 200, item.toString());
                } else {
                    items.remove(index);
                    put(collection, items);
                    ContentServer.send(exchange, 204, "application/json", new byte[0]);
                }
                return;
            }
            default:
                json(exchange, 405, "{\"error\":\"method_not_allowed\"}");
        }
    }

    /** A transfer moves its tickets ({@code ticket_ids}) out of the sender's tickets of its event. */
    private void moveTickets(JsonObject transfer) {
        String eventPath = "events/" + transfer.get("event_id").getAsString() + "/tickets";
        JsonElement event = get(eventPath);
        if (event == null) return;
        Set<String> ids = new HashSet<>();
        transfer.getAsJsonArray("ticket_ids").forEach(id -> ids.add(id.getAsString()));
        for (JsonElement group : event.getAsJsonObject().getAsJsonObject("ticket_groups").getAsJsonArray("groups")) {
            group.getAsJsonObject().getAsJsonArray("tickets").asList().removeIf(ticket -> ids.contains(ticket.getAsJsonObject().get("id").getAsString()));
        }
        put(eventPath, event);
    }

    private void put(String path, JsonElement json) {
        files.put(path, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(JsonArray items, String id) {
        for (int i = 0; i < items.size(); i++) {
            JsonElement itemId = items.get(i).getAsJsonObject().get("id");
            if (itemId != null && itemId.getAsString().equals(id)) return i;
        }
        return -1;
    }

    private static void json(HttpExchange exchange, int status, String json) throws IOException {
        ContentServer.send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /** A string setting of the SDK (its resources), read before the app starts. */
    static String appSetting(String name) throws IOException {
        String strings = Files.readString(Path.of("src/main/res/values/strings_galrotro.xml"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(strings);
        if (!m.find()) throw new IllegalArgumentException("No setting " + name);
        return m.group(1);
    }
}
