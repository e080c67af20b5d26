package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Fragment-level component. Its nested subcomponents keep the root for sdkComponent and the
   * analytics module. Where they need navigators, the rx binder or listeners, they also keep this
   * component.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private static final class TransferManagerComponentImpl implements TransferManagerComponent {
      private final TransferManagerComponentImpl transferManagerComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private TransferManagerComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      }

      private TransferManagerViewModel transferManagerViewModel(
          TransferManagerViewModel.State state) {
        // Analytics come from the root component's sdkDummyAnalyticsModule instance, which is the
        // same module used by all three transfer view models.
        return new TransferManagerViewModel(state, SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }

      @Override
      public TransferManagerViewModel.Factory getFactory() {
          // Each getFactory() call returns a new factory. Each create() builds a new view model
          // from the passed state, and nothing is cached.
          return new TransferManagerViewModel.Factory() {
          @Override
          public TransferManagerViewModel create(TransferManagerViewModel.State state) {
            return transferManagerComponentImpl.transferManagerViewModel(state);
          }
        };
      }
    }

    private static final class TransferManagerComponentBuilder
        implements TransferManagerComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferManagerComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferManagerComponentBuilder transferManagerModule(TransferManagerModule module) {
        // Setting the module is always rejected with UnsupportedOperationException. This
        // subcomponent takes its bindings from the enclosing components, so callers go straight to
        // build().
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
      }

      @Override
      public TransferManagerComponent build() {
        return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private static final class TransferInitiationComponentBuilder
        implements TransferInitiationComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferInitiationComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferInitiationComponentBuilder transferInitiationModule(
          TransferInitiationModule module) {
        // Always throws, as with the manager builder; only build() may be called.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
      }

      @Override
      public TransferInitiationComponent build() {
        return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private static final class TransferInitiationComponentImpl implements TransferInitiationComponent {
      private final TransferInitiationComponentImpl transferInitiationComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferInitiationComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {

        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      private TransferInitiationViewModel transferInitiationViewModel(
          TransferInitiationViewModel.State state) {
        // Takes rxSchedulerFactory2, not rxSchedulerFactory. A null from any sdkComponent method
        // used here throws NullPointerException before the view model exists.
        return new TransferInitiationViewModel(state, galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }

      @Override
      public TransferInitiationViewModel.Factory getFactory() {
          // Each create() builds a new view model; only the state argument differs between calls.
          return new TransferInitiationViewModel.Factory() {
          @Override
          public TransferInitiationViewModel create(TransferInitiationViewModel.State state) {
            return transferInitiationComponentImpl.transferInitiationViewModel(state);
          }
        };
      }
    }

    private static final class TransferDetailsComponentBuilder implements TransferDetailsComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferDetailsComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TransferDetailsComponentBuilder transferDetailsModule(TransferDetailsModule module) {
        // Always throws, as with the other transfer builders; only build() may be called.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
      }

      @Override
      public TransferDetailsComponent build() {

        return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private static final class TransferDetailsComponentImpl implements TransferDetailsComponent {
      private final TransferDetailsComponentImpl transferDetailsComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferDetailsComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl

          ) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;


      }

      private TransferDetailsViewModel transferDetailsViewModel(
          TransferDetailsViewModel.State state) {
        // Uses coreGalroTroApi, unlike TransferAcceptFragment, which receives
        // coreGalroTroApiLongTimeout. Swapping them changes which client each screen talks
        // through.
        return new TransferDetailsViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory.provideTransferDetailsAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }

      @Override
      public TransferDetailsViewModel.Factory getFactory() {
          return new TransferDetailsViewModel.Factory() {
          @Override
          public TransferDetailsViewModel create(TransferDetailsViewModel.State state) {
            return transferDetailsComponentImpl.transferDetailsViewModel(state);
          }
        };
      }
    }

    private static final class TransferAcceptFragmentComponentBuilder
        implements TransferAcceptFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferAcceptFragmentComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }


      @Override
      public TransferAcceptFragmentComponent build() {
        // A new TransferAcceptFragmentModule is made on every build(). Each component therefore
        // has its own module and its own memoized presenter.
        return new TransferAcceptFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TransferAcceptFragmentModule());
      }
    }

    private static final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
      private final TransferAcceptFragmentComponentImpl transferAcceptFragmentComponentImpl = this;

      private volatile Object transferAcceptPaymentMethodsPresenter = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TransferAcceptFragmentModule transferAcceptFragmentModule;

      private TransferAcceptFragmentComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TransferAcceptFragmentModule transferAcceptFragmentModule) {

        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.transferAcceptFragmentModule = transferAcceptFragmentModule;


      }

      /**
       * Returns one presenter per component instance and builds it lazily under double-checked
       * locking. The field starts as a MemoizedSentinel and is volatile. A reader that sees a
       * non-sentinel value therefore also sees a fully built presenter.
       */
      private TransferAcceptPaymentMethodsPresenter transferAcceptPaymentMethodsPresenter() {
        Object local = transferAcceptPaymentMethodsPresenter;
        if (local instanceof MemoizedSentinel) {
          // The sentinel itself is the lock. Each scoped field locks on its own object, and once
          // the value is stored no call takes a lock at all.
          synchronized (local) {
            // Re-read under the lock, because another thread may have stored the presenter between
            // the first check and getting the lock. Skipping this would build two presenters.
            local = transferAcceptPaymentMethodsPresenter;
            if (local instanceof MemoizedSentinel) {
              // If any sdkComponent provision returns null, checkNotNullFromComponent throws
              // NullPointerException before anything is stored. The field stays the sentinel, so a
              // later call tries again.
              local = TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
              // reentrantCheck throws IllegalStateException if building the presenter called back
              // into this method and stored a different instance. If the same instance was stored,
              // it is kept.
              transferAcceptPaymentMethodsPresenter = DoubleCheck.reentrantCheck(transferAcceptPaymentMethodsPresenter, local);
            }
          }
        }
        return (TransferAcceptPaymentMethodsPresenter) local;
      }

      @Override
      public void inject(TransferAcceptFragment fragment) {
        injectTransferAcceptFragment(fragment);
      }

      /**
       * Base-class members (the logger) are set before the fragment's own fields, superclass
       * first. Each sdkComponent value is null-checked as it is injected. A null stops injection
       * with NullPointerException, leaving earlier fields set and later ones unset.
       */
      private TransferAcceptFragment injectTransferAcceptFragment(TransferAcceptFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        // The authController field receives authLogoutController(). This is a separate provision
        // from the authController() passed to the payment-methods presenter.
        TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
        TransferAcceptFragment_MembersInjector.injectRxBinder(instance, galroTroFragmentComponentImpl.rxBinder());
        // This fragment gets the long-timeout API client, not the coreGalroTroApi that the details
        // view model uses.
        TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApiLongTimeout()));
        TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
        // The fragment gets rxSchedulerFactory, while its presenter was built with both
        // rxSchedulerFactory and rxSchedulerFactory2.
        TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
        TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentCardVault()));
        // Returns the component's memoized presenter, so re-injecting a fragment through the same
        // component reuses the existing presenter.
        TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, transferAcceptPaymentMethodsPresenter());
        TransferAcceptFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        TransferAcceptFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.transferAcceptAnalytics());
        return instance;
      }
    }

    private static final class TicketsCarouselFragmentComponentBuilder
        implements TicketsCarouselFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TicketsCarouselFragmentComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketsCarouselFragmentComponent build() {
        // A fresh TicketsCarouselMvpModule per build() means presenters are never shared across
        // built components.
        return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
      }
    }

    private static final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {
      private final TicketsCarouselFragmentComponentImpl ticketsCarouselFragmentComponentImpl = this;

      private volatile Object ticketsCarouselPresenter = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketsCarouselMvpModule ticketsCarouselMvpModule;

      private TicketsCarouselFragmentComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TicketsCarouselMvpModule ticketsCarouselMvpModule) {

        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.ticketsCarouselMvpModule = ticketsCarouselMvpModule;


      }

      /**
       * Uses the same once-per-component scheme as the payment-methods presenter. Repeated inject
       * calls on one component share one presenter, and each component from build() gets its own.
       */
      private TicketsCarouselPresenter ticketsCarouselPresenter() {
        Object local = ticketsCarouselPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketsCarouselPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketsCarouselMvpModule_ProvidePresenterFactory.providePresenter(ticketsCarouselMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              ticketsCarouselPresenter = DoubleCheck.reentrantCheck(ticketsCarouselPresenter, local);
            }
          }
        }
        return (TicketsCarouselPresenter) local;
      }

      @Override
      public void inject(TicketsCarouselFragment fragment) {
        injectTicketsCarouselFragment(fragment);
      }

      private TicketsCarouselFragment injectTicketsCarouselFragment(
          TicketsCarouselFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        // The presenter is injected before the remaining fields. Its first call here may build it,
        // which reads several sdkComponent provisions and the fragment component's navigator and
        // brightness helper.
        TicketsCarouselFragment_MembersInjector.injectPresenter(instance, ticketsCarouselPresenter());
        TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.ticketsCarouselAnalytics());
        return instance;
      }
    }
  }
}
