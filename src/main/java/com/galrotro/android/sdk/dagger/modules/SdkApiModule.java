/*
 * Builds the SdkApi Retrofit service. It uses an OkHttp client with one timeout for connect, read
 * and write, and adds the graph's interceptor list as application interceptors. Gson maps
 * camelCase fields to snake_case, and there are call adapters for both RxJava 2 and RxJava 1
 * return types. The nested Companion holds the Dagger bindings, and both SdkApi providers go
 * through create, differing only in the timeout.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.network.SdkApi;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;
import io.reactivex.Scheduler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

/** The ticketing API, through Retrofit, signed and logged by the SDK's interceptors. */
public final class SdkApiModule {
    /**
     * Only static members are used, so it is never instantiated.
     */
    private SdkApiModule() {
    }

    static SdkApi create(String baseUrl, Scheduler apiScheduler, List<Interceptor> interceptors, long timeoutSeconds) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Added in list order, so each interceptor sees the request as changed by those before it.
        client.interceptors().addAll(interceptors);
        // Retrofit throws unless the base URL's path ends in a slash, and SdkApi's relative paths
        // resolve under it. RxJava 2 types are subscribed on apiScheduler. RxJava 1 types, which
        // the first factory declines, fall to the second and run on the subscribing thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(Companion.provideApiStandardGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(apiScheduler))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SdkApi.class);
    }

    @Module
    public static final class Companion {
        @Provides
        static Gson provideApiStandardGson() {
            // Field names map to lower case with underscores, e.g. eventTitle to event_title,
            // unless @SerializedName sets the name.
            return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        }

        @Provides
        static SdkApi provideSdkApi(Context context, String clientId, UUID sessionId, String baseUrl, AccessTokenProvider accessTokenProvider,
                                    Scheduler apiScheduler, Logger logger, List<Interceptor> interceptors) {
            // 15 seconds for each of connect, read and write.
            return create(baseUrl, apiScheduler, interceptors, 15);
        }

        /** For calls the API takes long to answer, such as transfers. */
        @Provides
        static SdkApi provideLongTimeoutApi(Context context, String clientId, UUID sessionId, String baseUrl, AccessTokenProvider accessTokenProvider,
                                            Scheduler apiScheduler, Logger logger, List<Interceptor> interceptors) {
            return create(baseUrl, apiScheduler, interceptors, 60);
        }
    }
}
