/*
 * Supplies a GalroTroOkHttpClientFactory by calling providesStandardOkHttpClientFactory on
 * SdkLegacyBridgingModule with two interceptor lists: full-span interceptors and network
 * interceptors. Each get call reads both lists from their providers again and calls the module
 * method again, so this class caches no instance. The static providesStandardOkHttpClientFactory
 * lets a caller run the module method directly with lists it already holds, and it turns a null
 * result into a NullPointerException.
 */
package com.galrotro.android.sdk.anvil.application;

import com.galrotro.retrofit.GalroTroOkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory implements Factory<GalroTroOkHttpClientFactory> {
  private final SdkLegacyBridgingModule module;

  private final Provider<List<Interceptor>> globalFullSpanInterceptorsProvider;

  private final Provider<List<Interceptor>> globalNetworkInterceptorsProvider;

  public SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory(
      SdkLegacyBridgingModule module,
      Provider<List<Interceptor>> globalFullSpanInterceptorsProvider,
      Provider<List<Interceptor>> globalNetworkInterceptorsProvider) {
    this.module = module;
    this.globalFullSpanInterceptorsProvider = globalFullSpanInterceptorsProvider;
    this.globalNetworkInterceptorsProvider = globalNetworkInterceptorsProvider;
  }

  /**
   * Full-span interceptors are fetched before network interceptors, in the same order as the
   * module method's parameters; if either provider throws, the module is never called.
   */
  @Override
  public GalroTroOkHttpClientFactory get() {
    return providesStandardOkHttpClientFactory(module, globalFullSpanInterceptorsProvider.get(), globalNetworkInterceptorsProvider.get());
  }

  public static SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory create(
      SdkLegacyBridgingModule module,
      Provider<List<Interceptor>> globalFullSpanInterceptorsProvider,
      Provider<List<Interceptor>> globalNetworkInterceptorsProvider) {
    return new SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory(module, globalFullSpanInterceptorsProvider, globalNetworkInterceptorsProvider);
  }

  public static GalroTroOkHttpClientFactory providesStandardOkHttpClientFactory(
      SdkLegacyBridgingModule instance, List<Interceptor> globalFullSpanInterceptors,
      List<Interceptor> globalNetworkInterceptors) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.providesStandardOkHttpClientFactory(globalFullSpanInterceptors, globalNetworkInterceptors));
  }
}
