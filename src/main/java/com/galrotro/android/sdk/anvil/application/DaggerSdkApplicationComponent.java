/*
 * Builds the SDK's object graph in three levels: an application component that holds the bridging
 * module and makes network factories, an activity host component created from it through its own
 * builder, and child components that build the navigation host fragment and the payout-verify
 * feature on request. Control runs from builder() through build(), then
 * provideActivityComponentBuilder(), its build(), and the child factory methods. Each child keeps
 * references to its parents so it can reach their bindings. Single-instance bindings live in
 * volatile fields that start as a sentinel and are filled once under double-checked locking. All
 * other bindings are rebuilt on every call.
 */
package com.galrotro.android.sdk.anvil.application;

import android.app.Activity;
import android.os.Parcelable;

import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider;
import com.galrotro.android.payoutverify.data.PayoutVerifyRepository;
import com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api;
import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphComponent;
import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory;
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Component;
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory;
import com.galrotro.android.payoutverify.feature.PayoutVerifyModule;
import com.galrotro.android.payoutverify.feature.PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory;
import com.galrotro.android.payoutverify.feature.PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory;
import com.galrotro.android.payoutverify.presentation.Model;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyEffects;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyPresentation;
import com.galrotro.android.payoutverify.presentation.VerifyProps;
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment;
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent;
import com.galrotro.anvil.feature.FeatureFragmentFactory;
import com.galrotro.anvil.feature.FeatureScopingManager;
import com.galrotro.anvil.feature.FragmentFeatureProvider;
import com.galrotro.anvil.host.FeatureHostModule;
import com.galrotro.anvil.host.FeatureHostModule_ProvidesFragmentProviderMapFactory;
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule;
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory;
import com.galrotro.data.mapper.error.ApiErrorClassMapper;
import com.galrotro.data.mapper.error.HttpExceptionMapper;
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper;
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper;
import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.navigation.di.NavComponent;
import com.galrotro.navigation.di.NavigationHostModule;
import com.galrotro.navigation.di.NavigationHostModule_ProvideNavHostFragmentProviderFactory;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;
import com.galrotro.navigation.view.GalroTroNavHostFragment;
import com.galrotro.oolong.android.OolongRuntimeHelper;
import com.galrotro.retrofit.GalroTroOkHttpClientFactory;
import com.galrotro.retrofit.GalroTroRetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

/**
 * The memo fields are typed Object and cast back to generic types on return, so unchecked and
 * raw-type warnings are suppressed for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSdkApplicationComponent implements SdkApplicationComponent {
  // Self-reference passed to every activity host component, so nested components can read
  // sdkLegacyBridgingModule and call galroTroRetrofitFactory() on this parent.
  private final DaggerSdkApplicationComponent sdkApplicationComponent = this;

  // The only module of the application level; interceptors, base URL, auth controller and both
  // navigation queues are all obtained from it, and the builder guarantees it is non-null.
  private final SdkLegacyBridgingModule sdkLegacyBridgingModule;

  // Private so construction goes only through Builder, which has already validated the module.
  private DaggerSdkApplicationComponent(SdkLegacyBridgingModule sdkLegacyBridgingModuleParam) {
    this.sdkLegacyBridgingModule = sdkLegacyBridgingModuleParam;
  }

  // Callers must call withSdkLegacyBridgingModule before build(), or build() fails.
  public static SdkApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Not memoized: every call asks the module for both interceptor collections again and creates a
  // new client factory; its only caller is galroTroRetrofitFactory.
  private GalroTroOkHttpClientFactory galroTroOkHttpClientFactory() {
    return SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory.providesStandardOkHttpClientFactory(sdkLegacyBridgingModule, SdkLegacyBridgingModule_ProvideGlobalFullSpanInterceptorsFactory.provideGlobalFullSpanInterceptors(sdkLegacyBridgingModule), SdkLegacyBridgingModule_ProvideGlobalNetworkInterceptorsFactory.provideGlobalNetworkInterceptors(sdkLegacyBridgingModule));
  }

  // Also not memoized, so each call creates a fresh OkHttp factory and rereads the base URL; in
  // practice it runs once per payout-verify graph component, because the API built from it is
  // memoized there.
  private GalroTroRetrofitFactory galroTroRetrofitFactory() {
    return SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory.providesStandardRetrofitFactory(sdkLegacyBridgingModule, SdkLegacyBridgingModule_ProvidesApiBaseUrlFactory.providesApiBaseUrl(sdkLegacyBridgingModule), galroTroOkHttpClientFactory());
  }

  @Override
  public SdkActivityHostComponent.Builder provideActivityComponentBuilder() {
    // A new builder on every call, so each activity host gets its own component and therefore its
    // own set of memoized instances.
    return new SdkActivityHostComponentBuilder(sdkApplicationComponent);
  }

  private static final class Builder implements SdkApplicationComponent.Builder {
    private SdkLegacyBridgingModule sdkLegacyBridgingModule;

    @Override
    public Builder withSdkLegacyBridgingModule(SdkLegacyBridgingModule sdkLegacyBridgingModule) {
      // A null module fails at once with a NullPointerException instead of at build(); calling
      // again replaces the earlier value.
      this.sdkLegacyBridgingModule = Preconditions.checkNotNull(sdkLegacyBridgingModule);
      return this;
    }

    @Override
    public SdkApplicationComponent build() {
      // Throws IllegalStateException when the module was never supplied, so a half-configured
      // component cannot exist.
      Preconditions.checkBuilderRequirement(sdkLegacyBridgingModule, SdkLegacyBridgingModule.class);
      return new DaggerSdkApplicationComponent(sdkLegacyBridgingModule);
    }
  }

  // Collects the activity-level inputs while holding the parent application component, which it
  // hands to every component it builds.
  private static final class SdkActivityHostComponentBuilder implements SdkActivityHostComponent.Builder {
    private final DaggerSdkApplicationComponent sdkApplicationComponent;

    private FeatureComponentProviderModule featureComponentProviderModule;

    private SdkActivityHostComponentBuilder(DaggerSdkApplicationComponent sdkApplicationComponent) {
      this.sdkApplicationComponent = sdkApplicationComponent;
    }

    @Override
    public SdkActivityHostComponentBuilder withFeatureComponentProviderModule(
        FeatureComponentProviderModule featureComponentProviderModule) {
      // Null is rejected here so build() only has to check that the module was set.
      this.featureComponentProviderModule = Preconditions.checkNotNull(featureComponentProviderModule);
      return this;
    }

    @Override
    public SdkActivityHostComponent build() {
      Preconditions.checkBuilderRequirement(featureComponentProviderModule, FeatureComponentProviderModule.class);
      // The host and navigation modules are created here rather than by the caller, so each
      // activity component owns its own instances of them.
      return new SdkActivityHostComponentImpl(sdkApplicationComponent, featureComponentProviderModule, new FeatureHostModule(), new NavigationHostModule());
    }
  }

  // Activity-scoped level: bindings memoized here are shared by every fragment and child component
  // made from this instance, but never across instances.
  private static final class SdkActivityHostComponentImpl implements SdkActivityHostComponent {
    private final FeatureComponentProviderModule featureComponentProviderModule;

    private final DaggerSdkApplicationComponent sdkApplicationComponent;

    private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl = this;

    /**
     * Each memo field holds its own sentinel until first use; volatile makes a stored value
     * visible to other threads, which then skip the lock.
     */
    private volatile Object provideNavHostFragmentProvider = new MemoizedSentinel();

    private volatile Object providePayoutVerifyFragmentFragmentProvider = new MemoizedSentinel();

    private final FeatureHostModule featureHostModule;

    private final NavigationHostModule navigationHostModule;

    private volatile Object namedMapOfStringAndFragmentFeatureProviderOfAndAnd = new MemoizedSentinel();

    private volatile Object fragmentFactory = new MemoizedSentinel();

    private volatile Object featureDependencyGraphProviderOfDependencies = new MemoizedSentinel();

    private SdkActivityHostComponentImpl(DaggerSdkApplicationComponent sdkApplicationComponent,
        FeatureComponentProviderModule featureComponentProviderModuleParam,
        FeatureHostModule featureHostModuleParam, NavigationHostModule navigationHostModuleParam) {
      this.sdkApplicationComponent = sdkApplicationComponent;
      this.featureHostModule = featureHostModuleParam;
      this.navigationHostModule = navigationHostModuleParam;
      this.featureComponentProviderModule = featureComponentProviderModuleParam;
    }

    /**
     * Double-checked pattern used by every memo accessor: read the field, and if it still holds
     * the sentinel, lock on that sentinel, read again, build, and store. Each binding therefore
     * has its own lock, and a value is built at most once.
     */
    private FragmentFeatureProvider<?, ?, ?> provideNavHostFragmentProvider() {
      Object local = provideNavHostFragmentProvider;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = provideNavHostFragmentProvider;
          if (local instanceof MemoizedSentinel) {
            local = NavigationHostModule_ProvideNavHostFragmentProviderFactory.provideNavHostFragmentProvider(navigationHostModule);

            // reentrantCheck throws if building the value re-entered this accessor and stored a
            // different instance; otherwise it returns the new value.
            provideNavHostFragmentProvider = DoubleCheck.reentrantCheck(provideNavHostFragmentProvider, local);
          }
        }
      }
      return (FragmentFeatureProvider<?, ?, ?>) local;
    }

    private FragmentFeatureProvider<?, ?, ?> providePayoutVerifyFragmentFragmentProvider() {
      Object local = providePayoutVerifyFragmentFragmentProvider;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = providePayoutVerifyFragmentFragmentProvider;
          if (local instanceof MemoizedSentinel) {
            // This factory needs no module instance, unlike the nav host provider above.
            local = PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory.providePayoutVerifyFragmentFragmentProvider();

            providePayoutVerifyFragmentFragmentProvider = DoubleCheck.reentrantCheck(providePayoutVerifyFragmentFragmentProvider, local);
          }
        }
      }
      return (FragmentFeatureProvider<?, ?, ?>) local;
    }

    private Set<FragmentFeatureProvider<?, ?, ?>> namedSetOfFragmentFeatureProviderOfAndAnd(
        ) {
      // Not memoized, but it runs only while the memoized map is built, so it executes once per
      // activity component; both elements are themselves memoized, so it always holds the same two
      // provider instances.
      return SetBuilder.<FragmentFeatureProvider<?, ?, ?>>newSetBuilder(2).add(provideNavHostFragmentProvider()).add(providePayoutVerifyFragmentFragmentProvider()).build();
    }

    /**
     * How keys are derived from the set is decided by FeatureHostModule; this accessor only caches
     * the resulting map.
     */
    private Map<String, FragmentFeatureProvider<?, ?, ?>> namedMapOfStringAndFragmentFeatureProviderOfAndAnd(
        ) {
      Object local = namedMapOfStringAndFragmentFeatureProviderOfAndAnd;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = namedMapOfStringAndFragmentFeatureProviderOfAndAnd;
          if (local instanceof MemoizedSentinel) {
            local = FeatureHostModule_ProvidesFragmentProviderMapFactory.providesFragmentProviderMap(featureHostModule, namedSetOfFragmentFeatureProviderOfAndAnd());

            namedMapOfStringAndFragmentFeatureProviderOfAndAnd = DoubleCheck.reentrantCheck(namedMapOfStringAndFragmentFeatureProviderOfAndAnd, local);
          }
        }
      }
      return (Map<String, FragmentFeatureProvider<?, ?, ?>>) local;
    }

    private FeatureFragmentFactory featureFragmentFactory() {
      // Each call would pair the map with a new FeatureScopingManager, but getFragmentFactory is
      // the only caller and memoizes the result, so each activity component has one factory and
      // one scoping manager.
      return new FeatureFragmentFactory(namedMapOfStringAndFragmentFeatureProviderOfAndAnd(), new FeatureScopingManager());
    }

    /**
     * The only activity-level binding that depends on the caller-supplied
     * featureComponentProviderModule; memoizing it means every PayoutVerifyFragment from this
     * component receives the same graph provider.
     */
    private FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies> featureDependencyGraphProviderOfDependencies(
        ) {
      Object local = featureDependencyGraphProviderOfDependencies;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = featureDependencyGraphProviderOfDependencies;
          if (local instanceof MemoizedSentinel) {
            local = PayoutVerifyDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory.provideDependenciesFeatureDependencyGraphProvider(FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory.provideFeatureComponentProvider(featureComponentProviderModule));

            featureDependencyGraphProviderOfDependencies = DoubleCheck.reentrantCheck(featureDependencyGraphProviderOfDependencies, local);
          }
        }
      }
      return (FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies>) local;
    }

    /**
     * Public entry for the fragment factory; the first call builds the provider map and factory,
     * and later calls return that same factory.
     */
    @Override
    public FragmentFactory getFragmentFactory() {
      Object local = fragmentFactory;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = fragmentFactory;
          if (local instanceof MemoizedSentinel) {
            local = featureFragmentFactory();

            fragmentFactory = DoubleCheck.reentrantCheck(fragmentFactory, local);
          }
        }
      }
      return (FragmentFactory) local;
    }

    @Override
    public DependencyFunctionCallingQueue<Activity> getLegacyActivityNavigationQueue() {
      // No caching at this level: every call delegates to the bridging module, so whether
      // instances repeat depends on that module.
      return SdkLegacyBridgingModule_ProvideLegacyActivityNavigationQueueFactory.provideLegacyActivityNavigationQueue(sdkApplicationComponent.sdkLegacyBridgingModule);
    }

    @Override
    public DependencyFunctionCallingQueue<NavController> getNavigationControllerNavigationQueue() {
      return SdkLegacyBridgingModule_ProvideNavigationControllerNavigationQueueFactory.provideNavigationControllerNavigationQueue(sdkApplicationComponent.sdkLegacyBridgingModule);
    }

    @Override
    public NavComponent provideNavHostComponent() {
      // A new nav component per call; it only creates fragments, so nothing is shared between
      // calls.
      return new NavComponentImpl(sdkApplicationComponent, sdkActivityHostComponentImpl);
    }

    @Override
    public PayoutVerifyDagger_FeatureDependencyGraphComponent providePayoutVerifyDagger_FeatureDependencyGraphComponent(
        ) {
      // A new child per call, so its memoized API, repository and runtime helper are shared only
      // by callers that keep this same child instance.
      return new PayoutVerifyDagger_FeatureDependencyGraphComponentImpl(sdkApplicationComponent, sdkActivityHostComponentImpl);
    }

    @Override
    public PayoutVerifyFragment_Component providePayoutVerifyFragment_Component(
        ) {
      // Lightweight child; it holds parent references and reaches the activity-level graph
      // provider when asked for a fragment.
      return new PayoutVerifyFragment_ComponentImpl(sdkApplicationComponent, sdkActivityHostComponentImpl);
    }

    /**
     * Child component that only creates the navigation host fragment.
     */
    private static final class NavComponentImpl implements NavComponent {
      private final NavComponentImpl navComponentImpl = this;

      private final DaggerSdkApplicationComponent sdkApplicationComponent;

      private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

      private NavComponentImpl(DaggerSdkApplicationComponent sdkApplicationComponent,
          SdkActivityHostComponentImpl sdkActivityHostComponentImpl) {
        this.sdkApplicationComponent = sdkApplicationComponent;
        this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;
      }

      @Override
      public GalroTroNavHostFragment getNavHostFragment() {
        // A fresh fragment on every call; nothing is retained by this component.
        return new GalroTroNavHostFragment();
      }
    }

    /**
     * Payout-verify feature graph: it turns the parent's retrofit factory and bridging module into
     * the runtime helper wrapped by PayoutVerifyFragment.Dependencies.
     */
    private static final class PayoutVerifyDagger_FeatureDependencyGraphComponentImpl implements PayoutVerifyDagger_FeatureDependencyGraphComponent {
      private final PayoutVerifyDagger_FeatureDependencyGraphComponentImpl payoutVerifyDagger_FeatureDependencyGraphComponentImpl =
          this;

      private final DaggerSdkApplicationComponent sdkApplicationComponent;

      private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

      /**
       * Memo slot for the payout update API, filled on the first getDependencies call through the
       * repository chain.
       */
      private volatile Object updatePayoutFor1099Api = new MemoizedSentinel();

      /**
       * Not final because initialize assigns it; it must be set before any accessor that reads it
       * runs.
       */
      private PayoutVerifyModule payoutVerifyModule;

      private volatile Object payoutVerifyRepository = new MemoizedSentinel();

      private volatile Object oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable =
          new MemoizedSentinel();

      private PayoutVerifyDagger_FeatureDependencyGraphComponentImpl(
          DaggerSdkApplicationComponent sdkApplicationComponent,
          SdkActivityHostComponentImpl sdkActivityHostComponentImpl) {
        this.sdkApplicationComponent = sdkApplicationComponent;
        this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;

        // Must run in the constructor before any accessor is reachable; otherwise
        // updatePayoutFor1099Api would pass a null module to its factory.
        initialize();

      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.payoutVerifyModule = new PayoutVerifyModule();

      }

      /**
       * Memoized: the retrofit and OkHttp factories needed to create the API are built only on the
       * first call for this child.
       */
      private UpdatePayoutFor1099Api updatePayoutFor1099Api() {
        Object local = updatePayoutFor1099Api;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = updatePayoutFor1099Api;
            if (local instanceof MemoizedSentinel) {
              local = PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory.providesPayoutVerifyUpdateApi(payoutVerifyModule, sdkApplicationComponent.galroTroRetrofitFactory());

              updatePayoutFor1099Api = DoubleCheck.reentrantCheck(updatePayoutFor1099Api, local);
            }
          }
        }
        return (UpdatePayoutFor1099Api) local;
      }

      /**
       * A fresh mapper chain on each call, combining HTTP exception, API error class and
       * unknown-domain mappers.
       */
      private GalroTroApiFailureMapper galroTroApiFailureMapper() {
        return new GalroTroApiFailureMapper(new HttpExceptionMapper(), new ApiErrorClassMapper(), new UnknownDomain.Mapper());
      }

      /**
       * Wraps a new general failure mapper; called only from impl, so it is built once per
       * repository.
       */
      private GalroTroRestrictedApiFailureMapper galroTroRestrictedApiFailureMapper(
          ) {
        return new GalroTroRestrictedApiFailureMapper(galroTroApiFailureMapper());
      }

      private PayoutVerifyRepository.Impl impl() {
        // Combines the memoized API, the bridging module's auth controller and a fresh restricted
        // failure mapper; reached only through the memoized payoutVerifyRepository accessor.
        return new PayoutVerifyRepository.Impl(updatePayoutFor1099Api(), SdkLegacyBridgingModule_ProvideAuthControllerFactory.provideAuthController(sdkApplicationComponent.sdkLegacyBridgingModule), galroTroRestrictedApiFailureMapper());
      }

      /**
       * Memoized so every effects object built in this child shares one repository and its API.
       */
      private PayoutVerifyRepository payoutVerifyRepository() {
        Object local = payoutVerifyRepository;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = payoutVerifyRepository;
            if (local instanceof MemoizedSentinel) {
              local = impl();

              payoutVerifyRepository = DoubleCheck.reentrantCheck(payoutVerifyRepository, local);
            }
          }
        }
        return (PayoutVerifyRepository) local;
      }

      /**
       * Unscoped, but only called while the memoized runtime helper is built, so effects and
       * presentation are each created once per child.
       */
      private PayoutVerifyEffects payoutVerifyEffects() {
        return new PayoutVerifyEffects(payoutVerifyRepository());
      }

      private PayoutVerifyPresentation payoutVerifyPresentation() {
        return new PayoutVerifyPresentation(payoutVerifyEffects());
      }

      /**
       * Memoized helper typed over message, model, props and Parcelable; building it triggers the
       * whole chain of presentation, effects, repository and API on first access.
       */
      private OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable> oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable(
          ) {
        Object local = oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable;
            if (local instanceof MemoizedSentinel) {
              local = PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory.providePayoutVerifyOolongRuntimeHelper(payoutVerifyPresentation());

              oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable = DoubleCheck.reentrantCheck(oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable, local);
            }
          }
        }
        return (OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>) local;
      }

      @Override
      public PayoutVerifyFragment.Dependencies getDependencies() {
        // Each call wraps the same memoized runtime helper in a new Dependencies object.
        return new PayoutVerifyFragment.Dependencies(oolongRuntimeHelperOfPayoutVerifyMessageAndModelAndVerifyPropsAndParcelable());
      }
    }

    /**
     * Child component that creates payout-verify fragments from the activity-level dependency
     * graph provider.
     */
    private static final class PayoutVerifyFragment_ComponentImpl implements PayoutVerifyFragment_Component {
      private final PayoutVerifyFragment_ComponentImpl payoutVerifyFragment_ComponentImpl =
          this;

      private final DaggerSdkApplicationComponent sdkApplicationComponent;

      private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

      private PayoutVerifyFragment_ComponentImpl(
          DaggerSdkApplicationComponent sdkApplicationComponent,
          SdkActivityHostComponentImpl sdkActivityHostComponentImpl) {
        this.sdkApplicationComponent = sdkApplicationComponent;
        this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;
      }

      @Override
      public PayoutVerifyFragment getFragment() {
        // Every call returns a new fragment, but all fragments from one activity component receive
        // the same memoized graph provider.
        return new PayoutVerifyFragment(sdkActivityHostComponentImpl.featureDependencyGraphProviderOfDependencies());
      }
    }
  }
}
