package com.belravel.galrotro;

import android.app.Application;

/** The app's entry into the GalroTro ticketing SDK: the client and instance it is set up for. */
public class GalroTroIntegration {
    private static Application application;
    private static String clientId;
    private static String instancePrefix;
    private static String instanceName;
    private static String apiBaseUrl;

    /** {@code apiBaseUrl} null: the SDK's own API address. */
    public static void init(Application app, String galroTroClientId, String galroTroInstancePrefix,
                            String galroTroInstanceName, String galroTroApiBaseUrl) {
        application = app;
        clientId = galroTroClientId;
        instancePrefix = galroTroInstancePrefix;
        instanceName = galroTroInstanceName;
        apiBaseUrl = galroTroApiBaseUrl;
    }
}
