package com.belravel.common.android.util.config;

/** The configuration that the common screens read; the app's Config extends it. */
public class BaseConfig {
    /** The content server's base URL (the setting {@code config_base_url}), ending with a slash. */
    public static String BASE_URL;

    /**
     * The base URL of a league's feeds; null is the app's own league. This app has one content
     * server for every league.
     */
    public static String getBaseUrl(String league) {
        return BASE_URL;
    }
}
