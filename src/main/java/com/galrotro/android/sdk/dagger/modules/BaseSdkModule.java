package com.galrotro.android.sdk.dagger.modules;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;

import java.util.Collections;
import java.util.List;

/** What the host app gives the SDK: itself, its client id and the API it talks to. */
@Module
public class BaseSdkModule {
    /** The version of this SDK, sent to the API with each request. */
    public static final String SDK_VERSION = "1.0";

    private final Application application;
    private final String clientId;
    private final String baseUrl;
    private final String redirectUri;

    public BaseSdkModule(Application application, String clientId, String baseUrl, @Nullable String redirectUri) {
        this.application = application;
        this.clientId = clientId;
        this.baseUrl = baseUrl;
        this.redirectUri = redirectUri;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    String provideClientId() {
        return clientId;
    }

    @Provides
    String provideBaseUrl() {
        return baseUrl;
    }

    @Provides
    String provideSdkVersion() {
        return SDK_VERSION;
    }

    /** What sign-in asks the user to grant. */
    @Provides
    List<String> provideOauthScope() {
        return Collections.singletonList("tickets");
    }

    @Provides
    public HttpUrl providesNamedBaseUrl(String baseUrl) {
        return HttpUrl.get(baseUrl);
    }

    @Nullable
    public String provideRedirectUri() {
        return redirectUri;
    }
}
