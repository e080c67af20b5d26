/*
 * Stand-in for the app's content (config) server, on this machine: serves the feed and data files
 * of a folder that a test or the start gives it, with each file's content type. The app's setting
 * config_base_url points here. An XML feed asked with a query answers only what matches it
 * (matching()); a POST of JSON fields to a .json file saves them into it for the server's run,
 * and a POST of an image to a path ending in /image keeps it as a new file there (saveImage()).
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class ContentServer {
    private final HttpServer server;
    private final Path root;
    /** The files changed by a POST, with their content now. */
    private final Map<Path, byte[]> saved = new ConcurrentHashMap<>();

    /** Serves {@code root} at the URL of the app's config_base_url setting. */
    public ContentServer(Path root) throws IOException {
        this(appSetting("config_base_url"), root);
    }

    public ContentServer(String baseUrl, Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    protected void handle(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if ("POST".equals(exchange.getRequestMethod()) && file.startsWith(root) && file.endsWith("image")) {
            saveImage(exchange, file);
            return;
        }
        if ("POST".equals(exchange.getRequestMethod()) && file.startsWith(root) && file.toString().endsWith(".json")) {
            save(exchange, file);
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root) || !(Files.isRegularFile(file) || saved.containsKey(file))) {
            send(exchange, 404, "text/plain", ("Not found: " + exchange.getRequestURI()).getBytes());
            return;
        }
        byte[] body = saved.containsKey(file) ? saved.get(file) : Files.readAllBytes(file);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && file.toString().endsWith(".xml")) body = matching(body, query);
        send(exchange, 200, contentType(file.getFileName().toString()), body);
    }

    /** Sets the posted JSON object's fields in the file's JSON object (a new file starts empty). */
    private synchronized void save(HttpExchange exchange, Path file) throws IOException {
        JsonObject fields = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] old = saved.containsKey(file) ? saved.get(file) : Files.isRegularFile(file) ? Files.readAllBytes(file) : "{}".getBytes();
        JsonObject object = JsonParser.parseString(new String(old, StandardCharsets.UTF_8)).getAsJsonObject();
        fields.entrySet().forEach(field -> object.add(field.getKey(), field.getValue()));
        saved.put(file, object.toString().getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, "application/json", saved.get(file));
    }

    /**
     * Keeps a posted image ({"image": Base64 of its bytes}) as a new JPEG file beside the upload
     * path, and answers {"url": where it is now served}.
     */
    private synchronized void saveImage(HttpExchange exchange, Path upload) throws IOException {
        JsonObject posted = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        Path image = upload.resolveSibling("image-" + (saved.size() + 1) + ".jpg");
        saved.put(image, Base64.getMimeDecoder().decode(posted.get("image").getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + root.relativize(image).toString().replace('\\', '/'));
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The XML without the elements that don't match the query: an element that has an attribute
     * named as a query parameter stays only if its value is one of the parameter's comma-separated
     * values.
     */
    static byte[] matching(byte[] xml, String query) throws IOException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
            NodeList elements = document.getElementsByTagName("*");
            List<Element> unmatched = new ArrayList<>();
            for (String parameter : query.split("&")) {
                String[] nameAndValues = parameter.split("=", 2);
                String name = URLDecoder.decode(nameAndValues[0], StandardCharsets.UTF_8);
                List<String> values = Arrays.asList(URLDecoder.decode(nameAndValues.length > 1 ? nameAndValues[1] : "", StandardCharsets.UTF_8).split(","));
                for (int i = 0; i < elements.getLength(); i++) {
                    Element element = (Element) elements.item(i);
                    if (element.hasAttribute(name) && !values.contains(element.getAttribute(name))) unmatched.add(element);
                }
            }
            for (Element element : unmatched)
                if (element.getParentNode() != null) element.getParentNode().removeChild(element);
            StringWriter out = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(out));
            return out.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException("Can't answer the query " + query, e);
        }
    }

    /** A string setting of the app (its resources), read before the app starts. */
    public static String appSetting(String name) throws IOException {
        String strings = Files.readString(Path.of("src/main/res/values/strings.xml"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>").matcher(strings);
        if (!m.find()) throw new IllegalArgumentException("No setting " + name);
        return m.group(1);
    }

    static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (extension) {
            case "json": return "application/json";
            case "xml": return "text/xml";
            case "html": return "text/html";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "m3u8": return "application/x-mpegURL";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    protected static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
