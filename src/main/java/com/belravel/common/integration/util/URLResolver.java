package com.belravel.common.integration.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns in-app URLs into the intents that open their screens. Feature resolvers are asked first,
 * in the order they were added; then the resolver's own routes.
 */
public class URLResolver {

    public enum LaunchType {LAUNCH, DO_NOT_LAUNCH}

    /** Resolves the URLs of one feature, and answers null for the URLs it doesn't know. */
    public interface FeatureResolver {
        Intent intentForUrl(String url, Context context);
    }

    private final List<FeatureResolver> featureResolvers = new ArrayList<>();

    public void addFeatureResolver(FeatureResolver featureResolver) {
        if (featureResolver != null && !featureResolvers.contains(featureResolver))
            featureResolvers.add(featureResolver);
    }

    /** Opens the URL's screen; false when no route knows the URL. */
    public boolean resolveUrl(String url, Context context) {
        return intentForUrl(url, context, LaunchType.LAUNCH) != null;
    }

    public Intent intentForUrl(String url, Context context, LaunchType launchType) {
        if (url == null || url.trim().isEmpty()) return null;
        Intent intent = null;
        for (FeatureResolver featureResolver : featureResolvers) {
            intent = featureResolver.intentForUrl(url.trim(), context);
            if (intent != null) break;
        }
        if (intent == null) intent = resolve(url.trim(), context);
        if (intent != null && launchType == LaunchType.LAUNCH) {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return intent;
    }

    /** The resolver's own routes. */
    protected Intent resolve(String url, Context context) {
        return null;
    }
}
