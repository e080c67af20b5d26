/*
 * Stand-in for the Google IMA SDK (interactivemedia, not served). There is no ad server here: the
 * ad tag URL is fetched like any other, and its answer either names the ad's media file (a VAST
 * MediaFile), which the SDK plays in the ad container with its own player, or holds no ad, which
 * the SDK reports as an ad error so that the content plays.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;

public class ImaSdkFactory {
    private static final ImaSdkFactory instance = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return instance;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings();
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer();
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader(context, container);
    }
}
