package com.belravel.galrotro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belravel.common.integration.util.URLResolver;

/** Opens the ticketing SDK's screens from in-app URLs of the form {@code skc://galrotro/<screen>}. */
public class GalroTroResolver implements URLResolver.FeatureResolver {
    public static final String HOST = "galrotro";

    private final String clientId;
    private final String name;

    public GalroTroResolver(String clientId, String name) {
        this.clientId = clientId;
        this.name = name;
    }

    @Override
    public Intent intentForUrl(String url, Context context) {
        Uri uri = Uri.parse(url);
        if (!HOST.equalsIgnoreCase(uri.getHost())) return null;
        return null;
    }
}
