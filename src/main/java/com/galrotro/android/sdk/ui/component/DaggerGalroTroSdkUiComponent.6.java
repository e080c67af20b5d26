package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Self-reference handed to nested components so they can reach the SDK-level bindings and
   * sdkComponent.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * Self-reference passed into the transfer subcomponents. This lets their view models use
     * fragment-level bindings such as payoutMethodController() and transfersListener().
     */
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    /**
     * Holds a MemoizedSentinel until the first value is stored, so "not yet created" is never
     * mistaken for a real value. The field is volatile so a value stored by one thread is visible
     * to the others.
     */
    private volatile Object customTabsController = new MemoizedSentinel();

    /**
     * Same lazy pattern as customTabsController. The order status dialog, the generic list, the
     * ticket sale screen and GalroTroFragment all read it through dayOfEventNavigator().
     */
    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * A single delegate instance kept by this component. Every ContactSupportSelectMethodFragment
     * injected here receives this same object.
     */
    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    @Override
    public TransferRecipientComponent transferRecipientComponent() {
      // Builds a new subcomponent on every call and never caches it. Two calls give two
      // independent TransferRecipientComponent instances sharing the same parents.
      return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      // Like transferRecipientComponent(), each call returns a new TransferSummaryComponent bound
      // to this fragment component and the SDK component.
      return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * Fills the dialog's members from both scopes. Analytics come from the SDK-level component,
     * while the custom tabs controller and the navigator come from this component's lazily held
     * instances.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.orderStatusAnalytics());
      // checkNotNullFromComponent throws NullPointerException if sdkComponent returns null for a
      // non-nullable binding. A missing dependency therefore fails here at injection, not later
      // inside the fragment.
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      return instance;
    }

    private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(
        ContactSupportSelectMethodFragment instance) {
      // The logger from the BaseGalroTroFragment injector is set before the subclass members. This
      // matches superclass-first order, so base fields are already set when subclass fields are
      // assigned.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, supportInfoNavigatorDelegate);
      ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
      return instance;
    }

    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      // Only the inherited logger is injected; this fragment declares no members of its own here.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      return instance;
    }

    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      // Shares the lazily held customTabsController and dayOfEventNavigator with the other
      // fragments injected by this component, not fresh copies.
      GenericListFragment_MembersInjector.injectCustomTabController(instance, customTabsController());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
      // Uses rxSchedulerFactory2(), whereas PayoutMethodInfoEntryFragment and
      // PhoneVerificationFragment use rxSchedulerFactory(). The two are separate bindings and
      // cannot be swapped without changing the field types.
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.genericContentAnalytics());
      return instance;
    }

    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      PayoutMethodSelectFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponent.defaultSgImageLoader());
      return instance;
    }

    private PhoneVerificationFragment injectPhoneVerificationFragment(
        PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      // rxBinder() is called once per injection. Whether the result is shared between fragments
      // depends on how that binding is scoped.
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      // The navigator here comes from the SDK-level component, not from this component's
      // dayOfEventNavigator.
      PayoutMethodFragment_MembersInjector.injectNavigator(instance, galroTroSdkUiComponent.navigator());
      PayoutMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Superclass members are injected first: the logger from BaseGalroTroFragment, then the auth
     * field from TicketScreenFragment. The TicketSaleFragment fields follow.
     */
    private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.getMarketplaceController()));
      TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()));
      TicketSaleFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      TicketSaleFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.ticketSaleAnalytics());
      TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      // TicketSaleFragment gets two navigators: the fragment-level dayOfEventNavigator here, and
      // the SDK-level navigator() as the payout update navigator below.
      TicketSaleFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      TicketSaleFragment_MembersInjector.injectPayoutUpdateNavigator(instance, galroTroSdkUiComponent.navigator());
      TicketSaleFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponent.defaultSgImageLoader());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      GalroTroFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.galroTroWorkManager()));
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Builder for TransferRecipientComponent. It carries only the two parent references because
     * the component takes all its bindings from them.
     */
    private static final class TransferRecipientComponentBuilder implements TransferRecipientComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferRecipientComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponentParam,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImplParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponentParam;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImplParam;
      }

      @Override
      public TransferRecipientComponentBuilder transferRecipientModule(
          TransferRecipientModule transferRecipientModule) {
        // Always throws. TransferRecipientModule is inherited from the enclosing component, so
        // callers must not pass one and should call build() directly.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
      }

      @Override
      public TransferRecipientComponent build() {
        // Every build() returns a new TransferRecipientComponentImpl, the same as
        // transferRecipientComponent().
        return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private static final class TransferRecipientComponentImpl implements TransferRecipientComponent {
      private final TransferRecipientComponentImpl transferRecipientComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferRecipientComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponentParam,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImplParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponentParam;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImplParam;
      }

      /**
       * Dependencies are fetched from sdkComponent on every call, so each view model gets whatever
       * sdkComponent returns at that moment. Only State varies per call.
       */
      private TransferRecipientViewModel transferRecipientViewModel(
          TransferRecipientViewModel.State state) {
        return new TransferRecipientViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      @Override
      public TransferRecipientViewModel.Factory getFactory() {
        // Each getFactory() call returns a new factory object. Each create(state) call builds a
        // new TransferRecipientViewModel; none are cached.
        return new TransferRecipientViewModel.Factory() {
          @Override
          public TransferRecipientViewModel create(TransferRecipientViewModel.State state) {
            return transferRecipientComponentImpl.transferRecipientViewModel(state);
          }
        };
      }
    }

    /**
     * Holds the two parent references only. It declares no bindings of its own here.
     */
    private static final class TransferManagerComponentImpl implements TransferManagerComponent {
      private final TransferManagerComponentImpl transferManagerComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferManagerComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponentParam,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImplParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponentParam;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImplParam;
      }
    }

    /**
     * Builder for TransferSummaryComponent, following the same rules as the recipient builder.
     */
    private static final class TransferSummaryComponentBuilder implements TransferSummaryComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferSummaryComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponentParam,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImplParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponentParam;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImplParam;
      }

      @Override
      public TransferSummaryComponentBuilder transferSummaryModule(
          TransferSummaryModule transferSummaryModule) {
        // Always throws, because TransferSummaryModule comes from the enclosing component and
        // cannot be replaced per builder.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
      }

      @Override
      public TransferSummaryComponent build() {
        return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    private static final class TransferSummaryComponentImpl implements TransferSummaryComponent {
      private final TransferSummaryComponentImpl transferSummaryComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TransferSummaryComponentImpl(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponentParam,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImplParam) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponentParam;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImplParam;
      }

      private TransferSummaryViewModel transferSummaryViewModel(
          TransferSummaryViewModel.State state) {
        // Mixes scopes. The payout controller and transfers listener come from the fragment
        // component, and the transfers repository from the SDK-level component. Analytics come
        // from sdkDummyAnalyticsModule through its factory method.
        return new TransferSummaryViewModel(state, galroTroFragmentComponentImpl.payoutMethodController(), galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      }

      @Override
      public TransferSummaryViewModel.Factory getFactory() {
        // A new factory per call; every create(state) builds a separate TransferSummaryViewModel
        // bound to the same parents.
        return new TransferSummaryViewModel.Factory() {
          @Override
          public TransferSummaryViewModel create(TransferSummaryViewModel.State state) {
            return transferSummaryComponentImpl.transferSummaryViewModel(state);
          }
        };
      }
    }
  }
}
