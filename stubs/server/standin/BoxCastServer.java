/*
 * Stand-in for the BoxCast REST API, on this machine (port 18083, where the BoxCast client
 * stand-in's setting boxcast.api.url points by default). It serves the broadcasts of the folder it
 * is given: broadcasts.json lists them (id, channel_id, name, timeframe "current", "past" or
 * "future") and <id>.m3u8 is a broadcast's playlist.
 *   GET /channels/<channel>/broadcasts      the channel's broadcasts
 *   GET /broadcasts/<id>/view               status and playlist URL (none for a future one)
 *   GET /broadcasts/<id>/playlist.m3u8      the playlist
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class BoxCastServer {
    public static final int PORT = 18083;

    private final HttpServer server;
    private final Path root;

    public BoxCastServer(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", this::handle);
    }

    public BoxCastServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        JsonArray broadcasts = JsonParser.parseString(Files.readString(root.resolve("broadcasts.json"))).getAsJsonArray();
        // Only the path is read, so any query string is ignored and a channel's whole list is
        // always returned; BoxCast's broadcast listing applies query parameters such as q to
        // filter and s to sort.
        if (path.length == 3 && path[0].equals("channels") && path[2].equals("broadcasts")) {
            JsonArray ofChannel = new JsonArray();
            for (JsonElement broadcast : broadcasts)
                if (broadcast.getAsJsonObject().get("channel_id").getAsString().equals(path[1])) ofChannel.add(broadcast);
            send(exchange, ofChannel.toString(), "application/json");
            return;
        }
        JsonObject broadcast = null;
        if (path.length == 3 && path[0].equals("broadcasts"))
            for (JsonElement b : broadcasts)
                if (b.getAsJsonObject().get("id").getAsString().equals(path[1])) broadcast = b.getAsJsonObject();
        if (broadcast == null) {
            ContentServer.send(exchange, 404, "text/plain", ("Not found: " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String timeframe = broadcast.get("timeframe").getAsString();
        Path playlist = root.resolve(path[1] + ".m3u8");
        boolean watchable = !timeframe.equals("future") && Files.isRegularFile(playlist);
        if (path[2].equals("view")) {
            JsonObject view = new JsonObject();
            view.addProperty("status", timeframe.equals("current") ? "live" : timeframe.equals("past") ? "recorded" : "scheduled");
            if (watchable)
                view.addProperty("playlist", "http://localhost:" + PORT + "/broadcasts/" + path[1] + "/playlist.m3u8");
            send(exchange, view.toString(), "application/json");
        } else if (path[2].equals("playlist.m3u8") && watchable) {
            send(exchange, Files.readString(playlist), "application/vnd.apple.mpegurl");
        } else {
            ContentServer.send(exchange, 404, "text/plain", ("Not found: " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String body, String contentType) throws IOException {
        ContentServer.send(exchange, 200, contentType, body.getBytes(StandardCharsets.UTF_8));
    }
}
