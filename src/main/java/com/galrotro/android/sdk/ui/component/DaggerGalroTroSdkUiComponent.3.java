package com.galrotro.android.sdk.ui.component;

import coil.ImageLoader;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Component that serves SDK UI bindings. Most getters and injectors pass straight through to
 * sdkComponent, and a few bindings are built and cached here. Each inject(...) overload calls the
 * private injector for its exact type. A subclass instance gets only the members of the overload
 * chosen at compile time.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private volatile ImageLoader imageLoader;

  private volatile SgImageLoader sgImageLoader;

  private final SdkComponent sdkComponent;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  /**
   * Passed to every subcomponent built here so that all of them share this parent's cached
   * bindings rather than making their own.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Each lazily built binding starts out as its own MemoizedSentinel. That object is also the lock
   * for first construction, so separate bindings never wait on each other.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  private volatile Object transfersRepository = new MemoizedSentinel();

  /**
   * Built at most once per component. Later calls return the same delegate without taking a lock.
   */
  private MyTicketsFeatureDelegate myTicketsFeatureDelegate() {
    Object local = myTicketsFeatureDelegate;
    // Fast path. Once the sentinel has been replaced, the volatile read is enough to see the
    // finished instance.
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        // Read the field again under the lock, because another thread may have finished
        // construction while this one was waiting.
        local = myTicketsFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(sdkMyTicketsFeatureDelegateModule);
          // reentrantCheck throws IllegalStateException if building the delegate led back here and
          // stored a different instance. Otherwise it returns the new value, which is what gets
          // stored.
          myTicketsFeatureDelegate = DoubleCheck.reentrantCheck(myTicketsFeatureDelegate, local);
        }
      }
    }
    // A thread that lost the race for the lock returns the instance built by the winner, not a
    // second one.
    return (MyTicketsFeatureDelegate) local;
  }

  /**
   * Same once-only locking as myTicketsFeatureDelegate(). Both APIs are read from sdkComponent
   * only on the first call.
   */
  private TransfersRepository transfersRepository() {
    Object local = transfersRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transfersRepository;
        if (local instanceof MemoizedSentinel) {
          // If sdkComponent returns null for either API, this throws NullPointerException before
          // any repository is built, and the field stays a sentinel so a later call tries again.
          local = SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.sdkApi()));
          transfersRepository = DoubleCheck.reentrantCheck(transfersRepository, local);
        }
      }
    }
    return (TransfersRepository) local;
  }

  /**
   * Not cached. Every call builds a new router around the current OAuth client.
   */
  private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter(
      ) {
    return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
  }

  @Override
  public void inject(BillingAddressView fragment) {
    injectBillingAddressView(fragment);
  }

  @Override
  public void inject(BrandToolbarHeaderView view) {
    injectBrandToolbarHeaderView(view);
  }

  @Override
  public void inject(CalendarCustomRoutingActivity activity) {
    injectCalendarCustomRoutingActivity(activity);
  }

  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    // The pass-through getters below each ask sdkComponent on every call. Any sharing of instances
    // depends on how sdkComponent provides them. A null from sdkComponent throws
    // NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
  }

  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
  }

  @Override
  public HeaderImagePrefetcher headerImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
  }

  @Override
  public void inject(MyTicketsFetchWorker worker) {
    injectMyTicketsFetchWorker(worker);
  }

  @Override
  public void inject(EventTicketsFetchWorker worker) {
    injectEventTicketsFetchWorker(worker);
  }

  @Override
  public void inject(MembershipCardsFetchWorker worker) {
    injectMembershipCardsFetchWorker(worker);
  }

  /**
   * Cached with a single unlocked check. Two threads calling at the same time may both build a
   * loader. The last write wins, and each caller keeps the instance it built.
   */
  @Override
  public SgImageLoader defaultSgImageLoader() {
    Object local = sgImageLoader;
    if (local == null) {
      // The context is read only while the cache is empty. Once a loader is stored, later changes
      // in sdkComponent.context() do not reach it.
      local = SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()), imageLoader());
      sgImageLoader = (SgImageLoader) local;
    }
    return (SgImageLoader) local;
  }

  @Override
  public SgImageLoader dayOfEventSgImageLoader() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader());
  }

  @Override
  public void inject(EventTicketMsv eventTicketMsv) {
    injectEventTicketMsv(eventTicketMsv);
  }

  @Override
  public void inject(EventTicketsLargeCardBackgroundView eventTicketsView) {
    injectEventTicketsLargeCardBackgroundView(eventTicketsView);
  }

  @Override
  public void inject(EventTicketsLargeCardTextView eventTicketsView) {
    injectEventTicketsLargeCardTextView(eventTicketsView);
  }

  @Override
  public void inject(EventTicketsImageBackgroundView eventTicketsView) {
    injectEventTicketsImageBackgroundView(eventTicketsView);
  }

  @Override
  public void inject(
      EventTicketsImageBackgroundCustomTicketsParallaxView eventTicketsView) {
    injectEventTicketsImageBackgroundCustomTicketsParallaxView(eventTicketsView);
  }

  @Override
  public void inject(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView eventTicketsView) {
    injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(eventTicketsView);
  }

  @Override
  public void inject(EventTicketsHeaderView eventTicketsView) {
    injectEventTicketsHeaderView(eventTicketsView);
  }

  @Override
  public void inject(
      EventTicketsBackgroundCustomTicketsView eventTicketsView) {
    injectEventTicketsBackgroundCustomTicketsView(eventTicketsView);
  }

  @Override
  public void inject(GenericContentImageView genericContentImageView) {
    injectGenericContentImageView(genericContentImageView);
  }

  @Override
  public void inject(CarouselItemFeaturedCardView view) {
    injectCarouselItemFeaturedCardView(view);
  }

  @Override
  public void inject(GenericListBannerView view) {
    injectGenericListBannerView(view);
  }

  @Override
  public void inject(GenericListRowItemView view) {
    injectGenericListRowItemView(view);
  }

  @Override
  public MarketplaceController getMarketplaceController() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
  }

  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getListOnGalroTroAnalytics());
  }

  @Override
  public void inject(LiveChatBar liveChatBar) {
    injectLiveChatBar(liveChatBar);
  }

  @Override
  public void inject(MapWidgetLyftView lyftView) {
    injectMapWidgetLyftView(lyftView);
  }

  @Override
  public void inject(MarkdownTextViewLayout markdownTextViewLayout) {
    injectMarkdownTextViewLayout(markdownTextViewLayout);
  }

  @Override
  public void inject(MembershipCardHeaderView view) {
    injectMembershipCardHeaderView(view);
  }

  @Override
  public void inject(MembershipCardBottomSheetFragment fragment) {
    injectMembershipCardBottomSheetFragment(fragment);
  }

  @Override
  public void inject(MyTicketsBuzzfeedCardView buzzfeedCardView) {
    injectMyTicketsBuzzfeedCardView(buzzfeedCardView);
  }

  @Override
  public void inject(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView buzzfeedButtonView) {
    injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(buzzfeedButtonView);
  }

  @Override
  public void inject(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView buzzfeedButtonView) {
    injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(buzzfeedButtonView);
  }

  @Override
  public void inject(
      MyTicketsBuzzfeedEventTicketsPointerCompactView buzzfeedCardView) {
    injectMyTicketsBuzzfeedEventTicketsPointerCompactView(buzzfeedCardView);
  }

  @Override
  public void inject(MyTicketsBuzzfeedPromptNormalView buzzfeedCardView) {
    injectMyTicketsBuzzfeedPromptNormalView(buzzfeedCardView);
  }

  @Override
  public void inject(MyTicketsBuzzfeedTransferIncomingNormalView buzzfeedCardView) {
    injectMyTicketsBuzzfeedTransferIncomingNormalView(buzzfeedCardView);
  }

  /**
   * Returns a fresh builder each time. Subcomponents built from it share this component's cached
   * bindings.
   */
  @Override
  public GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder(
      ) {
    return new GalroTroFragmentComponentBuilder(galroTroSdkUiComponent);
  }

  @Override
  public void inject(GalroTroTextInputLayout galroTroTextInputLayout) {
    injectGalroTroTextInputLayout(galroTroTextInputLayout);
  }

  @Override
  public void inject(GalroTroSignInButton galroTroSignInButton) {
    injectGalroTroSignInButton(galroTroSignInButton);
  }

  @Override
  public void inject(ViewHolderTicketGroup viewHolderTicketGroup) {
    injectViewHolderTicketGroup(viewHolderTicketGroup);
  }

  @Override
  public void inject(ViewHolderHistory viewHolderHistory) {
    injectViewHolderHistory(viewHolderHistory);
  }

  @Override
  public void inject(TransferSuggestionViewHolder viewHolder) {
    injectTransferSuggestionViewHolder(viewHolder);
  }

  @Override
  public void inject(TransferTicketView transferTicketView) {
    injectTransferTicketView(transferTicketView);
  }

  @Override
  public void inject(UserAvatarView userAvatarView) {
    injectUserAvatarView(userAvatarView);
  }

  @Override
  public void inject(GenericImageCardView view) {
    injectGenericImageCardView(view);
  }

  @Override
  public Set<DayOfEventCachePurger> exposeEventTicketCachePurger() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
  }

  @Override
  public SdkLegacyBridgingContainer bridgingContainer() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getBridgingContainer());
  }

  /**
   * A new subcomponent per call. Nothing is cached between calls.
   */
  @Override
  public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent(
      ) {
    return new SdkPaymentMethodsAddEditFragmentComponentImpl(galroTroSdkUiComponent);
  }

  @Override
  public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent(
      ) {
    return new SdkPaymentMethodsListFragmentComponentImpl(galroTroSdkUiComponent);
  }

  @Override
  public TransactionsFragmentComponent getTransactionsFragmentComponent(
      ) {
    return new TransactionsFragmentComponentImpl(galroTroSdkUiComponent);
  }

  /**
   * Each injector returns the instance it was given. Fields are set in order, and each dependency
   * is checked just before its own field is set.
   */
  private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
    BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
    BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(
      CalendarCustomRoutingActivity instance) {
    // If a later dependency is null, the fields set before it stay set on the activity when the
    // NullPointerException is thrown.
    CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    // The router comes from this component's lazily cached calendarRouter binding, not from
    // sdkComponent.
    CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, calendarRouter());
    return instance;
  }

  /**
   * Six fields are set in order. A null from sdkComponent part way through leaves the worker
   * partly injected.
   */
  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    // The logger is set through the shared lifecycle-bound worker injector, and it comes first in
    // all three fetch-worker injectors.
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
    return instance;
  }

  private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
      MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
    return instance;
  }

  private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
    EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
    // A new secure-entry feature is requested from the module for every injected view. Unlike the
    // feature delegate, it is not cached in this component, and it is not null-checked here.
    EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
    EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }
}
