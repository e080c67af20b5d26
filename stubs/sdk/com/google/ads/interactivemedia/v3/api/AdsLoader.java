/*
 * Stand-in for the Google IMA SDK (interactivemedia, not served): requests the ads of an ad tag.
 * The tag's answer is a VAST document; its first MediaFile is the ad, and an answer without one
 * (or no answer) is reported as an ad error.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdsLoader {
    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    /**
     * This stub finds the ad by taking the first MediaFile in the answer text with a regular
     * expression, type first and then URL, and plays that; the real IMA SDK parses the VAST
     * response as a document.
     */
    private static final Pattern MEDIA_FILE = Pattern.compile(
            "<MediaFile\\b[^>]*\\btype=\"([^\"]*)\"[^>]*>\\s*(?:<!\\[CDATA\\[)?\\s*([^<\\]\\s]+)");

    private final Context context;
    private final AdDisplayContainer container;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private volatile boolean released;

    AdsLoader(Context context, AdDisplayContainer container) {
        this.context = context;
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void requestAds(AdsRequest request) {
        new Thread(() -> {
            Matcher ad = null;
            String problem;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getAdTagUrl()).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ad = MEDIA_FILE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                } finally {
                    connection.disconnect();
                }
                problem = ad.find() ? null : "No ad in the answer of " + request.getAdTagUrl();
            } catch (Exception e) {
                problem = "Ad request failed: " + e;
            }
            String error = problem;
            Matcher found = ad;
            main.post(() -> {
                if (released) return;
                if (error != null) {
                    for (AdErrorEvent.AdErrorListener listener : errorListeners) listener.onAdError(new AdErrorEvent(new AdError(error)));
                } else {
                    AdsManager manager = new AdsManager(context, container.getAdContainer(), found.group(2), found.group(1));
                    for (AdsLoadedListener listener : loadedListeners) listener.onAdsManagerLoaded(new AdsManagerLoadedEvent(manager));
                }
            });
        }, "ImaAdsLoader").start();
    }

    public void release() {
        released = true;
    }
}
