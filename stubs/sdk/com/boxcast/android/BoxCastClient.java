/*
 * Stand-in for the BoxCast SDK (not served): its client asks the BoxCast REST API for a channel's
 * broadcasts and a broadcast's view. The API's address is the setting boxcast.api.url (a system
 * property); by default the stand-in API on this machine (stubs/server/standin/BoxCastServer.java).
 */
package com.boxcast.android;

import android.os.Handler;
import android.os.Looper;

import com.boxcast.android.model.Broadcast;
import com.boxcast.android.model.BroadcastView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BoxCastClient {
    public static final String API_URL = System.getProperty("boxcast.api.url", "http://localhost:18083/");

    private static BoxCastClient instance;

    public static synchronized BoxCastClient getInstance() {
        if (instance == null)
            instance = new BoxCastClient();
        return instance;
    }

    /** The channel's broadcast with this id, from the list of the channel's broadcasts. */
    public void getBroadcast(String channelId, String broadcastId, BoxCastCallback<Broadcast> callback) {
        request("channels/" + channelId + "/broadcasts", body -> {
            JSONArray broadcasts = new JSONArray(body);
            for (int i = 0; i < broadcasts.length(); i++) {
                if (broadcasts.getJSONObject(i).getString("id").equals(broadcastId))
                    return new Broadcast(broadcasts.getJSONObject(i));
            }
            throw new IOException("No broadcast " + broadcastId + " in channel " + channelId);
        }, callback);
    }

    /** How to watch the broadcast: its playlist. */
    public void getBroadcastView(String broadcastId, BoxCastCallback<BroadcastView> callback) {
        request("broadcasts/" + broadcastId + "/view", body -> new BroadcastView(new JSONObject(body)), callback);
    }

    private interface Reader<T> {
        T read(String body) throws Exception;
    }

    private <T> void request(String path, Reader<T> reader, BoxCastCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(API_URL + path).openConnection();
                if (connection.getResponseCode() != 200)
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                T value = reader.read(body);
                main.post(() -> callback.onSuccess(value));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
