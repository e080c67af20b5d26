package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * TransferableTicketView receives no members from this component; the call does nothing.
   */
  @Override
  public void inject(TransferableTicketView view) {
  }

  /**
   * No members are injected into TransferRecipientItemView; the call does nothing.
   */
  @Override
  public void inject(TransferRecipientItemView view) {
  }

  /**
   * No members are injected into TransferRecipientParsedItemView; the call does nothing.
   */
  @Override
  public void inject(TransferRecipientParsedItemView view) {
  }

  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Holds a MemoizedSentinel until the first transactionsController() call, then the shared
     * instance. It is volatile so a thread outside the lock sees the fully built object.
     */
    private volatile Object transactionsController = new MemoizedSentinel();

    private TransactionsFragmentComponentImpl(
        DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    private TransactionsControllerImpl transactionsControllerImpl() {
      // A new TransactionsControllerImpl on every call. Only transactionsController() calls it, so
      // there is one per TransactionsFragmentComponentImpl. checkNotNullFromComponent throws if
      // the parent component returns null for any of these dependencies.
      return new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()));
    }

    /**
     * One controller per component instance, created on first use; every fragment injected through
     * this component gets the same one.
     */
    private TransactionsController transactionsController() {
      Object local = transactionsController;
      if (local instanceof MemoizedSentinel) {
        // The lock is taken on the sentinel object, not on this component, so each memoized field
        // has its own lock. Once the real instance is stored, later calls skip the block entirely
        // and never lock.
        synchronized (local) {
          // Read again under the lock, because another thread may have stored the instance while
          // this one was waiting.
          local = transactionsController;
          if (local instanceof MemoizedSentinel) {
            local = transactionsControllerImpl();
            // reentrantCheck stores the new instance only if the field still holds the sentinel or
            // the same object. If building it recursively stored a different instance first, it
            // throws instead of keeping two.
            transactionsController = DoubleCheck.reentrantCheck(transactionsController, local);
          }
        }
      }
      return (TransactionsController) local;
    }

    @Override
    public void inject(TransactionsFragment transactionsFragment) {
      injectTransactionsFragment(transactionsFragment);
    }

    private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
      // The logger is a base-class field and is set before the subclass fields. Every dependency
      // is resolved when inject is called, so the parent component must already be able to supply
      // all of them.
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, transactionsController());
      // The router comes from the outer component, not from this one, and is not memoized here.
      TransactionsFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }
  }

  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    /**
     * Passed to every child builder and component below, so they reuse this instance's memoized
     * bindings instead of building their own.
     */
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Set once at construction and returned unchanged by getDelegatingSupportInfoNavigator, so
     * every caller gets the same object.
     */
    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private final TransfersModule transfersModule;

    /**
     * Each of these five fields starts as its own sentinel, and each sentinel doubles as that
     * field's lock. Each value is built at most once per GalroTroFragmentComponentImpl.
     */
    private volatile Object customTabsController = new MemoizedSentinel();

    private volatile Object namedSupportCategory = new MemoizedSentinel();

    private volatile Object dayOfEventNavigator = new MemoizedSentinel();

    private volatile Object scheduleBrightnessHelper = new MemoizedSentinel();

    private volatile Object mapWidgetLocationClient = new MemoizedSentinel();

    private GalroTroFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
        TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;
    }

    private CustomTabsController customTabsController() {
      Object local = customTabsController;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = customTabsController;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory.provideChromeCustomTabController(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
            customTabsController = DoubleCheck.reentrantCheck(customTabsController, local);
          }
        }
      }
      return (CustomTabsController) local;
    }

    /**
     * This binding is not cached here, so every call goes to the factory again with the context.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
    }

    private SupportCategory namedSupportCategory() {
      Object local = namedSupportCategory;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = namedSupportCategory;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory.provideDefaultSupportCategory(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
            namedSupportCategory = DoubleCheck.reentrantCheck(namedSupportCategory, local);
          }
        }
      }
      return (SupportCategory) local;
    }

    private DayOfEventNavigator dayOfEventNavigator() {
      Object local = dayOfEventNavigator;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = dayOfEventNavigator;
          if (local instanceof MemoizedSentinel) {
            // The transformer is requested three times, once per parameter, and each request is a
            // separate factory call. namedSupportCategory() may take its own sentinel lock while
            // this one is held. Locks are always taken in the order navigator, then category, so
            // these two cannot wait on each other.
            local = DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(galroTroSdkUiComponent.dayOfEventRouterContainer(), galroTroSdkUiComponent.sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule), sdkSupportEmailTransformer(), sdkSupportEmailTransformer(), sdkSupportEmailTransformer(), namedSupportCategory());
            dayOfEventNavigator = DoubleCheck.reentrantCheck(dayOfEventNavigator, local);
          }
        }
      }
      return (DayOfEventNavigator) local;
    }

    /**
     * Not cached, so every rxBinder() call gets a tracker built for it.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * A new RxBinder on each call; callers must not expect to share one.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    private ScheduleBrightnessHelper scheduleBrightnessHelper() {
      Object local = scheduleBrightnessHelper;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = scheduleBrightnessHelper;
          if (local instanceof MemoizedSentinel) {
            // This takes rxSchedulerFactory2, not the rxSchedulerFactory used by rxBinder() and
            // the transactions controller.
            local = DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
            scheduleBrightnessHelper = DoubleCheck.reentrantCheck(scheduleBrightnessHelper, local);
          }
        }
      }
      return (ScheduleBrightnessHelper) local;
    }

    private MapWidgetLocationClient mapWidgetLocationClient() {
      Object local = mapWidgetLocationClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mapWidgetLocationClient;
          if (local instanceof MemoizedSentinel) {
            // The factory takes no arguments; the client is still cached once per component.
            local = DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();
            mapWidgetLocationClient = DoubleCheck.reentrantCheck(mapWidgetLocationClient, local);
          }
        }
      }
      return (MapWidgetLocationClient) local;
    }

    private TransfersListener transfersListener() {
      // Not cached; each call builds a listener around the parent's dayOfEventUpdateNotifier.
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
    }

    private TransfersNavigator transfersNavigator() {
      // Each call builds a new TransfersNavigator, but all of them wrap the single memoized
      // DayOfEventNavigator.
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(dayOfEventNavigator());
    }

    private PayoutMethodController payoutMethodController() {
      // Not cached; each call passes the transfersModule given at construction and the parent's
      // rxPayoutMethodsStore.
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
    }

    @Override
    public void inject(BaseOrderStatusDetailsDialogFragment baseOrderStatusDetailsDialogFragment) {
      injectBaseOrderStatusDetailsDialogFragment(baseOrderStatusDetailsDialogFragment);
    }

    @Override
    public void inject(ContactSupportSelectMethodFragment contactSupportSelectMethodFragment) {
      injectContactSupportSelectMethodFragment(contactSupportSelectMethodFragment);
    }

    @Override
    public void inject(ContactSupportSelectTopicFragment contactSupportSelectTopicFragment) {
      injectContactSupportSelectTopicFragment(contactSupportSelectTopicFragment);
    }

    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
      // Each call returns a new builder tied to this component and the outer one; nothing is
      // cached here.
      return new EventTicketsFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public void inject(GenericListFragment genericListFragment) {
      injectGenericListFragment(genericListFragment);
    }

    @Override
    public void inject(PayoutMethodBankEntryFragment payoutMethodBankEntryFragment) {
      injectPayoutMethodBankEntryFragment(payoutMethodBankEntryFragment);
    }

    @Override
    public void inject(PayoutMethodInfoEntryFragment payoutMethodInfoEntryFragment) {
      injectPayoutMethodInfoEntryFragment(payoutMethodInfoEntryFragment);
    }

    @Override
    public void inject(PayoutMethodSelectFragment payoutMethodSelectFragment) {
      injectPayoutMethodSelectFragment(payoutMethodSelectFragment);
    }

    @Override
    public void inject(PhoneVerificationFragment phoneVerificationFragment) {
      injectPhoneVerificationFragment(phoneVerificationFragment);
    }

    @Override
    public void inject(PayoutMethodFragment payoutMethodFragment) {
      injectPayoutMethodFragment(payoutMethodFragment);
    }

    @Override
    public void inject(TicketSaleFragment ticketSaleFragment) {
      injectTicketSaleFragment(ticketSaleFragment);
    }

    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      // The same delegate passed to the constructor, never rebuilt.
      return supportInfoNavigatorDelegate;
    }

    @Override
    public void inject(GalroTroFragment galroTroFragment) {
      injectGalroTroFragment(galroTroFragment);
    }

    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      // A new child component on each call, so bindings memoized inside one child are not shared
      // with the next.
      return new ContactSupportSelectMethodFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public ContactSupportSelectCategoryFragmentComponent newContactSupportSelectCategoryFragmentComponent(
        ) {
      return new ContactSupportSelectCategoryFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public MembershipCardComponent membershipCardComponent() {
      // A new child on every call, like the other child components.
      return new MembershipCardComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      return new MyTicketsBuzzfeedFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferDetailsComponent transferDetailsComponent() {
      return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferManagerComponent transferManagerComponent() {
      return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferInitiationComponent transferInitiationComponent() {
      return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }
  }
}
