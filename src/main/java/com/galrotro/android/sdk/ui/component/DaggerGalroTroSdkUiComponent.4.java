package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView_MembersInjector;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.view.UserAvatarView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Fills SDK UI views by pulling bindings from SdkComponent, from two modules, and from two lazily
 * built, memoized objects. It never constructs a view; callers pass in an existing instance to be
 * filled.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {

  /**
   * Holds a MemoizedSentinel until the feature switch is first built, then holds the built
   * instance, so every later injection gets that same instance. The field is typed Object because
   * it holds either the sentinel or the value. It is volatile so a value stored by one thread is
   * visible to the others.
   */
  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();
  /**
   * Same memoization as dayOfEventFeatureSwitch: the sentinel means "not built yet", and after
   * that the tracking instance built at first access is shared by all views.
   */
  private volatile Object dayOfEventTracking = new MemoizedSentinel();
  /**
   * Supplies the chat feature delegate for LiveChatBar.
   */
  private final SdkDummyCxModule sdkDummyCxModule;
  /**
   * Supplies the membership card analytics for MembershipCardBottomSheetFragment.
   */
  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;
  /**
   * Source of the crash reporter, loggers, scheduler factories, resources helper and OAuth client.
   * Each value is null-checked on every injection.
   */
  private final SdkComponent sdkComponent;

  /**
   * GalroTroSdkUiComponent declares this method, but this component sets nothing on the view, so
   * calling it has no effect.
   */
  @Override
  public void inject(EventTicketsBarcodeRectangleGateView view) {
  }

  @Override
  public void inject(EventTicketsBarcodeRectangleView view) {
  }

  @Override
  public void inject(EventTicketsBarcodeSquareView view) {
  }

  /**
   * Each private injectX helper sets members on the instance it is given, in the order listed, and
   * returns that same instance.
   */
  private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(
      EventTicketsLargeCardBackgroundView _instance) {
    // checkNotNullFromComponent throws NullPointerException if SdkComponent returns null. A
    // missing crash reporter therefore fails at injection time instead of leaving a null field in
    // the view.
    EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsLargeCardBackgroundView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(
      EventTicketsLargeCardTextView _instance) {
    EventTicketsLargeCardTextView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(
      EventTicketsImageBackgroundView _instance) {
    EventTicketsImageBackgroundView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * The injector methods in the NoParallaxView class accept this view, so this view is a subtype
   * of EventTicketsImageBackgroundCustomTicketsNoParallaxView. The inherited members are set
   * first, then the parallax-only member. If the superclass gains an injected member, this helper
   * must set it too, not only injectEventTicketsImageBackgroundCustomTicketsNoParallaxView.
   */
  private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(
      EventTicketsImageBackgroundCustomTicketsParallaxView _instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    // This is the only member beyond what the NoParallax view receives, and it is set last, after
    // the inherited ones.
    EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
    return _instance;
  }

  /**
   * Sets exactly the three members that the parallax subclass also inherits. Keep the two helpers
   * in step when this list changes.
   */
  private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView _instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    return _instance;
  }

  private EventTicketsHeaderView injectEventTicketsHeaderView(
      EventTicketsHeaderView _instance) {
    // Only the resources helper is injected. This header view loads no images through this
    // component.
    EventTicketsHeaderView_MembersInjector.injectResourcesHelper(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return _instance;
  }

  private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(
      EventTicketsBackgroundCustomTicketsView _instance) {
    EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  private GenericContentImageView injectGenericContentImageView(
      GenericContentImageView _instance) {
    GenericContentImageView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * This and the following generic-content overrides are deliberately empty: the interface
   * requires them, but there is nothing to set on these views.
   */
  @Override
  public void inject(GenericContentButtonView view) {
  }

  @Override
  public void inject(GenericContentHeadlineView view) {
  }

  @Override
  public void inject(GenericContentKeylineView view) {
  }

  @Override
  public void inject(GenericContentLabelView view) {
  }

  @Override
  public void inject(GenericContentLabelValueView view) {
  }

  @Override
  public void inject(GenericContentLineItemNormalView view) {
  }

  @Override
  public void inject(GenericContentLineItemTotalView view) {
  }

  @Override
  public void inject(GenericContentParagraphView view) {
  }

  private CarouselItemFeaturedCardView injectCarouselItemFeaturedCardView(
      CarouselItemFeaturedCardView _instance) {
    CarouselItemFeaturedCardView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private GenericListBannerView injectGenericListBannerView(GenericListBannerView _instance) {
    GenericListBannerView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView _instance) {
    GenericListRowItemView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    // The feature switch and tracking come from the memoized fields, so all row items share one
    // instance of each, created on the first call.
    GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(_instance, dayOfEventFeatureSwitch());
    GenericListRowItemView_MembersInjector.injectDayOfEventTracking(_instance, dayOfEventTracking());
    // Uses rxSchedulerFactory2(), not the rxSchedulerFactory() given to the custom-tickets
    // background views. These are separate provisions on SdkComponent, so they must not be
    // swapped.
    GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return _instance;
  }

  private LiveChatBar injectLiveChatBar(LiveChatBar _instance) {
    // The chat delegate comes straight from the module's static factory on every injection.
    // Nothing in this class caches it, so each LiveChatBar may receive its own instance.
    LiveChatBar_MembersInjector.injectChatFeatureDelegate(_instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
    // Same rxSchedulerFactory2() provision as GenericListRowItemView, not the one used by the
    // custom-tickets background views.
    LiveChatBar_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return _instance;
  }

  private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView _instance) {
    MapWidgetLyftView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private MarkdownTextViewLayout injectMarkdownTextViewLayout(
      MarkdownTextViewLayout _instance) {
    // A null markdown processor from SdkComponent stops injection with NullPointerException.
    MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
    return _instance;
  }

  private MembershipCardHeaderView injectMembershipCardHeaderView(
      MembershipCardHeaderView _instance) {
    // Unlike most views here, the image loader comes from sdkComponent.dayOfEventSgImageLoader()
    // rather than defaultSgImageLoader(). Switching it would hand this header a different loader
    // instance than the other views use.
    MembershipCardHeaderView_MembersInjector.injectImageLoader(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader()));
    MembershipCardHeaderView_MembersInjector.injectResourcesHelper(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return _instance;
  }

  /**
   * The order-status and carousel overrides are empty as well; calling them leaves the view
   * unchanged.
   */
  @Override
  public void inject(OrderStatusHeaderCardView view) {
  }

  @Override
  public void inject(OrderStatusHeaderView view) {
  }

  @Override
  public void inject(OrderStatusMultipleParentView view) {
  }

  @Override
  public void inject(TicketsCarouselItemView view) {
  }

  private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
      MembershipCardBottomSheetFragment _instance) {
    // The analytics object is requested from the module each time a fragment is injected. No
    // memoization is applied here, unlike the two sentinel-backed fields.
    MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(_instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
    return _instance;
  }

  private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(
      MyTicketsBuzzfeedCardView _instance) {
    MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    MyTicketsBuzzfeedCardView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Empty override: the ingestion and vertical-header views receive nothing from this component.
   */
  @Override
  public void inject(MyTicketsBuzzfeedIngestionView view) {
  }

  @Override
  public void inject(MyTicketsBuzzfeedListVerticalHeaderView view) {
  }

  /**
   * Both pointer-featured views are filled through the shared base-class injector. They receive
   * the same crash reporter and nothing view-specific.
   */
  private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView _instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView _instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(
      MyTicketsBuzzfeedEventTicketsPointerCompactView _instance) {
    MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(
      MyTicketsBuzzfeedPromptNormalView _instance) {
    MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(
      MyTicketsBuzzfeedTransferIncomingNormalView _instance) {
    MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private GalroTroTextInputLayout injectGalroTroTextInputLayout(
      GalroTroTextInputLayout _instance) {
    // The logger is null-checked here as well, so a null logger from SdkComponent aborts injection
    // of the input layout.
    GalroTroTextInputLayout_MembersInjector.injectLogger(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return _instance;
  }

  private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton _instance) {
    // The OAuth client must be non-null from SdkComponent, or injecting the sign-in button throws.
    GalroTroSignInButton_MembersInjector.injectOAuthClient(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
    return _instance;
  }

  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup _instance) {
    // The member is named for Picasso but is filled with the same defaultSgImageLoader() every
    // other image-loading view receives.
    ViewHolderTicketGroup_MembersInjector.injectPicasso(_instance, defaultSgImageLoader());
    return _instance;
  }

  private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory _instance) {
    // The history view holder receives only the crash reporter. Image loading is injected into the
    // ticket-group holder, not this one.
    ViewHolderHistory_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(
      TransferSuggestionViewHolder _instance) {
    TransferSuggestionViewHolder_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private TransferTicketView injectTransferTicketView(TransferTicketView _instance) {
    TransferTicketView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private UserAvatarView injectUserAvatarView(UserAvatarView _instance) {
    UserAvatarView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  private GenericImageCardView injectGenericImageCardView(GenericImageCardView _instance) {
    GenericImageCardView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }
}
