/*
 * Stand-in for the GalroTro SDK's remote log endpoint, on this machine: the SDK's setting
 * galrotro_remote_logger_url points here. It keeps each batch of logs POSTed to /logs, as received
 * (the logs, each with its tag and level, and the batch's meta), for the server's run.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogServer {
    private final HttpServer server;
    private final List<JsonObject> batches = new ArrayList<>();

    public LogServer() throws IOException {
        String strings = Files.readString(Path.of("src/main/res/values/strings_remotelogger.xml"));
        Matcher setting = Pattern.compile("<string name=\"galrotro_remote_logger_url\">([^<]*)</string>").matcher(strings);
        if (!setting.find()) throw new IllegalArgumentException("No setting galrotro_remote_logger_url");
        URI uri = URI.create(setting.group(1));
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/logs", this::handle);
    }

    public LogServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The batches received so far, oldest first. */
    public synchronized List<JsonObject> batches() {
        return new ArrayList<>(batches);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/logs".equals(exchange.getRequestURI().getPath())) {
            ContentServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject batch;
        try {
            batch = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notABatch) {
            ContentServer.send(exchange, 400, "text/plain", String.valueOf(notABatch.getMessage()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            batches.add(batch);
        }
        ContentServer.send(exchange, 204, "application/json", new byte[0]);
    }
}
