/*
 * Exposes the SDK graph's shared objects to the feature host's graph by reading each one off a
 * single SdkLegacyBridgingContainer. Both graphs therefore hand out the same auth controller,
 * interceptors, navigation queues and base URL. The last two methods build a network stack from
 * those pieces: an OkHttp client factory, then a Retrofit factory on top of it.
 */
package com.galrotro.android.sdk.anvil.application;

import android.app.Activity;

import androidx.navigation.NavController;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;
import com.galrotro.retrofit.GalroTroOkHttpClientFactory;
import com.galrotro.retrofit.GalroTroRetrofitFactory;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Collections;
import java.util.List;

/**
 * Hands what the SDK graph holds (SdkComponent.getBridgingContainer()) to the feature host's graph.
 * The two providesStandard* methods have their factories checked in beside this module.
 */
@Module
public class SdkLegacyBridgingModule {
    /**
     * The only source of the values below, and the module stores nothing else.
     */
    private final SdkLegacyBridgingContainer container;

    public SdkLegacyBridgingModule(SdkLegacyBridgingContainer container) {
        this.container = container;
    }

    @Provides
    AuthController provideAuthController() {
        return container.getAuthController();
    }

    /**
     * The two interceptor lists are kept apart and reach the OkHttp factory in this order:
     * full-span first, network second.
     */
    @Provides
    List<Interceptor> provideGlobalFullSpanInterceptors() {
        return container.getGlobalFullSpanInterceptors();
    }

    @Provides
    List<Interceptor> provideGlobalNetworkInterceptors() {
        return container.getGlobalNetworkInterceptors();
    }

    @Provides
    DependencyFunctionCallingQueue<Activity> provideLegacyActivityNavigationQueue() {
        return container.getLegacyActivityNavigationQueue();
    }

    @Provides
    DependencyFunctionCallingQueue<NavController> provideNavigationControllerNavigationQueue() {
        return container.getNavigationControllerNavigationQueue();
    }

    @Provides
    HttpUrl providesApiBaseUrl() {
        return container.getApiBaseUrl();
    }

    /**
     * Puts the client's cache under the application's cache directory.
     */
    GalroTroOkHttpClientFactory providesStandardOkHttpClientFactory(List<Interceptor> globalFullSpanInterceptors, List<Interceptor> globalNetworkInterceptors) {
        return new GalroTroOkHttpClientFactory(container.getApplication().getCacheDir(), globalFullSpanInterceptors, globalNetworkInterceptors);
    }

    /**
     * Parses JSON with a default Gson converter and returns RxJava 2 types, with one of each in
     * the lists.
     */
    GalroTroRetrofitFactory providesStandardRetrofitFactory(HttpUrl endpoint, GalroTroOkHttpClientFactory okHttpClientFactory) {
        return new GalroTroRetrofitFactory(endpoint, okHttpClientFactory, Collections.singletonList(GsonConverterFactory.create()),
                Collections.singletonList(RxJava2CallAdapterFactory.create()));
    }
}
