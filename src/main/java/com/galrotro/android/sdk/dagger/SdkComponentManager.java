package com.galrotro.android.sdk.dagger;

import android.app.Application;

import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.sale.SdkSalesModule;

/** Builds the SDK's graph when the host app starts and holds it for the SDK's parts. */
public final class SdkComponentManager {
    private static SdkComponent sdkComponent;

    private SdkComponentManager() {
    }

    /**
     * Builds the graph for the host app's client and runs the SDK's start. {@code baseUrl} is the
     * ticketing API's address; {@code redirectUri} is where sign-in returns to.
     */
    public static synchronized SdkComponent init(Application application, String clientId, String baseUrl, String redirectUri) {
        BaseSdkModule base = new BaseSdkModule(application, clientId, baseUrl, redirectUri);
        sdkComponent = DaggerSdkComponent.builder()
                .baseSdkModule(base)
                .sdkLoggingModule(new SdkLoggingModule(application, clientId, baseUrl))
                .paymentsModule(new GalroTroPaymentsModule())
                .salesModule(new SdkSalesModule())
                .oAuthClientModule(new OAuthClientModule(base.providesNamedBaseUrl(baseUrl).resolve("oauth/authorize").toString(), clientId, redirectUri))
                .build();
        sdkComponent.appInitializer().init(application);
        return sdkComponent;
    }

    /** The graph of the running SDK; the host app builds it at its start. */
    public static synchronized SdkComponent getSdkComponent() {
        if (sdkComponent == null) throw new IllegalStateException("The GalroTro SDK is not initialised");
        return sdkComponent;
    }
}
