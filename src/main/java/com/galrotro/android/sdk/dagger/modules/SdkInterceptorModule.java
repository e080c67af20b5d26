/*
 * Builds the OkHttp interceptors that SdkApiModule adds to every SdkApi client. They add an access
 * token, add client id, SDK version and session id, set a versioned Accept header, and log the
 * request. provideInterceptors fixes their order.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.auth.AccessTokenInterceptor;
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.Logger;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** What every request to the ticketing API carries, and its log. */
public final class SdkInterceptorModule {
    private SdkInterceptorModule() {
    }

    @Module
    public static final class Companion {
        @Provides
        static AccessTokenInterceptor providesAccessTokenInterceptor(AccessTokenProvider accessTokenProvider) {
            return new AccessTokenInterceptor(accessTokenProvider);
        }

        @Provides
        static ClientIdAndAppVersionInterceptor provideClientIdAndVersionInterceptor(String sdkVersion, String clientId, UUID sessionId) {
            return new ClientIdAndAppVersionInterceptor(sdkVersion, clientId, sessionId);
        }

        @Provides
        static HttpLoggingInterceptor providesHttpLoggingInterceptor(Logger logger) {
            // Each log line goes to the SDK's Logger at debug level under the GalroTroApi tag.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> logger.d("GalroTroApi", message));
            // BASIC logs only the request and response lines, without headers or bodies.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            return interceptor;
        }

        /** Asks for version 2 of the API's answers. */
        @Provides
        static Interceptor providesApiTwoPrefixInterceptor() {
            // header() replaces any Accept value the call or an earlier interceptor set, rather
            // than adding a second one.
            return chain -> chain.proceed(chain.request().newBuilder().header("Accept", "application/vnd.galrotro.v2+json").build());
        }

        @Provides
        static List<Interceptor> provideInterceptors(AccessTokenInterceptor accessToken, ClientIdAndAppVersionInterceptor clientId,
                                                     HttpLoggingInterceptor logging, Interceptor apiTwo) {
            // Logging runs last, so it sees the request after the other three have changed it.
            return Arrays.asList(accessToken, clientId, apiTwo, logging);
        }
    }
}
