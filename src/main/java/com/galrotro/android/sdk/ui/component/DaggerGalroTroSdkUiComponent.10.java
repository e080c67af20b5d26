package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment_MembersInjector;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment_MembersInjector;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;
import dagger.internal.Preconditions;

/**
 * Root component for the SDK UI. Most values are read from the parent SdkComponent on each request
 * instead of being cached, so a binding change there shows up in the next injection.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {

  private final SdkComponent sdkComponent;

  /**
   * Self reference passed to child components so they can reach sdkComponent and the root's
   * modules.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Child component for the add/edit payment method fragment. It owns one module instance for its
   * lifetime.
   */
  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule;

    private final SdkPaymentMethodsAddEditFragmentComponentImpl sdkPaymentMethodsAddEditFragmentComponentImpl = this;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      // The module is created here, not passed in, so each child component gets its own instance.
      this.sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment sdkPaymentMethodsAddEditFragment) {
      injectSdkPaymentMethodsAddEditFragment(sdkPaymentMethodsAddEditFragment);
    }

    /**
     * Base-class fields are set first, then the fragment's own fields. Each value is resolved at
     * injection time.
     */
    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(SdkPaymentMethodsAddEditFragment instance) {
      // checkNotNullFromComponent throws NullPointerException if the SdkComponent returns null. A
      // missing parent binding therefore fails while the fragment is being injected, not later
      // when the field is used.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }

    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      // No scope is applied, so every inject call builds a new presenter from the shared module.
      // The logger is fetched from sdkComponent again here rather than reused from the base-class
      // injection.
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }
  }

  /**
   * Child component for the payment methods list fragment. It keeps no state beyond its parent
   * reference.
   */
  private static final class SdkPaymentMethodsListFragmentComponentImpl implements SdkPaymentMethodsListFragmentComponent {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private final SdkPaymentMethodsListFragmentComponentImpl sdkPaymentMethodsListFragmentComponentImpl = this;

    private SdkPaymentMethodsListFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    @Override
    public void inject(SdkPaymentMethodsListFragment sdkPaymentMethodsListFragment) {
      injectSdkPaymentMethodsListFragment(sdkPaymentMethodsListFragment);
    }

    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sdkAuthController()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      // This uses rxSchedulerFactory(), while the presenter and support fragments use
      // rxSchedulerFactory2(). These are separate provisions on SdkComponent and are not
      // interchangeable.
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }

    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * Each call gets a fresh BinderTracker, so an RxBinder never shares its tracker with another
     * fragment.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }
  }

  /**
   * Fragment-level component whose children share the navigator delegate supplied to its builder.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private static final class ContactSupportSelectCategoryFragmentComponentImpl implements ContactSupportSelectCategoryFragmentComponent {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final ContactSupportSelectCategoryFragmentComponentImpl contactSupportSelectCategoryFragmentComponentImpl = this;

      private ContactSupportSelectCategoryFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public SupportInfoApi supportInfoApi() {
        // Throws NullPointerException if the parent provides no SupportInfoApi.
        return Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi());
      }

      @Override
      public ContactSupportSelectCategoryFragment.ViewModel.Factory getFactory() {
        // Each create call builds a separate ViewModel seeded with the given state. The factory
        // holds this subcomponent, so the ViewModel's dependencies come from the same parent.
        return new ContactSupportSelectCategoryFragment.ViewModel.Factory() {
          @Override
          public ContactSupportSelectCategoryFragment.ViewModel create(ContactSupportSelectCategoryFragment.State initialState) {
            return contactSupportSelectCategoryFragmentComponentImpl.viewModel(initialState);
          }
        };
      }

      @Override
      public void inject(ContactSupportSelectCategoryFragment contactSupportSelectCategoryFragment) {
        injectContactSupportSelectCategoryFragment(contactSupportSelectCategoryFragment);
      }

      private ContactSupportSelectCategoryFragment injectContactSupportSelectCategoryFragment(ContactSupportSelectCategoryFragment instance) {
        // The navigator comes from the enclosing fragment component, which received it through its
        // builder. It does not come from sdkComponent.
        ContactSupportSelectCategoryFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
        ContactSupportSelectCategoryFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        ContactSupportSelectCategoryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
        // The chat delegate is provided by the root component's SdkDummyCxModule and, unlike the
        // sdkComponent values, is not null-checked here.
        ContactSupportSelectCategoryFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule));
        ContactSupportSelectCategoryFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        ContactSupportSelectCategoryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
        return instance;
      }

      private ContactSupportSelectCategoryFragment.ViewModel viewModel(ContactSupportSelectCategoryFragment.State initialState) {
        return new ContactSupportSelectCategoryFragment.ViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi()));
      }
    }

    private static final class ContactSupportSelectMethodFragmentComponentImpl implements ContactSupportSelectMethodFragmentComponent {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final ContactSupportSelectMethodFragmentComponentImpl contactSupportSelectMethodFragmentComponentImpl = this;

      private ContactSupportSelectMethodFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public void inject(ContactSupportSelectMethodFragment contactSupportSelectMethodFragment) {
        injectContactSupportSelectMethodFragment(contactSupportSelectMethodFragment);
      }

      private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(ContactSupportSelectMethodFragment instance) {
        // The logger goes into the base-class field before the subclass fields are set.
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
        ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
        return instance;
      }
    }
  }

  /**
   * Builder for the root component. sdkComponent must be set before build.
   */
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // A null argument is rejected here with NullPointerException, so build never sees an
      // explicit null.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // Throws IllegalStateException if sdkComponent was never set.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Every build creates a new root component with its own module instances. Two builds share
      // only the SdkComponent passed in, so nothing held by these modules carries over between
      // them.
      return new DaggerGalroTroSdkUiComponent(new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }

  /**
   * Builder for the fragment component. The navigator delegate is required.
   */
  private static final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // Rejects null at once, so the required-value check in build only catches a setter that was
      // never called.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      // A new TransfersModule is created on every build. Fragment components built separately do
      // not share it.
      return new GalroTroFragmentComponentImpl(galroTroSdkUiComponent, new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }
}
