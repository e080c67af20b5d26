/*
 * Supplies a GalroTroRetrofitFactory by calling providesStandardRetrofitFactory on
 * SdkLegacyBridgingModule with an endpoint HttpUrl and a GalroTroOkHttpClientFactory. That client
 * factory is the same type the OkHttp factory provider alongside produces. Each get call pulls
 * both inputs from their providers again and calls the module again, with nothing cached here.
 */
package com.galrotro.android.sdk.anvil.application;

import com.galrotro.retrofit.GalroTroOkHttpClientFactory;
import com.galrotro.retrofit.GalroTroRetrofitFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory implements Factory<GalroTroRetrofitFactory> {
  private final SdkLegacyBridgingModule module;

  private final Provider<HttpUrl> endpointProvider;

  private final Provider<GalroTroOkHttpClientFactory> okHttpClientFactoryProvider;

  public SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory(
      SdkLegacyBridgingModule module, Provider<HttpUrl> endpointProvider,
      Provider<GalroTroOkHttpClientFactory> okHttpClientFactoryProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  /**
   * The endpoint is resolved first, then the client factory; a failure in either provider aborts
   * before the module runs.
   */
  @Override
  public GalroTroRetrofitFactory get() {
    return providesStandardRetrofitFactory(module, endpointProvider.get(), okHttpClientFactoryProvider.get());
  }

  public static SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory create(
      SdkLegacyBridgingModule module, Provider<HttpUrl> endpointProvider,
      Provider<GalroTroOkHttpClientFactory> okHttpClientFactoryProvider) {
    return new SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory(module, endpointProvider, okHttpClientFactoryProvider);
  }

  public static GalroTroRetrofitFactory providesStandardRetrofitFactory(
      SdkLegacyBridgingModule instance, HttpUrl endpoint,
      GalroTroOkHttpClientFactory okHttpClientFactory) {
    // A null result from the module is rejected with NullPointerException, so callers of this
    // method never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providesStandardRetrofitFactory(endpoint, okHttpClientFactory));
  }
}
