/*
 * Binds the auth interfaces to their implementations for Dagger. One SdkAuthControllerImpl
 * parameter backs four interfaces, and OAuthClientImpl backs both the public and the private
 * client. The constructor's three strings are used only by the browser flow delegate.
 */
package com.galrotro.android.sdk.auth;

import dagger.Module;
import dagger.Provides;

/** Sign-in: one controller of the signed-in state serves as each of its faces. */
@Module
public class OAuthClientModule {
    private final String authorizeUrl;
    private final String clientId;
    private final String redirectUri;

    public OAuthClientModule(String authorizeUrl, String clientId, String redirectUri) {
        this.authorizeUrl = authorizeUrl;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    @Provides
    SdkAuthCredentialsStore provideSdkAuthCredentialsStore$sdk_auth_release(SdkAuthCredentialsStoreImpl store) {
        return store;
    }

    @Provides
    com.galrotro.android.contract.AccessTokenProvider provideAccessTokenProvider$sdk_auth_release(SdkAuthControllerImpl controller) {
        return controller;
    }

    @Provides
    com.galrotro.android.contract.AuthController provideAuthController$sdk_auth_release(SdkAuthControllerImpl controller) {
        return controller;
    }

    @Provides
    com.galrotro.android.contract.AuthLogoutController provideAuthLogoutController$sdk_auth_release(SdkAuthControllerImpl controller) {
        return controller;
    }

    @Provides
    SdkAuthController provideSdkAuthController$sdk_auth_release(SdkAuthControllerImpl controller) {
        return controller;
    }

    @Provides
    OAuthClient providesOAuthClient$sdk_auth_release(OAuthClientImpl client) {
        return client;
    }

    @Provides
    OAuthClientPrivate providesOAuthClientPrivate$sdk_auth_release(OAuthClientImpl client) {
        return client;
    }

    /**
     * It is made by hand rather than injected because it needs the module's strings. redirectUri
     * may be null, and the delegate accepts that.
     */
    @Provides
    OAuthFlowDelegate providesOAuthFlowDelegate$sdk_auth_release() {
        return new BrowserOAuthFlowDelegate(authorizeUrl, clientId, redirectUri);
    }
}
