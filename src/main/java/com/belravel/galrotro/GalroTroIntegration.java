package com.belravel.galrotro;

import android.app.Application;

import com.belravel.mls.skc.R;
import com.galrotro.android.sdk.dagger.SdkComponentManager;

/** The app's entry into the GalroTro ticketing SDK: the client and instance it is set up for. */
public class GalroTroIntegration {
    private static Application application;
    private static String clientId;
    private static String instancePrefix;
    private static String instanceName;
    private static String apiBaseUrl;

    /**
     * {@code apiBaseUrl} null: the SDK's own API address. Builds the SDK's graph and starts it; the
     * SDK's sign-in returns to the instance's own address, {@code <prefix>-galrotro://oauth}.
     */
    public static void init(Application app, String galroTroClientId, String galroTroInstancePrefix,
                            String galroTroInstanceName, String galroTroApiBaseUrl) {
        application = app;
        clientId = galroTroClientId;
        instancePrefix = galroTroInstancePrefix;
        instanceName = galroTroInstanceName;
        apiBaseUrl = galroTroApiBaseUrl;
        String baseUrl = apiBaseUrl != null ? apiBaseUrl : app.getString(R.string.galrotro_api_base_url);
        SdkComponentManager.init(app, clientId, baseUrl, instancePrefix + "-galrotro://oauth");
    }
}
