/*
 * open applies fixed timeouts and DEFAULT_HEADERS. get uses open, rejects non-2xx statuses and
 * decodes the body.
 */
package com.belravel.common.android.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Opens the app's HTTP connections, each with the default headers. */
public class ConnectionFactory {
    /**
     * Is a shared mutable map that open reads at each call and OkConnectionFactory reads for each
     * request. Headers must be in place before a request is made.
     */
    public static final Map<String, String> DEFAULT_HEADERS = new HashMap<>();

    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 15 seconds each to connect and to read, and times out with an exception after
        // that.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        for (Map.Entry<String, String> header : DEFAULT_HEADERS.entrySet())
            connection.setRequestProperty(header.getKey(), header.getValue());
        return connection;
    }

    /** The URL with the parameters added to its query. */
    public static String addQueryParameters(String url, Map<String, String> parameters) {
        android.net.Uri.Builder uri = android.net.Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> parameter : parameters.entrySet())
            uri.appendQueryParameter(parameter.getKey(), parameter.getValue());
        return uri.build().toString();
    }

    /** The body of a GET, or an IOException for a non-2xx answer. */
    public static String get(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            // Uses integer division. For example, 204/100 is 2 and passes, while 404/100 is 4 and
            // throws.
            if (connection.getResponseCode() / 100 != 2)
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                // Decodes the body as UTF-8 whatever charset the server declares.
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } finally {
            // Disconnects on both the success and the failure paths.
            connection.disconnect();
        }
    }
}
