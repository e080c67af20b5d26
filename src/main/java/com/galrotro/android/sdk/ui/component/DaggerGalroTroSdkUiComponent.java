/*
 * Builds and supplies the object graph for the SDK's UI layer. Most values come from an
 * SdkComponent handed to the Builder, and the rest come from small module objects that
 * Builder.build creates with no arguments. A caller gets the root from builder(), sets the
 * SdkComponent and calls build(). It then asks the root for shared services, or asks it to fill
 * fields on views, workers and one activity. It can also open a GalroTroFragmentComponent, and
 * from that open per-screen components that fill fragments and create view models. Bindings kept
 * in volatile fields that start as MemoizedSentinel objects are made once per owning component, so
 * a value scoped at the root is shared by every nested component opened from it.
 */
package com.galrotro.android.sdk.ui.component;

import android.media.MediaPlayer;

import coil.ImageLoader;

import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideDefaultSupportCategoryFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterSchedulerFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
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
import com.galrotro.android.dayofevent.history.TransactionsController;
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl;
import com.galrotro.android.dayofevent.history.TransactionsFragment;
import com.galrotro.android.dayofevent.history.TransactionsFragment_MembersInjector;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardComponent;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardState;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardViewModel;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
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
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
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
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsService;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodBankEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodFragment;
import com.galrotro.android.payoutmethods.PayoutMethodFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment;
import com.galrotro.android.payoutmethods.PayoutMethodInfoEntryFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment;
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment_MembersInjector;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.phoneverification.PhoneVerificationFragment_MembersInjector;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.transaction.SdkTransactionsFragmentRouter;
import com.galrotro.android.sdk.ui.GalroTroFragment;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.GalroTroFragment_MembersInjector;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersListenerFactory;
import com.galrotro.android.sdk.ui.SdkTransferInitiationUiModule_TransfersNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideMediaPlayerFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactoryFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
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
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.sdk.ui.support.SdkSupportEmailTransformer;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.support.platform.SupportCategory;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponent;
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment_MembersInjector;
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment;
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.TransfersListener;
import com.galrotro.android.transfers.TransfersNavigator;
import com.galrotro.android.transfers.api.service.TransfersRepository;
import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.inject.TransferDetailsComponent;
import com.galrotro.android.transfers.details.inject.TransferDetailsModule;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationComponent;
import com.galrotro.android.transfers.initiation.inject.TransferInitiationModule;
import com.galrotro.android.transfers.inject.TransfersModule;
import com.galrotro.android.transfers.inject.TransfersModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.inject.TransferManagerComponent;
import com.galrotro.android.transfers.manager.inject.TransferManagerModule;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent;
import com.galrotro.android.transfers.recipient.inject.TransferRecipientModule;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent;
import com.galrotro.android.transfers.summary.inject.TransferSummaryModule;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.view.UserAvatarView_MembersInjector;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.contract.navigation.NavigatorFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Set;

/**
 * Root implementation of GalroTroSdkUiComponent. Each nested component holds a reference back to
 * this object and reads its private provider methods and module fields directly, so those members
 * are shared state across the whole tree. Fields hold either a module, a reference to the
 * SdkComponent, or a lazily built scoped value. Methods named inject fill members on objects that
 * Android or another library creates, since this component cannot call those constructors.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Upstream graph that supplies loggers, repositories, schedulers, API clients and the Android
   * context. Values read from it are passed through Preconditions.checkNotNullFromComponent, which
   * throws NullPointerException when the upstream provision returns null. A missing dependency
   * therefore fails at injection time instead of surfacing later as a null field inside a view or
   * fragment.
   */
  private final SdkComponent sdkComponent;

  /**
   * The module fields from here to sdkWidgetModule are created once in Builder.build and never
   * replaced. Each provider factory takes its module as the first argument, so a module's own
   * state, if it has any, is shared by every value built from it in this component and its nested
   * components.
   */
  private final SdkCompatModule sdkCompatModule;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

  private final SdkDummyTrackingModule sdkDummyTrackingModule;

  /**
   * Besides being passed to the chat-feature-delegate factory, this module's
   * provideHelpCenterNavigator method is called on the instance directly from
   * GalroTroFragmentComponentImpl.dayOfEventNavigator. A change to this module's API therefore
   * affects code outside this class's own providers.
   */
  private final SdkDummyCxModule sdkDummyCxModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkRoutingModule sdkRoutingModule;

  /**
   * Read only by EventTicketsFragmentComponentImpl.eventTicketsPresenter, which asks it for a
   * message dispatcher, a props factory and an availability response mapper on each presenter
   * build.
   */
  private final SdkDummyVenueCommerceModule sdkDummyVenueCommerceModule;

  private final SdkWidgetModule sdkWidgetModule;

  /**
   * Self-reference handed to nested component constructors and builders, so they can reach this
   * component's private providers and fields. Because it is assigned at construction, it is never
   * null once the constructor returns.
   */
  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Scoped slot. It starts as a fresh MemoizedSentinel and is replaced by the real CalendarRouter
   * on first use. The sentinel object is also the lock for that first build, so each scoped field
   * has its own lock and unrelated bindings never block each other. Every later field in this
   * class that is initialised to a new MemoizedSentinel follows the same rule.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();

  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  /**
   * Filled by dayOfEventRouter() and also read by dayOfEventRouterContainer(). Whichever of the
   * two runs first creates the router, and the container then reuses the same instance.
   */
  private volatile Object dayOfEventRouter = new MemoizedSentinel();

  private volatile Object transferRouter = new MemoizedSentinel();

  private volatile Object transferAcceptRouter = new MemoizedSentinel();

  private volatile Object ticketSaleRouter = new MemoizedSentinel();

  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  /**
   * Read only through navigatorFactory(), which navigator() calls while holding the navigator
   * sentinel's lock. The factory is therefore always created before, or together with, the first
   * Navigator.
   */
  private volatile Object navigatorFactory = new MemoizedSentinel();

  private volatile Object navigator = new MemoizedSentinel();

  /**
   * Unlike the sentinel fields, this starts as null and is filled without a lock. Two threads
   * making the first call together can each build a loader, and the value written last is the one
   * later calls return. Code must not depend on two early callers receiving the identical
   * ImageLoader.
   */
  private volatile ImageLoader imageLoader;

  /**
   * Filled by defaultSgImageLoader() with the same unlocked null check as imageLoader. It is built
   * from the context and whatever imageLoader() returns at that moment.
   */
  private volatile SgImageLoader sgImageLoader;

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  /**
   * Scoped at the root, so every EventTicketsFragment injected through any fragment component
   * opened from this root receives the same MediaPlayer instance. Anything that releases or
   * reconfigures the player affects all of those fragments.
   */
  private volatile Object mediaPlayer = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  /**
   * Root-scoped repository shared by the transfer summary and transfer initiation view models, no
   * matter which fragment component created them.
   */
  private volatile Object transfersRepository = new MemoizedSentinel();

  /**
   * Private, so the only way in is Builder.build. That method supplies new module instances and
   * the required SdkComponent. The constructor only stores references and builds nothing, so no
   * provider runs until something is first requested.
   */
  private DaggerGalroTroSdkUiComponent(SdkCompatModule sdkCompatModuleParam,
      SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
      SdkDummyCxModule sdkDummyCxModuleParam, SdkDummyTrackingModule sdkDummyTrackingModuleParam,
      SdkDummyVenueCommerceModule sdkDummyVenueCommerceModuleParam,
      SdkFeatureSwitchModule sdkFeatureSwitchModuleParam,
      SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModuleParam,
      SdkRoutingModule sdkRoutingModuleParam, SdkWidgetModule sdkWidgetModuleParam,
      SdkComponent sdkComponentParam) {
    this.sdkComponent = sdkComponentParam;
    this.sdkCompatModule = sdkCompatModuleParam;
    this.sdkMyTicketsFeatureDelegateModule = sdkMyTicketsFeatureDelegateModuleParam;
    this.sdkFeatureSwitchModule = sdkFeatureSwitchModuleParam;
    this.sdkDummyTrackingModule = sdkDummyTrackingModuleParam;
    this.sdkDummyCxModule = sdkDummyCxModuleParam;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
    this.sdkRoutingModule = sdkRoutingModuleParam;
    this.sdkDummyVenueCommerceModule = sdkDummyVenueCommerceModuleParam;
    this.sdkWidgetModule = sdkWidgetModuleParam;
  }

  /**
   * Each call returns a new, empty Builder. Building it without first calling sdkComponent(...)
   * fails in build().
   */
  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Returns the single CalendarRouter for this root. Trace: the field holds sentinel S, so local
   * is S and the instanceof test passes. The thread locks S and rereads the field, which is still
   * S. It then builds router R, and reentrantCheck(S, R) returns R, which is stored and returned.
   * A later call reads R, fails the instanceof test and returns R without locking. A thread that
   * was blocked on S rereads R inside the lock and skips building.
   */
  private CalendarRouter calendarRouter() {
    // Read the volatile field once into a local, so the check and the return use the same value
    // even if another thread writes the field in between.
    Object local = calendarRouter;
    if (local instanceof MemoizedSentinel) {
      // Synchronizes on the sentinel object itself, not on this component. Only threads racing for
      // this one binding contend, and once the field holds the real value the lock is never taken
      // again.
      synchronized (local) {
        // The second read inside the lock is what stops two threads that both saw the sentinel
        // from each building a router. The second thread sees the value the first one stored.
        local = calendarRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(sdkCompatModule);
          // DoubleCheck.reentrantCheck returns the new instance while the field still holds the
          // sentinel or the same instance. If the field was already replaced by a different
          // object, it throws IllegalStateException, which is how a provider that recursively
          // requests its own binding is reported.
          calendarRouter = DoubleCheck.reentrantCheck(calendarRouter, local);
        }
      }
    }
    return (CalendarRouter) local;
  }

  /**
   * Lazily builds the Coil ImageLoader from the SDK context. It is read only by
   * defaultSgImageLoader, so its lifetime follows that loader's first use. The null check, rather
   * than a sentinel, is why a racing first call may build more than one.
   */
  private ImageLoader imageLoader() {
    Object local = imageLoader;
    if (local == null) {
      local = SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
      imageLoader = (ImageLoader) local;
    }
    return (ImageLoader) local;
  }

  /**
   * Root-scoped feature switch, built from sdkFeatureSwitchModule with no other inputs.
   * GenericListRowItemView instances share it.
   */
  private DayOfEventFeatureSwitch dayOfEventFeatureSwitch() {
    Object local = dayOfEventFeatureSwitch;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventFeatureSwitch;
        if (local instanceof MemoizedSentinel) {
          local = SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory.provideDayOfEventFeatureSwitch$sdk_release(sdkFeatureSwitchModule);
          dayOfEventFeatureSwitch = DoubleCheck.reentrantCheck(dayOfEventFeatureSwitch, local);
        }
      }
    }
    return (DayOfEventFeatureSwitch) local;
  }

  /**
   * Root-scoped DayOfEventTracking from the tracking module. GenericListRowItemView,
   * GenericListFragment and EventTicketsFragment all receive this one instance.
   */
  private DayOfEventTracking dayOfEventTracking() {
    Object local = dayOfEventTracking;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventTracking;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.provideDummyDayOfEventTracking(sdkDummyTrackingModule);
          dayOfEventTracking = DoubleCheck.reentrantCheck(dayOfEventTracking, local);
        }
      }
    }
    return (DayOfEventTracking) local;
  }

  /**
   * Root-scoped order status analytics. Its only reader is BaseOrderStatusDetailsDialogFragment
   * injection in GalroTroFragmentComponentImpl.
   */
  private OrderStatusAnalytics orderStatusAnalytics() {
    Object local = orderStatusAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = orderStatusAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory.provideOrderStatusAnalytics$sdk_release(sdkDummyAnalyticsModule);
          orderStatusAnalytics = DoubleCheck.reentrantCheck(orderStatusAnalytics, local);
        }
      }
    }
    return (OrderStatusAnalytics) local;
  }

  /**
   * Builds the day-of-event router from the routing module, the SDK context and the OAuth client.
   * Both upstream values are null-checked inside the lock, so a missing one throws before anything
   * is stored. The sentinel stays in place and a later call tries again.
   */
  private DayOfEventRouter dayOfEventRouter() {
    Object local = dayOfEventRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
          dayOfEventRouter = DoubleCheck.reentrantCheck(dayOfEventRouter, local);
        }
      }
    }
    return (DayOfEventRouter) local;
  }

  /**
   * Root-scoped TransferRouter built from the routing module and context. Its only caller is
   * dayOfEventRouterContainer.
   */
  private TransferRouter transferRouter() {
    Object local = transferRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory.provideTransferRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferRouter = DoubleCheck.reentrantCheck(transferRouter, local);
        }
      }
    }
    return (TransferRouter) local;
  }

  /**
   * Root-scoped TransferAcceptRouter, built the same way as transferRouter and read only by
   * dayOfEventRouterContainer.
   */
  private TransferAcceptRouter transferAcceptRouter() {
    Object local = transferAcceptRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transferAcceptRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory.provideTransferAcceptRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          transferAcceptRouter = DoubleCheck.reentrantCheck(transferAcceptRouter, local);
        }
      }
    }
    return (TransferAcceptRouter) local;
  }

  /**
   * Root-scoped TicketSaleRouter, built the same way and read only by dayOfEventRouterContainer.
   */
  private TicketSaleRouter ticketSaleRouter() {
    Object local = ticketSaleRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ticketSaleRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory.provideTicketSaleRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()));
          ticketSaleRouter = DoubleCheck.reentrantCheck(ticketSaleRouter, local);
        }
      }
    }
    return (TicketSaleRouter) local;
  }

  /**
   * Bundles the four routers into one container. While holding its own sentinel's lock, it calls
   * each router's provider, and each of those may take its own sentinel's lock. The lock order is
   * always container first, then the routers in argument order. None of those routers calls back
   * into the container, so the nesting cannot cycle.
   */
  private DayOfEventRouterContainer dayOfEventRouterContainer() {
    Object local = dayOfEventRouterContainer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouterContainer;
        if (local instanceof MemoizedSentinel) {
          // Argument order matters to the factory method. The routers are evaluated left to right,
          // so on a cold start they are created in the order day-of-event, transfer,
          // transfer-accept, ticket-sale.
          local = SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(sdkRoutingModule, dayOfEventRouter(), transferRouter(), transferAcceptRouter(), ticketSaleRouter());
          dayOfEventRouterContainer = DoubleCheck.reentrantCheck(dayOfEventRouterContainer, local);
        }
      }
    }
    return (DayOfEventRouterContainer) local;
  }

  /**
   * Root-scoped contact-support analytics. Both ContactSupportSelectMethodFragment injection paths
   * and ContactSupportSelectCategoryFragment injection receive this same instance.
   */
  private SupportSelectContactMethodAnalytics supportSelectContactMethodAnalytics(
      ) {
    Object local = supportSelectContactMethodAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = supportSelectContactMethodAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory.provideContactSupportAnalytics$sdk_release(sdkDummyAnalyticsModule);
          supportSelectContactMethodAnalytics = DoubleCheck.reentrantCheck(supportSelectContactMethodAnalytics, local);
        }
      }
    }
    return (SupportSelectContactMethodAnalytics) local;
  }

  /**
   * Root-scoped event tickets analytics. It is injected into EventTicketsFragment, passed to the
   * event tickets presenter, and used as an input to genericContentAnalytics.
   */
  private EventTicketsAnalytics eventTicketsAnalytics() {
    Object local = eventTicketsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory.provideEventTicketAnalytics$sdk_release(sdkDummyAnalyticsModule);
          eventTicketsAnalytics = DoubleCheck.reentrantCheck(eventTicketsAnalytics, local);
        }
      }
    }
    return (EventTicketsAnalytics) local;
  }

  /**
   * Builds generic content analytics from the analytics module and eventTicketsAnalytics(). On a
   * cold call it may create the event tickets analytics first, under that binding's own lock,
   * while still holding this one. Both values then stay fixed for this root.
   */
  private GenericContentAnalytics genericContentAnalytics() {
    Object local = genericContentAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = genericContentAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(sdkDummyAnalyticsModule, eventTicketsAnalytics());
          genericContentAnalytics = DoubleCheck.reentrantCheck(genericContentAnalytics, local);
        }
      }
    }
    return (GenericContentAnalytics) local;
  }

  /**
   * Root-scoped payout method analytics. The bank entry, info entry, select and payout method
   * fragments all receive this one instance.
   */
  private PayoutMethodUiAnalytics payoutMethodUiAnalytics() {
    Object localInstance = payoutMethodUiAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = payoutMethodUiAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(sdkDummyAnalyticsModule);
          payoutMethodUiAnalytics = DoubleCheck.reentrantCheck(payoutMethodUiAnalytics, localInstance);
        }
      }
    }
    return (PayoutMethodUiAnalytics) localInstance;
  }

  /**
   * Navigator factory created with no module or upstream input. It exists only so navigator() can
   * pass it along with the bridging container.
   */
  private NavigatorFactory navigatorFactory() {
    Object localInstance = navigatorFactory;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = navigatorFactory;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkUiNavigablesModule_ProvideNavigatorFactoryFactory.provideNavigatorFactory();
          navigatorFactory = DoubleCheck.reentrantCheck(navigatorFactory, localInstance);
        }
      }
    }
    return (NavigatorFactory) localInstance;
  }

  /**
   * Root-scoped Navigator built from the SDK's legacy bridging container and the navigator
   * factory. PayoutMethodFragment receives it as its navigator, and TicketSaleFragment receives it
   * as its payout-update navigator.
   */
  private Navigator navigator() {
    Object localInstance = navigator;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = navigator;
        if (localInstance instanceof MemoizedSentinel) {
          // The bridging container is null-checked before navigatorFactory() runs. If the
          // container is null, the exception is thrown without creating the factory.
          localInstance = SdkUiNavigablesModule_ProvideNavigatorFactory.provideNavigator(Preconditions.checkNotNullFromComponent(sdkComponent.getBridgingContainer()), navigatorFactory());
          navigator = DoubleCheck.reentrantCheck(navigator, localInstance);
        }
      }
    }
    return (Navigator) localInstance;
  }

  /**
   * Root-scoped ticket sale analytics. TicketSaleFragment and EventTicketsFragment share it.
   */
  private TicketSaleAnalytics ticketSaleAnalytics() {
    Object localInstance = ticketSaleAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ticketSaleAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory.provideTicketSaleAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketSaleAnalytics = DoubleCheck.reentrantCheck(ticketSaleAnalytics, localInstance);
        }
      }
    }
    return (TicketSaleAnalytics) localInstance;
  }

  /**
   * Root-scoped analytics for cancelling a transfer. It is built by the module's
   * provideTransferDeclineAnalytics method and passed to the event tickets transfer-sell
   * controller.
   */
  private TransferCancelAnalytics transferCancelAnalytics() {
    Object localInstance = transferCancelAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = transferCancelAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferCancelAnalytics = DoubleCheck.reentrantCheck(transferCancelAnalytics, localInstance);
        }
      }
    }
    return (TransferCancelAnalytics) localInstance;
  }

  /**
   * Root-scoped weather attribution from the widget module. Its only reader is the event tickets
   * presenter.
   */
  private WeatherAttribution weatherAttribution() {
    Object localInstance = weatherAttribution;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = weatherAttribution;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory.provideWeatherAttribution$sdk_release(sdkWidgetModule);
          weatherAttribution = DoubleCheck.reentrantCheck(weatherAttribution, localInstance);
        }
      }
    }
    return (WeatherAttribution) localInstance;
  }

  /**
   * Root-scoped calendar preferences from the compat module, given to each EventTicketsFragment.
   */
  private CalendarPreferences calendarPreferences() {
    Object localInstance = calendarPreferences;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = calendarPreferences;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(sdkCompatModule);
          calendarPreferences = DoubleCheck.reentrantCheck(calendarPreferences, localInstance);
        }
      }
    }
    return (CalendarPreferences) localInstance;
  }

  /**
   * Root-scoped calendar select notifier from the compat module, given to each
   * EventTicketsFragment.
   */
  private CalendarSelectNotifier calendarSelectNotifier() {
    Object localInstance = calendarSelectNotifier;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = calendarSelectNotifier;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkCompatModule_ProvideCalendarSelectNotifierFactory.provideCalendarSelectNotifier(sdkCompatModule);
          calendarSelectNotifier = DoubleCheck.reentrantCheck(calendarSelectNotifier, localInstance);
        }
      }
    }
    return (CalendarSelectNotifier) localInstance;
  }

  /**
   * Builds the shared MediaPlayer once per root through the compat module. See the field note for
   * how widely it is shared.
   */
  private MediaPlayer mediaPlayer() {
    Object localInstance = mediaPlayer;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = mediaPlayer;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkCompatModule_ProvideMediaPlayerFactory.provideMediaPlayer(sdkCompatModule);
          mediaPlayer = DoubleCheck.reentrantCheck(mediaPlayer, localInstance);
        }
      }
    }
    return (MediaPlayer) localInstance;
  }

  /**
   * Root-scoped tickets carousel analytics, injected into each TicketsCarouselFragment.
   */
  private TicketsCarouselAnalytics ticketsCarouselAnalytics() {
    Object localInstance = ticketsCarouselAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = ticketsCarouselAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory.provideTicketsCarouselAnalytics$sdk_release(sdkDummyAnalyticsModule);
          ticketsCarouselAnalytics = DoubleCheck.reentrantCheck(ticketsCarouselAnalytics, localInstance);
        }
      }
    }
    return (TicketsCarouselAnalytics) localInstance;
  }

  /**
   * Root-scoped transfer accept analytics, injected into each TransferAcceptFragment.
   */
  private TransferAcceptAnalytics transferAcceptAnalytics() {
    Object localInstance = transferAcceptAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = transferAcceptAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory.provideTransferAcceptAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptAnalytics = DoubleCheck.reentrantCheck(transferAcceptAnalytics, localInstance);
        }
      }
    }
    return (TransferAcceptAnalytics) localInstance;
  }

  /**
   * Root-scoped analytics for the my-tickets prompt controller. It is passed to that controller
   * when a MyTicketsBuzzfeedFragmentComponentImpl first builds it.
   */
  private MyTicketsPromptControllerAnalytics myTicketsPromptControllerAnalytics() {
    Object localInstance = myTicketsPromptControllerAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = myTicketsPromptControllerAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory.provideMyTicketsPromptControllerAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsPromptControllerAnalytics = DoubleCheck.reentrantCheck(myTicketsPromptControllerAnalytics, localInstance);
        }
      }
    }
    return (MyTicketsPromptControllerAnalytics) localInstance;
  }

  /**
   * Unscoped: every call builds a new prompt client from the compat module, the first-generation
   * scheduler factory and the core API. In practice it runs once per
   * MyTicketsBuzzfeedFragmentComponentImpl, because its only caller is that component's scoped
   * prompt controller.
   */
  private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
    return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
  }

  /**
   * Root-scoped analytics handed to the my-tickets transfer-accept controller.
   */
  private TransferAcceptDeclineAnalytics transferAcceptDeclineAnalytics() {
    Object localInstance = transferAcceptDeclineAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = transferAcceptDeclineAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory.provideTransferAcceptDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferAcceptDeclineAnalytics = DoubleCheck.reentrantCheck(transferAcceptDeclineAnalytics, localInstance);
        }
      }
    }
    return (TransferAcceptDeclineAnalytics) localInstance;
  }

  /**
   * Root-scoped my-tickets analytics, injected into each MyTicketsBuzzfeedFragment.
   */
  private MyTicketsAnalytics myTicketsAnalytics() {
    Object localInstance = myTicketsAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = myTicketsAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory.provideMyTicketsAnalytics$sdk_release(sdkDummyAnalyticsModule);
          myTicketsAnalytics = DoubleCheck.reentrantCheck(myTicketsAnalytics, localInstance);
        }
      }
    }
    return (MyTicketsAnalytics) localInstance;
  }

  /**
   * Root-scoped my-tickets router from the routing module. Unlike the other routers, it takes no
   * context.
   */
  private MyTicketsRouter myTicketsRouter() {
    Object localInstance = myTicketsRouter;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = myTicketsRouter;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory.provideMyTicketsRouter$sdk_release(sdkRoutingModule);
          myTicketsRouter = DoubleCheck.reentrantCheck(myTicketsRouter, localInstance);
        }
      }
    }
    return (MyTicketsRouter) localInstance;
  }

  /**
   * Root-scoped feature delegate for the my-tickets screen. The same module also provides the
   * secure entry feature, but that one is unscoped and rebuilt on each EventTicketMsv injection.
   */
  private MyTicketsFeatureDelegate myTicketsFeatureDelegate() {
    Object local = myTicketsFeatureDelegate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsFeatureDelegate;
        if (local instanceof MemoizedSentinel) {
          local = SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.provideMyTicketsFeatureDelegate(sdkMyTicketsFeatureDelegateModule);
          myTicketsFeatureDelegate = DoubleCheck.reentrantCheck(myTicketsFeatureDelegate, local);
        }
      }
    }
    return (MyTicketsFeatureDelegate) local;
  }

  /**
   * Builds the transfers repository from the core API and the SDK API, once per root.
   */
  private TransfersRepository transfersRepository() {
    Object local = transfersRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transfersRepository;
        if (local instanceof MemoizedSentinel) {
          // Both upstream values are checked before the factory runs. A null from either throws,
          // and the sentinel stays in place, so a later call tries again.
          local = SdkTransferInitiationModule_TransfersRepositoryFactory.transfersRepository(Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(sdkComponent.sdkApi()));
          transfersRepository = DoubleCheck.reentrantCheck(transfersRepository, local);
        }
      }
    }
    return (TransfersRepository) local;
  }

  /**
   * Unscoped: each call makes a new SdkTransactionsFragmentRouter around the OAuth client, so
   * every TransactionsFragment injection gets its own router object.
   */
  private SdkTransactionsFragmentRouter sdkTransactionsFragmentRouter(
      ) {
    return new SdkTransactionsFragmentRouter(Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
  }

  /**
   * The single-line inject overrides delegate to a private injectX method that sets fields through
   * the matching MembersInjector. Overloads are chosen at compile time by the argument's declared
   * type, so passing a subclass typed as its parent runs the parent's injector only.
   */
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

  /**
   * Straight pass-through to the upstream graph with a null check. Nothing is cached here, so
   * repeated calls return whatever the SdkComponent returns.
   */
  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
  }

  /**
   * Pass-through of the upstream widget image prefetcher, null-checked on each call.
   */
  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
  }

  /**
   * Pass-through of the upstream header image prefetcher, null-checked on each call.
   */
  @Override
  public HeaderImagePrefetcher headerImageCache() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
  }

  /**
   * Fills a MyTicketsFetchWorker, which cannot be built by this component because the worker
   * framework creates it.
   */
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
   * Returns the SDK-wide SgImageLoader most views here use. It is built from the context and
   * imageLoader() on first call and cached with an unlocked null check, so the rules noted on the
   * field apply. Calling it before any view asks for it also creates the underlying ImageLoader.
   */
  @Override
  public SgImageLoader defaultSgImageLoader() {
    Object local = sgImageLoader;
    if (local == null) {
      // Evaluation order: the context is fetched and null-checked first, then imageLoader() may
      // build the Coil loader. Both feed the SgImageLoader factory.
      local = SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()), imageLoader());
      sgImageLoader = (SgImageLoader) local;
    }
    return (SgImageLoader) local;
  }

  /**
   * Delegates to a separate loader held by the upstream graph. It is not the same object as
   * defaultSgImageLoader. MembershipCardHeaderView is the one view here that receives this loader.
   */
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

  /**
   * Pass-through of the upstream marketplace controller. TicketSaleFragment and the event tickets
   * presenter read the same provision.
   */
  @Override
  public MarketplaceController getMarketplaceController() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
  }

  /**
   * Pass-through of upstream analytics, null-checked on each call and not cached here.
   */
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
   * Every call returns a new builder. Each GalroTroFragmentComponent built from one gets its own
   * scoped custom tabs controller, navigator, brightness helper and location client, while still
   * sharing this root's scoped values.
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

  /**
   * Returns the upstream set of cache purgers as-is, after a null check on the set reference. Any
   * emptiness or contents come from the SdkComponent.
   */
  @Override
  public Set<DayOfEventCachePurger> exposeEventTicketCachePurger() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
  }

  /**
   * Same bridging container that navigator() uses, returned without caching.
   */
  @Override
  public SdkLegacyBridgingContainer bridgingContainer() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.getBridgingContainer());
  }

  /**
   * Every call creates a fresh add/edit payment component with its own new module. No state
   * carries between two components obtained this way.
   */
  @Override
  public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent(
      ) {
    return new SdkPaymentMethodsAddEditFragmentComponentImpl(galroTroSdkUiComponent);
  }

  /**
   * Every call creates a fresh payment methods list component. It holds no scoped values, so each
   * injection builds new binders.
   */
  @Override
  public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent(
      ) {
    return new SdkPaymentMethodsListFragmentComponentImpl(galroTroSdkUiComponent);
  }

  /**
   * Every call creates a fresh transactions component, and each one has its own scoped
   * TransactionsController.
   */
  @Override
  public TransactionsFragmentComponent getTransactionsFragmentComponent(
      ) {
    return new TransactionsFragmentComponentImpl(galroTroSdkUiComponent);
  }

  /**
   * Only the logger is set. A null logger from upstream throws before the field is written.
   */
  private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
    BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return instance;
  }

  /**
   * Sets the resources helper taken from the upstream graph.
   */
  private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
    BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return instance;
  }

  /**
   * Sets the first-generation scheduler factory, the auth controller and the root-scoped
   * CalendarRouter. That router is the same object EventTicketsFragment later receives.
   */
  private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(
      CalendarCustomRoutingActivity instance) {
    CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, calendarRouter());
    return instance;
  }

  /**
   * The logger is set through LifecycleBoundWorker's injector first, matching superclass-first
   * order. Then the worker's own fields are set. A null from any upstream provision throws partway
   * through, leaving the earlier fields set and the later ones unset.
   */
  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * Logger through the LifecycleBoundWorker injector, then the event tickets repository.
   */
  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
    return instance;
  }

  /**
   * Logger through the LifecycleBoundWorker injector, then the membership cards repository.
   */
  private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
      MembershipCardsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
    return instance;
  }

  /**
   * The secure entry feature comes straight from the module factory on every call, with no
   * caching. Each EventTicketMsv therefore receives the instance that factory returns at that
   * moment, and none is held in this component.
   */
  private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
    EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
    EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
    EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return instance;
  }

  /**
   * GalroTroSdkUiComponent declares this method, but this component sets nothing on the view, so
   * calling it has no effect.
   */
  @Override
  public void inject(EventTicketsBarcodeRectangleGateView view) {
  }

  /**
   * Like the gate view, this overload receives nothing, so calling it leaves the view unchanged.
   */
  @Override
  public void inject(EventTicketsBarcodeRectangleView view) {
  }

  /**
   * No members are set for the square barcode view either.
   */
  @Override
  public void inject(EventTicketsBarcodeSquareView view) {
  }

  /**
   * Crash reporter first, then the shared default SgImageLoader. Calling this is enough to trigger
   * the first build of that loader.
   */
  private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(
      EventTicketsLargeCardBackgroundView _instance) {
    EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsLargeCardBackgroundView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(
      EventTicketsLargeCardTextView _instance) {
    EventTicketsLargeCardTextView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(
      EventTicketsImageBackgroundView _instance) {
    EventTicketsImageBackgroundView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * The first three members go through the NoParallaxView injector, which accepts this view, so
   * the parallax view is a subtype of the no-parallax view. The sensor translation updater is the
   * only member set through the parallax view's own injector.
   */
  private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(
      EventTicketsImageBackgroundCustomTicketsParallaxView _instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
    return _instance;
  }

  /**
   * Crash reporter, default image loader and first-generation scheduler factory, the same three
   * members the parallax variant inherits.
   */
  private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView _instance) {
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
    return _instance;
  }

  /**
   * Only the resources helper is set.
   */
  private EventTicketsHeaderView injectEventTicketsHeaderView(
      EventTicketsHeaderView _instance) {
    EventTicketsHeaderView_MembersInjector.injectResourcesHelper(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return _instance;
  }

  /**
   * Only the crash reporter is set.
   */
  private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(
      EventTicketsBackgroundCustomTicketsView _instance) {
    EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private GenericContentImageView injectGenericContentImageView(
      GenericContentImageView _instance) {
    GenericContentImageView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * This overload and the generic content view overloads after it have empty bodies, so calling
   * any of them has no effect on the view.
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

  /**
   * Only the default SgImageLoader is set.
   */
  private CarouselItemFeaturedCardView injectCarouselItemFeaturedCardView(
      CarouselItemFeaturedCardView _instance) {
    CarouselItemFeaturedCardView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private GenericListBannerView injectGenericListBannerView(GenericListBannerView _instance) {
    GenericListBannerView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Sets the image loader, the root-scoped feature switch and tracking, and the second-generation
   * scheduler factory. Other classes in this file receive rxSchedulerFactory() instead, so the two
   * factories must not be swapped by accident.
   */
  private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView _instance) {
    GenericListRowItemView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(_instance, dayOfEventFeatureSwitch());
    GenericListRowItemView_MembersInjector.injectDayOfEventTracking(_instance, dayOfEventTracking());
    GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return _instance;
  }

  /**
   * The chat feature delegate is fetched from the CX module factory on each injection and is not
   * cached here. The scheduler factory is the second-generation one.
   */
  private LiveChatBar injectLiveChatBar(LiveChatBar _instance) {
    LiveChatBar_MembersInjector.injectChatFeatureDelegate(_instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
    LiveChatBar_MembersInjector.injectRxSchedulerFactory(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView _instance) {
    MapWidgetLyftView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the upstream markdown processor is set.
   */
  private MarkdownTextViewLayout injectMarkdownTextViewLayout(
      MarkdownTextViewLayout _instance) {
    MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
    return _instance;
  }

  /**
   * Uses dayOfEventSgImageLoader rather than the default loader, matching
   * MembershipCardComponentImpl's own injector for this view. Both paths therefore give the header
   * the same kind of loader.
   */
  private MembershipCardHeaderView injectMembershipCardHeaderView(
      MembershipCardHeaderView _instance) {
    MembershipCardHeaderView_MembersInjector.injectImageLoader(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader()));
    MembershipCardHeaderView_MembersInjector.injectResourcesHelper(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    return _instance;
  }

  /**
   * Empty body, like the other order status and carousel item overloads that follow. These views
   * get nothing from this component.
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

  /**
   * The analytics object comes from the module factory each time and is not cached.
   * MembershipCardComponentImpl fills the same field the same way.
   */
  private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
      MembershipCardBottomSheetFragment _instance) {
    MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(_instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
    return _instance;
  }

  /**
   * Resources helper, then the default image loader.
   */
  private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(
      MyTicketsBuzzfeedCardView _instance) {
    MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
    MyTicketsBuzzfeedCardView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Ingestion and list header views get no members.
   */
  @Override
  public void inject(MyTicketsBuzzfeedIngestionView view) {
  }

  @Override
  public void inject(MyTicketsBuzzfeedListVerticalHeaderView view) {
  }

  /**
   * Uses the base pointer-featured injector, so only the crash reporter declared on that base type
   * is set. This view and the custom-tickets variant both accept that injector, so both are
   * subtypes of that base view.
   */
  private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedView _instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  /**
   * Same single crash reporter member through the shared base injector.
   */
  private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView _instance) {
    MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(
      MyTicketsBuzzfeedEventTicketsPointerCompactView _instance) {
    MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(
      MyTicketsBuzzfeedPromptNormalView _instance) {
    MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(
      MyTicketsBuzzfeedTransferIncomingNormalView _instance) {
    MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the logger is set.
   */
  private GalroTroTextInputLayout injectGalroTroTextInputLayout(
      GalroTroTextInputLayout _instance) {
    GalroTroTextInputLayout_MembersInjector.injectLogger(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
    return _instance;
  }

  /**
   * Hands the button the upstream OAuth client.
   */
  private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton _instance) {
    GalroTroSignInButton_MembersInjector.injectOAuthClient(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
    return _instance;
  }

  /**
   * The member set by injectPicasso receives the SDK's default SgImageLoader, the same loader as
   * the other image views.
   */
  private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup _instance) {
    ViewHolderTicketGroup_MembersInjector.injectPicasso(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the crash reporter is set.
   */
  private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory _instance) {
    ViewHolderHistory_MembersInjector.injectCrashReporter(_instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(
      TransferSuggestionViewHolder _instance) {
    TransferSuggestionViewHolder_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private TransferTicketView injectTransferTicketView(TransferTicketView _instance) {
    TransferTicketView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private UserAvatarView injectUserAvatarView(UserAvatarView _instance) {
    UserAvatarView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * Only the default SgImageLoader is set.
   */
  private GenericImageCardView injectGenericImageCardView(GenericImageCardView _instance) {
    GenericImageCardView_MembersInjector.injectImageLoader(_instance, defaultSgImageLoader());
    return _instance;
  }

  /**
   * The transferable ticket and both recipient item overloads have empty bodies and set nothing.
   */
  @Override
  public void inject(TransferableTicketView view) {
  }

  @Override
  public void inject(TransferRecipientItemView view) {
  }

  @Override
  public void inject(TransferRecipientParsedItemView view) {
  }

  /**
   * Component for the transaction history screen. It keeps one TransactionsController per instance
   * and reads everything else from the root's sdkComponent. Because
   * getTransactionsFragmentComponent returns a new instance each call, two fragments injected
   * through different instances get different controllers.
   */
  private static final class TransactionsFragmentComponentImpl implements TransactionsFragmentComponent {
    private final TransactionsFragmentComponentImpl transactionsFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Scoped slot for the controller, guarded by its own sentinel lock like the root's fields.
     */
    private volatile Object transactionsController = new MemoizedSentinel();

    private TransactionsFragmentComponentImpl(
        DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    /**
     * Builds a new TransactionsControllerImpl from the auth controller, network status,
     * first-generation scheduler factory and core API. It is called only inside
     * transactionsController's lock, so in practice it runs once per component.
     */
    private TransactionsControllerImpl transactionsControllerImpl() {
      return new TransactionsControllerImpl(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()));
    }

    /**
     * Returns the single controller for this component. The field is typed as the interface, but
     * the stored object is the TransactionsControllerImpl made above.
     */
    private TransactionsController transactionsController() {
      Object local = transactionsController;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = transactionsController;
          if (local instanceof MemoizedSentinel) {
            local = transactionsControllerImpl();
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

    /**
     * Logger first through the base fragment injector, then the fragment's own members. The
     * controller is shared within this component, while the router is new on every injection.
     */
    private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      TransactionsFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      TransactionsFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      TransactionsFragment_MembersInjector.injectMarketsController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.marketsController()));
      TransactionsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      TransactionsFragment_MembersInjector.injectTransactionsController(instance, transactionsController());
      // Reaches back into the root for a fresh SdkTransactionsFragmentRouter, since the router is
      // unscoped.
      TransactionsFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.sdkTransactionsFragmentRouter());
      TransactionsFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }
  }

  /**
   * Per-screen-host component opened from the root. It owns the support navigator delegate passed
   * to its builder, a TransfersModule, and five scoped values. The screen components it creates
   * hold a reference to it and reuse those values, so all screens opened from one instance share
   * its navigator, brightness helper and location client.
   */
  private static final class GalroTroFragmentComponentImpl implements GalroTroFragmentComponent {
    private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl = this;

    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    /**
     * Required delegate supplied through the builder. It is never null here, because the builder
     * rejects null and build() requires it. Both contact support fragment injectors and the
     * category component read this field directly.
     */
    private final DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    /**
     * Created new in GalroTroFragmentComponentBuilder.build and passed to the payout method
     * controller factory on every call.
     */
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

    /**
     * Private constructor, called only by GalroTroFragmentComponentBuilder.build with a new
     * TransfersModule and the checked delegate.
     */
    private GalroTroFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
        TransfersModule transfersModuleParam,
        DelegatingSupportInfoNavigator supportInfoNavigatorDelegateParam) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      this.supportInfoNavigatorDelegate = supportInfoNavigatorDelegateParam;
      this.transfersModule = transfersModuleParam;
    }

    /**
     * One CustomTabsController per fragment component, built from the SDK context.
     * GalroTroFragment, GenericListFragment, BaseOrderStatusDetailsDialogFragment and
     * EventTicketsFragment share it when injected through the same component.
     */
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
     * Unscoped: each call builds a new transformer from the context, so one navigator build
     * creates three separate transformer instances.
     */
    private SdkSupportEmailTransformer sdkSupportEmailTransformer() {
      return SdkSupportModule_Companion_ProvideSdkSupportEmailTransformer$sdk_releaseFactory.provideSdkSupportEmailTransformer$sdk_release(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
    }

    /**
     * One default SupportCategory per fragment component, derived from the context and used only
     * as the last argument to the navigator factory.
     */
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

    /**
     * Builds the DayOfEventNavigator once per fragment component. On a cold call, while holding
     * this sentinel's lock, it may build the root's router container (and its four routers) and
     * this component's default support category under their own locks.
     */
    private DayOfEventNavigator dayOfEventNavigator() {
      Object local = dayOfEventNavigator;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = dayOfEventNavigator;
          if (local instanceof MemoizedSentinel) {
            // Inputs in order: the root's router container, the CX module's help-center navigator,
            // its chat feature delegate, three transformer instances from
            // sdkSupportEmailTransformer(), and the scoped support category.
            local = DayOfEventNavigatorHostModule_Companion_ProvideDayOfEventNavigatorFactory.provideDayOfEventNavigator(galroTroSdkUiComponent.dayOfEventRouterContainer(), galroTroSdkUiComponent.sdkDummyCxModule.provideHelpCenterNavigator$support_sdk_release(), SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule), sdkSupportEmailTransformer(), sdkSupportEmailTransformer(), sdkSupportEmailTransformer(), namedSupportCategory());
            dayOfEventNavigator = DoubleCheck.reentrantCheck(dayOfEventNavigator, local);
          }
        }
      }
      return (DayOfEventNavigator) local;
    }

    /**
     * Unscoped: a new binder tracker built around the upstream logger on each call.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * Unscoped: each call builds a new RxBinder with its own new tracker. The phone verification,
     * payout method, ticket sale and transfer accept fragments therefore never share a binder.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }

    /**
     * One brightness helper per fragment component, built from the second-generation scheduler
     * factory. The tickets carousel presenter, the event tickets presenter and
     * EventTicketsFragment share it when they come from the same component.
     */
    private ScheduleBrightnessHelper scheduleBrightnessHelper() {
      Object local = scheduleBrightnessHelper;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = scheduleBrightnessHelper;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideScheduleBrightnessHelperFactory.provideScheduleBrightnessHelper(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
            scheduleBrightnessHelper = DoubleCheck.reentrantCheck(scheduleBrightnessHelper, local);
          }
        }
      }
      return (ScheduleBrightnessHelper) local;
    }

    /**
     * One location client per fragment component, created with no inputs. EventTicketsFragment and
     * the map widget controller both receive this instance.
     */
    private MapWidgetLocationClient mapWidgetLocationClient() {
      Object local = mapWidgetLocationClient;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = mapWidgetLocationClient;
          if (local instanceof MemoizedSentinel) {
            local = DayOfEventNavigatorHostModule_Companion_ProvideLocationClientFactory.provideLocationClient();
            mapWidgetLocationClient = DoubleCheck.reentrantCheck(mapWidgetLocationClient, local);
          }
        }
      }
      return (MapWidgetLocationClient) local;
    }

    /**
     * Unscoped: each call wraps the upstream day-of-event update notifier in a new listener.
     */
    private TransfersListener transfersListener() {
      return SdkTransferInitiationUiModule_TransfersListenerFactory.transfersListener(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
    }

    /**
     * Unscoped wrapper, but it wraps the scoped dayOfEventNavigator(), so every TransfersNavigator
     * built here delegates to the same navigator.
     */
    private TransfersNavigator transfersNavigator() {
      return SdkTransferInitiationUiModule_TransfersNavigatorFactory.transfersNavigator(dayOfEventNavigator());
    }

    /**
     * Unscoped: each call builds a new PayoutMethodController from this component's
     * TransfersModule and the upstream payout methods store. Each TransferSummaryViewModel gets
     * its own controller.
     */
    private PayoutMethodController payoutMethodController() {
      return TransfersModule_ProvidePayoutMethodControllerFactory.providePayoutMethodController(transfersModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
    }

    /**
     * The inject overloads below delegate to private injectX methods. The builder-returning
     * methods create builders that carry both this component and the root.
     */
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

    /**
     * New builder each call. Its build() makes new MVP, fragment, map widget and directions
     * modules, so every event tickets component starts with fresh scoped values.
     */
    @Override
    public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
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

    /**
     * New builder each call. Each build() creates a new TicketsCarouselMvpModule and a component
     * with its own presenter slot.
     */
    @Override
    public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
      return new TicketsCarouselFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * New builder each call. Each build() creates a new TicketScreenshotMvpModule and a component
     * with its own presenter slot.
     */
    @Override
    public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
      return new TicketScreenshotFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * New builder each call. Each build() creates a new TransferAcceptFragmentModule and its own
     * payment methods presenter slot.
     */
    @Override
    public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
      return new TransferAcceptFragmentComponentBuilder(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * Returns the delegate given to this component's builder unchanged.
     */
    @Override
    public DelegatingSupportInfoNavigator getDelegatingSupportInfoNavigator() {
      return supportInfoNavigatorDelegate;
    }

    @Override
    public void inject(GalroTroFragment galroTroFragment) {
      injectGalroTroFragment(galroTroFragment);
    }

    /**
     * New component per call. It holds no scoped values, so the result is equivalent to injecting
     * through this component's own overload for the same fragment.
     */
    @Override
    public ContactSupportSelectMethodFragmentComponent newContactSupportSelectMethodFragmentComponent(
        ) {
      return new ContactSupportSelectMethodFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public ContactSupportSelectCategoryFragmentComponent newContactSupportSelectCategoryFragmentComponent(
        ) {
      // New component per call. It exposes the support info API and a view-model factory on top of
      // fragment injection.
      return new ContactSupportSelectCategoryFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public MembershipCardComponent membershipCardComponent() {
      // New membership card component per call, with no scoped values of its own.
      return new MembershipCardComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
      // New component per call, so each one keeps its own presenter and controllers for the
      // my-tickets screen.
      return new MyTicketsBuzzfeedFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferDetailsComponent transferDetailsComponent() {
      // New component per call. Its view models take the transfers listener, which is itself
      // rebuilt per view model.
      return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferManagerComponent transferManagerComponent() {
      // New component per call. Its view models only need state and analytics.
      return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferInitiationComponent transferInitiationComponent() {
      // New component per call. Its view models share the root's transfers repository.
      return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferRecipientComponent transferRecipientComponent() {
      // New component per call. Each view model built through it reads the contacts database from
      // upstream.
      return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    @Override
    public TransferSummaryComponent transferSummaryComponent() {
      // New component per call. Each view model gets a new payout method controller but the shared
      // transfers repository.
      return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
    }

    /**
     * The dialog gets root-scoped analytics, the upstream repository, and this component's scoped
     * custom tabs controller and navigator. The navigator is given as the authenticated
     * redirector.
     */
    private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
        BaseOrderStatusDetailsDialogFragment instance) {
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.orderStatusAnalytics());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()));
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      return instance;
    }

    /**
     * Same members and order as ContactSupportSelectMethodFragmentComponentImpl's injector, so
     * either injection path leaves the fragment in the same state.
     */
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

    /**
     * The topic fragment receives only the logger from its base class.
     */
    private ContactSupportSelectTopicFragment injectContactSupportSelectTopicFragment(
        ContactSupportSelectTopicFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      return instance;
    }

    /**
     * No base-class logger is set here, unlike most fragment injectors in this file. The fragment
     * receives this component's custom tabs controller and navigator, the root's tracking and
     * generic content analytics, and the second-generation scheduler factory.
     */
    private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
      GenericListFragment_MembersInjector.injectCustomTabController(instance, customTabsController());
      GenericListFragment_MembersInjector.injectAuthenticatedRedirector(instance, dayOfEventNavigator());
      GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
      GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      GenericListFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.genericContentAnalytics());
      return instance;
    }

    /**
     * Logger first, then the shared payout method analytics.
     */
    private PayoutMethodBankEntryFragment injectPayoutMethodBankEntryFragment(
        PayoutMethodBankEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodBankEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Logger, auth controller, the first-generation scheduler factory as rxSched, then the shared
     * payout analytics.
     */
    private PayoutMethodInfoEntryFragment injectPayoutMethodInfoEntryFragment(
        PayoutMethodInfoEntryFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PayoutMethodInfoEntryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      return instance;
    }

    /**
     * Logger, shared payout analytics, and the root's default image loader.
     */
    private PayoutMethodSelectFragment injectPayoutMethodSelectFragment(
        PayoutMethodSelectFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodSelectFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.payoutMethodUiAnalytics());
      PayoutMethodSelectFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponent.defaultSgImageLoader());
      return instance;
    }

    /**
     * Logger first, then account, auth and logout services, scheduler, crash reporter, and finally
     * a brand-new RxBinder.
     */
    private PhoneVerificationFragment injectPhoneVerificationFragment(
        PhoneVerificationFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PhoneVerificationFragment_MembersInjector.injectAccountRepository(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.accountRepository()));
      PhoneVerificationFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PhoneVerificationFragment_MembersInjector.injectLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
      PhoneVerificationFragment_MembersInjector.injectRxSched(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      PhoneVerificationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      PhoneVerificationFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      return instance;
    }

    /**
     * The payout store and a new RxBinder come before the auth controllers. The navigator is the
     * root-scoped Navigator, not this component's DayOfEventNavigator.
     */
    private PayoutMethodFragment injectPayoutMethodFragment(PayoutMethodFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      PayoutMethodFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPayoutMethodsStore()));
      PayoutMethodFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      PayoutMethodFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
      PayoutMethodFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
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
      // Two navigator members with different sources: the main one is this component's
      // DayOfEventNavigator, and the payout-update one is the root's Navigator built from the
      // bridging container.
      TicketSaleFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      TicketSaleFragment_MembersInjector.injectPayoutUpdateNavigator(instance, galroTroSdkUiComponent.navigator());
      TicketSaleFragment_MembersInjector.injectImageLoader(instance, galroTroSdkUiComponent.defaultSgImageLoader());
      TicketSaleFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Logger from the base class, then the navigator, upstream work manager, the scoped custom
     * tabs controller and the crash reporter.
     */
    private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      GalroTroFragment_MembersInjector.injectNavigator(instance, dayOfEventNavigator());
      GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.galroTroWorkManager()));
      GalroTroFragment_MembersInjector.injectCustomTabsController(instance, customTabsController());
      GalroTroFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * Builder for the transfer recipient component. It carries both parent references and builds a
     * component that reads scoped values from them.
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
        // Setting the module is rejected with UnsupportedOperationException, because the component
        // gets what it needs from its parents. Callers should go straight to build().
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferRecipientModule.class.getCanonicalName()));
      }

      /**
       * Each build() returns a new component wired to the same two parents.
       */
      @Override
      public TransferRecipientComponent build() {
        return new TransferRecipientComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Creates TransferRecipientViewModel instances for a given state. It holds no cached values,
     * so each create() builds a view model with current upstream dependencies.
     */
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
       * Builds a view model from the supplied state, the core API, the upstream contacts database
       * and the second-generation scheduler factory. The state is passed through unchanged.
       */
      private TransferRecipientViewModel transferRecipientViewModel(
          TransferRecipientViewModel.State state) {
        return new TransferRecipientViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      /**
       * Each call returns a new anonymous factory. The factory calls back into this component, so
       * it must not outlive the component if the component's dependencies change.
       */
      @Override
      public TransferRecipientViewModel.Factory getFactory() {
        return new TransferRecipientViewModel.Factory() {
          @Override
          public TransferRecipientViewModel create(TransferRecipientViewModel.State state) {
            return transferRecipientComponentImpl.transferRecipientViewModel(state);
          }
        };
      }
    }

    /**
     * View-model-only component for transfer management. Its view models depend only on state and
     * a transfer manager analytics object.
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

      /**
       * The analytics object comes straight from the module factory on each build, so two view
       * models do not necessarily share it.
       */
      private TransferManagerViewModel transferManagerViewModel(
          TransferManagerViewModel.State state) {
        return new TransferManagerViewModel(state, SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory.provideTransferManagerAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }

      /**
       * New factory per call, delegating create() back to this component.
       */
      @Override
      public TransferManagerViewModel.Factory getFactory() {
          return new TransferManagerViewModel.Factory() {
          @Override
          public TransferManagerViewModel create(TransferManagerViewModel.State state) {
            return transferManagerComponentImpl.transferManagerViewModel(state);
          }
        };
      }
    }

    /**
     * Builder for the summary component. Like the other transfer builders, it rejects a module and
     * only forwards its two parent references.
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
        // Throws UnsupportedOperationException. The summary module cannot be replaced from
        // outside.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferSummaryModule.class.getCanonicalName()));
      }

      @Override
      public TransferSummaryComponent build() {
        return new TransferSummaryComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Creates TransferSummaryViewModel instances. Each combines per-call and shared dependencies
     * from both parents.
     */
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

      /**
       * Inputs: a new payout controller from the fragment component, the root-scoped transfers
       * repository, a new transfers listener, the scheduler, analytics from the module factory,
       * and the logger. Only the repository is guaranteed to be the same object across view
       * models.
       */
      private TransferSummaryViewModel transferSummaryViewModel(
          TransferSummaryViewModel.State state) {
        return new TransferSummaryViewModel(state, galroTroFragmentComponentImpl.payoutMethodController(), galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersListener(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory.provideTransferSummaryAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      }

      /**
       * New factory per call, delegating create() back to this component.
       */
      @Override
      public TransferSummaryViewModel.Factory getFactory() {
        return new TransferSummaryViewModel.Factory() {
          @Override
          public TransferSummaryViewModel create(TransferSummaryViewModel.State state) {
            return transferSummaryComponentImpl.transferSummaryViewModel(state);
          }
        };
      }
    }

    /**
     * Builder for the transfer manager component with the same rules as the other transfer
     * builders.
     */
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
        // Throws UnsupportedOperationException. The manager module cannot be replaced.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferManagerModule.class.getCanonicalName()));
      }

      @Override
      public TransferManagerComponent build() {
        return new TransferManagerComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Builder for the transfer initiation component.
     */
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
        // Throws UnsupportedOperationException. The initiation module cannot be replaced.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferInitiationModule.class.getCanonicalName()));
      }

      @Override
      public TransferInitiationComponent build() {
        return new TransferInitiationComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Creates TransferInitiationViewModel instances. Each view model navigates through the
     * fragment component's single DayOfEventNavigator by way of a new TransfersNavigator wrapper.
     */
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

      /**
       * Inputs: the root-scoped transfers repository, a new navigator wrapper, the
       * second-generation scheduler factory, and initiation analytics from the module factory.
       */
      private TransferInitiationViewModel transferInitiationViewModel(
          TransferInitiationViewModel.State state) {
        return new TransferInitiationViewModel(state, galroTroSdkUiComponent.transfersRepository(), galroTroFragmentComponentImpl.transfersNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory.provideTransferInitiationAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
      }

      /**
       * New factory per call, delegating create() back to this component.
       */
      @Override
      public TransferInitiationViewModel.Factory getFactory() {
          return new TransferInitiationViewModel.Factory() {
          @Override
          public TransferInitiationViewModel create(TransferInitiationViewModel.State state) {
            return transferInitiationComponentImpl.transferInitiationViewModel(state);
          }
        };
      }
    }

    /**
     * Builder for the transfer details component.
     */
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
        // Throws UnsupportedOperationException. The details module cannot be replaced.
        throw new UnsupportedOperationException(String.format("%s cannot be set because it is inherited from the enclosing component", TransferDetailsModule.class.getCanonicalName()));
      }

      @Override
      public TransferDetailsComponent build() {

        return new TransferDetailsComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl);
      }
    }

    /**
     * Creates TransferDetailsViewModel instances from state plus upstream and fragment-level
     * dependencies. It holds no cached values.
     */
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

      /**
       * New factory per call, delegating create() back to this component.
       */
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

    /**
     * Builder for the transfer accept component. It has no module setter, and build() always
     * supplies a new module.
     */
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
        // A new TransferAcceptFragmentModule per build, so each component's payment methods
        // presenter is made from its own module.
        return new TransferAcceptFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TransferAcceptFragmentModule());
      }
    }

    /**
     * Component for the transfer accept screen. It keeps one payment methods presenter and draws
     * the binder and navigator from the fragment component.
     */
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
       * One presenter per component, built from its module, both scheduler factories, the auth
       * controller, the payment methods store and the logger. Any null upstream value throws
       * before the slot is filled.
       */
      private TransferAcceptPaymentMethodsPresenter transferAcceptPaymentMethodsPresenter() {
        Object local = transferAcceptPaymentMethodsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = transferAcceptPaymentMethodsPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.provideTransferAcceptPaymentMethodsPresenter(transferAcceptFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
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
       * Logger first. The auth controller member receives the upstream logout controller. The
       * binder is new, and the presenter is this component's scoped one. The navigator is the
       * fragment component's shared DayOfEventNavigator.
       */
      private TransferAcceptFragment injectTransferAcceptFragment(TransferAcceptFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
        TransferAcceptFragment_MembersInjector.injectRxBinder(instance, galroTroFragmentComponentImpl.rxBinder());
        // This fragment gets the long-timeout API client, not the coreGalroTroApi that the details
        // view model uses.
        TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApiLongTimeout()));
        TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()));
        TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
        TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentCardVault()));
        TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, transferAcceptPaymentMethodsPresenter());
        TransferAcceptFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        TransferAcceptFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.transferAcceptAnalytics());
        return instance;
      }
    }

    /**
     * Builder that always supplies a new TicketsCarouselMvpModule.
     */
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
        return new TicketsCarouselFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketsCarouselMvpModule());
      }
    }

    /**
     * Component for the tickets carousel screen with one scoped presenter.
     */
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
       * One presenter per component. It reads the event tickets and PDF repositories from
       * upstream, and the navigator and brightness helper from the fragment component, so it
       * shares those two with other screens opened from the same fragment component.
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

      /**
       * Logger, scoped presenter, resources helper, then the root-scoped carousel analytics.
       */
      private TicketsCarouselFragment injectTicketsCarouselFragment(
          TicketsCarouselFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TicketsCarouselFragment_MembersInjector.injectPresenter(instance, ticketsCarouselPresenter());
        TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.ticketsCarouselAnalytics());
        return instance;
      }
    }

    /**
     * Builder that always supplies a new TicketScreenshotMvpModule.
     */
    private static final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private TicketScreenshotFragmentComponentBuilder(
          DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public TicketScreenshotFragmentComponent build() {
        return new TicketScreenshotFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new TicketScreenshotMvpModule());
      }
    }

    /**
     * Membership card component. Its view models read the membership cards repository and
     * scheduler from upstream. It also fills the header view and bottom sheet with the same
     * members the root's overloads set.
     */
    private static final class MembershipCardComponentImpl implements MembershipCardComponent {
      private final MembershipCardComponentImpl membershipCardComponentImpl = this;

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private MembershipCardComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * Builds a new view model for the given state on each call, with no caching.
       */
      private MembershipCardViewModel membershipCardViewModel(MembershipCardState state) {
        return new MembershipCardViewModel(state, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.membershipCardsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      @Override
      public void inject(MembershipCardHeaderView view) {
        injectMembershipCardHeaderView(view);
      }

      @Override
      public void inject(MembershipCardBottomSheetFragment fragment) {
        injectMembershipCardBottomSheetFragment(fragment);
      }

      /**
       * New factory per call, delegating create() back to this component.
       */
      @Override
      public MembershipCardViewModel.Factory getFactory() {
        return new MembershipCardViewModel.Factory() {
          @Override
          public MembershipCardViewModel create(MembershipCardState state) {
            return membershipCardComponentImpl.membershipCardViewModel(state);
          }
        };
      }

      /**
       * Same members as the root's injectMembershipCardHeaderView: the day-of-event image loader
       * and the resources helper.
       */
      private MembershipCardHeaderView injectMembershipCardHeaderView(MembershipCardHeaderView instance) {
        MembershipCardHeaderView_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventSgImageLoader()));
        MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }

      /**
       * Same single analytics member as the root's injector, taken from the module factory each
       * time.
       */
      private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
          MembershipCardBottomSheetFragment instance) {
        MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(galroTroSdkUiComponent.sdkDummyAnalyticsModule));
        return instance;
      }
    }

    /**
     * Component for the ticket screenshot screen with one scoped presenter.
     */
    private static final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
      private final TicketScreenshotFragmentComponentImpl ticketScreenshotFragmentComponentImpl = this;

      private volatile Object ticketScreenshotPresenter = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final TicketScreenshotMvpModule ticketScreenshotMvpModule;

      private TicketScreenshotFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl,
          TicketScreenshotMvpModule ticketScreenshotMvpModule) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.ticketScreenshotMvpModule = ticketScreenshotMvpModule;
      }

      /**
       * One presenter per component, built from its module, the fragment component's navigator,
       * the upstream event tickets image cache and the second-generation scheduler factory.
       */
      private TicketScreenshotPresenter ticketScreenshotPresenter() {
        Object local = ticketScreenshotPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = ticketScreenshotPresenter;
            if (local instanceof MemoizedSentinel) {
              local = TicketScreenshotMvpModule_ProvidePresenterFactory.providePresenter(ticketScreenshotMvpModule, galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsImageCache()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              ticketScreenshotPresenter = DoubleCheck.reentrantCheck(ticketScreenshotPresenter, local);
            }
          }
        }
        return (TicketScreenshotPresenter) local;
      }

      @Override
      public void inject(TicketScreenshotFragment fragment) {
        injectTicketScreenshotFragment(fragment);
      }

      /**
       * Logger first, then the scoped presenter. The image loader is the upstream screenshot
       * loader, not defaultSgImageLoader.
       */
      private TicketScreenshotFragment injectTicketScreenshotFragment(TicketScreenshotFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        TicketScreenshotFragment_MembersInjector.injectPresenter(instance, ticketScreenshotPresenter());
        TicketScreenshotFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.screenshotImageLoader()));
        TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.resourcesHelper()));
        return instance;
      }
    }

    /**
     * Component for the my-tickets feed. It owns four scoped values: three controllers and the
     * presenter that consumes them.
     */
    private static final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
      private final MyTicketsBuzzfeedFragmentComponentImpl myTicketsBuzzfeedFragmentComponentImpl = this;

      private volatile Object myTicketsIngestionsController = new MemoizedSentinel();

      private volatile Object myTicketsPromptController = new MemoizedSentinel();

      private volatile Object myTicketsTransferAcceptController = new MemoizedSentinel();

      private volatile Object myTicketsPresenter = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final MyTicketsMvpModule myTicketsMvpModule;

      private final MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

      private MyTicketsBuzzfeedFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        // Both modules are created in the constructor, not passed in, so each component instance
        // has its own pair.
        this.myTicketsMvpModule = new MyTicketsMvpModule();
        this.myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();
      }

      /**
       * One ingestions controller per component, built from the buzzfeed module, the core API and
       * the crash reporter.
       */
      private MyTicketsIngestionsController myTicketsIngestionsController() {
        Object local = myTicketsIngestionsController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsIngestionsController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.provideIngestionsController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
              myTicketsIngestionsController = DoubleCheck.reentrantCheck(myTicketsIngestionsController, local);
            }
          }
        }
        return (MyTicketsIngestionsController) local;
      }

      /**
       * One prompt controller per component. It takes root-scoped prompt analytics and a new
       * compat prompt client, and that client is only ever built here, inside this lock.
       */
      private MyTicketsPromptController myTicketsPromptController() {
        Object local = myTicketsPromptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPromptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.providePromptsController(myTicketsBuzzfeedFragmentModule, galroTroSdkUiComponent.myTicketsPromptControllerAnalytics(), galroTroSdkUiComponent.dayOfEventCompatPromptClient());
              myTicketsPromptController = DoubleCheck.reentrantCheck(myTicketsPromptController, local);
            }
          }
        }
        return (MyTicketsPromptController) local;
      }

      /**
       * One transfer-accept controller per component, built from the core API, the
       * first-generation scheduler factory, the logger, root-scoped accept/decline analytics and
       * the logout controller.
       */
      private MyTicketsTransferAcceptController myTicketsTransferAcceptController() {
        Object local = myTicketsTransferAcceptController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsTransferAcceptController;
            if (local instanceof MemoizedSentinel) {
              local = MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.provideMyTicketsTransferAcceptController(myTicketsBuzzfeedFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), galroTroSdkUiComponent.transferAcceptDeclineAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
              myTicketsTransferAcceptController = DoubleCheck.reentrantCheck(myTicketsTransferAcceptController, local);
            }
          }
        }
        return (MyTicketsTransferAcceptController) local;
      }

      /**
       * One presenter per component. On a cold call, while holding its own lock, it builds the
       * three controllers above under their own locks. All three are in place before the presenter
       * factory runs.
       */
      private MyTicketsPresenter myTicketsPresenter() {
        Object local = myTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = myTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // Inputs mix upstream services, the fragment component's navigator, and this
              // component's scoped controllers. The argument order is fixed by the presenter
              // factory's parameter list.
              local = MyTicketsMvpModule_ProvidePresenterFactory.providePresenter(myTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.myTicketsRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.myTicketsBuzzfeedController()), galroTroFragmentComponentImpl.dayOfEventNavigator(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), myTicketsIngestionsController(), myTicketsPromptController(), myTicketsTransferAcceptController(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.dayOfEventUpdateNotifier()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.transitions()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              myTicketsPresenter = DoubleCheck.reentrantCheck(myTicketsPresenter, local);
            }
          }
        }
        return (MyTicketsPresenter) local;
      }

      @Override
      public void inject(MyTicketsBuzzfeedFragment fragment) {
        injectMyTicketsBuzzfeedFragment(fragment);
      }

      /**
       * Logger first, then the scoped presenter, root-scoped analytics, router and feature
       * delegate, the fragment component's navigator, and the upstream logout controller and crash
       * reporter.
       */
      private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(MyTicketsBuzzfeedFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, myTicketsPresenter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.myTicketsAnalytics());
        MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, galroTroSdkUiComponent.myTicketsRouter());
        MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, galroTroSdkUiComponent.myTicketsFeatureDelegate());
        MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLogoutController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()));
        MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        return instance;
      }
    }

    /**
     * Builder that creates four new modules on every build, so no two event tickets components
     * share module instances.
     */
    private static final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private EventTicketsFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent, GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      @Override
      public EventTicketsFragmentComponent build() {
        return new EventTicketsFragmentComponentImpl(galroTroSdkUiComponent, galroTroFragmentComponentImpl, new EventTicketsMvpModule(), new EventTicketsFragmentModule(), new MapWidgetModule(), new GoogleMapsDirectionsModule());
      }
    }

    /**
     * Component for the event tickets screen. It keeps seven scoped values: the transfer-sell
     * controller, two schedulers, the presenter, the directions API, and the map widget interactor
     * and controller. It also reads shared values from both parents, so it is the widest consumer
     * of the root and fragment components in this file.
     */
    private static final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
      private final EventTicketsFragmentComponentImpl eventTicketsFragmentComponentImpl = this;

      private volatile Object eventTicketsTransferSellControllerImpl = new MemoizedSentinel();

      private volatile Object presenterViewModelScheduler = new MemoizedSentinel();

      private volatile Object eventTicketsPresenter = new MemoizedSentinel();

      private volatile Object googleMapsDirectionsApi = new MemoizedSentinel();

      private volatile Object mapWidgetInteractor = new MemoizedSentinel();

      private volatile Object mapWidgetController = new MemoizedSentinel();

      private volatile Object epoxyTransformerScheduler = new MemoizedSentinel();

      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      /**
       * Stores the four modules in final fields declared further down. Java allows those fields to
       * be declared anywhere in the class body, so where they sit does not change when they are
       * assigned.
       */
      private EventTicketsFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent, GalroTroFragmentComponentImpl galroTroFragmentComponentImpl, EventTicketsMvpModule eventTicketsMvpModule, EventTicketsFragmentModule eventTicketsFragmentModule, MapWidgetModule mapWidgetModule, GoogleMapsDirectionsModule googleMapsDirectionsModule) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
        this.eventTicketsMvpModule = eventTicketsMvpModule;
        this.eventTicketsFragmentModule = eventTicketsFragmentModule;
        this.mapWidgetModule = mapWidgetModule;
        this.googleMapsDirectionsModule = googleMapsDirectionsModule;
      }

      // Scoped bindings are created lazily once, guarded by double-checked locking.
      private EventTicketsTransferSellControllerImpl eventTicketsTransferSellControllerImpl(
      ) {
        // One transfer-sell controller per component. It takes upstream API, scheduler, logger and
        // logout controller, plus the root-scoped cancel analytics, and is later passed into the
        // presenter.
        Object local = eventTicketsTransferSellControllerImpl;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsTransferSellControllerImpl;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.provideEventTicketsTransferSellController(eventTicketsFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authLogoutController()), galroTroSdkUiComponent.transferCancelAnalytics());
              eventTicketsTransferSellControllerImpl = DoubleCheck.reentrantCheck(eventTicketsTransferSellControllerImpl, local);
            }
          }
        }
        return (EventTicketsTransferSellControllerImpl) local;
      }

      /**
       * Module used by the transfer-sell controller and the epoxy scheduler.
       */
      private final EventTicketsFragmentModule eventTicketsFragmentModule;

      /**
       * Module used by the map widget interactor and controller.
       */
      private final MapWidgetModule mapWidgetModule;

      /**
       * Module passed to each directions factory, from the HTTP client up to the API.
       */
      private final GoogleMapsDirectionsModule googleMapsDirectionsModule;

      /**
       * One Scheduler per component from the MVP module. It is passed to the presenter as its
       * view-model scheduler.
       */
      private Scheduler presenterViewModelScheduler() {
        Object local = presenterViewModelScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = presenterViewModelScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsMvpModule_ProvidePresenterSchedulerFactory.providePresenterScheduler(eventTicketsMvpModule);
              presenterViewModelScheduler = DoubleCheck.reentrantCheck(presenterViewModelScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      /**
       * Module used by the presenter and the presenter scheduler.
       */
      private final EventTicketsMvpModule eventTicketsMvpModule;

      /**
       * One presenter per component. A cold call builds, under their own locks, the transfer-sell
       * controller and presenter scheduler of this component, and possibly the fragment
       * component's navigator and brightness helper and the root's analytics and weather
       * attribution. Nothing is stored if any upstream provision is null.
       */
      private EventTicketsPresenter eventTicketsPresenter() {
        Object local = eventTicketsPresenter;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = eventTicketsPresenter;
            if (local instanceof MemoizedSentinel) {
              // Three values come from the venue commerce module through its factories, without
              // caching here. The last argument is the upstream client id, null-checked like the
              // other upstream values.
              local = EventTicketsMvpModule_ProvidePresenterFactory.providePresenter(eventTicketsMvpModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.eventTicketsRepository()), galroTroSdkUiComponent.eventTicketsAnalytics(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.pdfRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.widgetsRepository()), galroTroFragmentComponentImpl.dayOfEventNavigator(), eventTicketsTransferSellControllerImpl(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.getMarketplaceController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.googlePayPassesRepository()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.locationController()), SdkDummyVenueCommerceModule_ProvidesMessageDispatcherFactory.providesMessageDispatcher(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), SdkDummyVenueCommerceModule_ProvidesPropsFactoryFactory.providesPropsFactory(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), galroTroSdkUiComponent.weatherAttribution(), galroTroFragmentComponentImpl.scheduleBrightnessHelper(), SdkDummyVenueCommerceModule_ProvidesVenueNextAvailabilityResponseMapperFactory.providesVenueNextAvailabilityResponseMapper(galroTroSdkUiComponent.sdkDummyVenueCommerceModule), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), presenterViewModelScheduler(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.clientId()));
              eventTicketsPresenter = DoubleCheck.reentrantCheck(eventTicketsPresenter, local);
            }
          }
        }
        return (EventTicketsPresenter) local;
      }

      /**
       * Unscoped: builds a new OkHttpClient from the module and context. Its only caller is
       * directionsRetrofit, which itself runs only inside googleMapsDirectionsApi's lock.
       */
      private OkHttpClient directionsOkHttpClient() {
        return GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.provideDirectionsOkHttpClient(googleMapsDirectionsModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.context()));
      }

      /**
       * Unscoped: builds Retrofit on a new directions client and the second-generation scheduler
       * factory.
       */
      private Retrofit directionsRetrofit() {
        return GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.provideDirectionsRetrofit(googleMapsDirectionsModule, directionsOkHttpClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
      }

      /**
       * Unscoped: creates the directions service from a new Retrofit instance.
       */
      private GoogleMapsDirectionsService googleMapsDirectionsService() {
        return GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.provideDirectionsService(googleMapsDirectionsModule, directionsRetrofit());
      }

      /**
       * One directions API per component. Its first build runs the client, Retrofit and service
       * chain exactly once. Later calls return the stored API without touching that chain, so one
       * component ends up with one HTTP client.
       */
      private GoogleMapsDirectionsApi googleMapsDirectionsApi() {
        Object local = googleMapsDirectionsApi;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = googleMapsDirectionsApi;
            if (local instanceof MemoizedSentinel) {
              local = GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.provideGoogleMapsDirectionsApi(googleMapsDirectionsModule, googleMapsDirectionsService());
              googleMapsDirectionsApi = DoubleCheck.reentrantCheck(googleMapsDirectionsApi, local);
            }
          }
        }
        return (GoogleMapsDirectionsApi) local;
      }

      /**
       * One interactor per component, wrapping the scoped directions API.
       */
      private MapWidgetInteractor mapWidgetInteractor() {
        Object local = mapWidgetInteractor;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetInteractor;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetInteractorFactory.provideMapWidgetInteractor(mapWidgetModule, googleMapsDirectionsApi());
              mapWidgetInteractor = DoubleCheck.reentrantCheck(mapWidgetInteractor, local);
            }
          }
        }
        return (MapWidgetInteractor) local;
      }

      /**
       * One map widget controller per component, built from the scoped interactor, the fragment
       * component's location client, network status and the scheduler factory.
       * EventTicketsFragment receives it.
       */
      private MapWidgetController mapWidgetController() {
        Object local = mapWidgetController;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = mapWidgetController;
            if (local instanceof MemoizedSentinel) {
              local = MapWidgetModule_ProvideMapWidgetControllerFactory.provideMapWidgetController(mapWidgetModule, mapWidgetInteractor(), galroTroFragmentComponentImpl.mapWidgetLocationClient(), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.networkStatusService()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
              mapWidgetController = DoubleCheck.reentrantCheck(mapWidgetController, local);
            }
          }
        }
        return (MapWidgetController) local;
      }

      /**
       * One Scheduler per component from the fragment module, used only for the fragment's epoxy
       * transformer member.
       */
      private Scheduler epoxyTransformerScheduler() {
        Object local = epoxyTransformerScheduler;
        if (local instanceof MemoizedSentinel) {
          synchronized (local) {
            local = epoxyTransformerScheduler;
            if (local instanceof MemoizedSentinel) {
              local = EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory.provideEpoxyTransformerScheduler(eventTicketsFragmentModule);
              epoxyTransformerScheduler = DoubleCheck.reentrantCheck(epoxyTransformerScheduler, local);
            }
          }
        }
        return (Scheduler) local;
      }

      @Override
      public void inject(EventTicketsFragment fragment) {
        injectEventTicketsFragment(fragment);
      }

      /**
       * Logger first, then the fragment's members. Scoped values from three levels are mixed here:
       * this component's presenter, map controller and epoxy scheduler; the fragment component's
       * tabs controller, location client, navigator and brightness helper; and the root's
       * analytics, calendar bindings, tracking and MediaPlayer.
       */
      private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        EventTicketsFragment_MembersInjector.injectPresenter(instance, eventTicketsPresenter());
        EventTicketsFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.eventTicketsAnalytics());
        EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, galroTroSdkUiComponent.ticketSaleAnalytics());
        EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, galroTroSdkUiComponent.calendarPreferences());
        EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, galroTroSdkUiComponent.calendarRouter());
        EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, galroTroSdkUiComponent.calendarSelectNotifier());
        EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, galroTroFragmentComponentImpl.customTabsController());
        EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, mapWidgetController());
        EventTicketsFragment_MembersInjector.injectLocationClient(instance, galroTroFragmentComponentImpl.mapWidgetLocationClient());
        EventTicketsFragment_MembersInjector.injectAuthenticatedRedirector(instance, galroTroFragmentComponentImpl.dayOfEventNavigator());
        EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sensorTranslationUpdater()));
        EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, galroTroSdkUiComponent.dayOfEventTracking());
        // This is the root-scoped player, so two EventTicketsFragment instances receive the same
        // MediaPlayer.
        EventTicketsFragment_MembersInjector.injectMediaPlayer(instance, galroTroSdkUiComponent.mediaPlayer());
        EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, galroTroFragmentComponentImpl.scheduleBrightnessHelper());
        EventTicketsFragment_MembersInjector.injectEpoxyTransformerScheduler(instance, epoxyTransformerScheduler());
        EventTicketsFragment_MembersInjector.injectSnapchatDiskCache(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.snapchatDiskCache()));
        return instance;
      }
    }

    /**
     * Contact support category component. It exposes the upstream support info API and a factory
     * for the fragment's view model, and fills the fragment.
     */
    private static final class ContactSupportSelectCategoryFragmentComponentImpl implements ContactSupportSelectCategoryFragmentComponent {
      private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

      private final GalroTroFragmentComponentImpl galroTroFragmentComponentImpl;

      private final ContactSupportSelectCategoryFragmentComponentImpl contactSupportSelectCategoryFragmentComponentImpl = this;

      private ContactSupportSelectCategoryFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent,
          GalroTroFragmentComponentImpl galroTroFragmentComponentImpl) {
        this.galroTroSdkUiComponent = galroTroSdkUiComponent;
        this.galroTroFragmentComponentImpl = galroTroFragmentComponentImpl;
      }

      /**
       * Pass-through of the upstream support info API, null-checked on each call.
       */
      @Override
      public SupportInfoApi supportInfoApi() {
        return Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi());
      }

      /**
       * New factory per call. Each create() builds a view model from the given initial state and
       * the support info API.
       */
      @Override
      public ContactSupportSelectCategoryFragment.ViewModel.Factory getFactory() {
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

      /**
       * No base-class logger is set here. The navigator delegate is read straight from the
       * fragment component's field, and the analytics object is the root-scoped instance shared
       * with the select-method screens.
       */
      private ContactSupportSelectCategoryFragment injectContactSupportSelectCategoryFragment(ContactSupportSelectCategoryFragment instance) {
        ContactSupportSelectCategoryFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
        ContactSupportSelectCategoryFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.crashReporter()));
        ContactSupportSelectCategoryFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
        ContactSupportSelectCategoryFragment_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(galroTroSdkUiComponent.sdkDummyCxModule));
        ContactSupportSelectCategoryFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()));
        ContactSupportSelectCategoryFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()));
        return instance;
      }

      /**
       * Builds a new view model on each call, passing the initial state through unchanged.
       */
      private ContactSupportSelectCategoryFragment.ViewModel viewModel(ContactSupportSelectCategoryFragment.State initialState) {
        return new ContactSupportSelectCategoryFragment.ViewModel(initialState, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.supportInfoApi()));
      }
    }

    /**
     * Alternate path for filling ContactSupportSelectMethodFragment. It sets the same three
     * members in the same order as GalroTroFragmentComponentImpl's injector.
     */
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

      /**
       * Logger, the fragment component's navigator delegate, then the root-scoped support
       * analytics.
       */
      private ContactSupportSelectMethodFragment injectContactSupportSelectMethodFragment(ContactSupportSelectMethodFragment instance) {
        BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
        ContactSupportSelectMethodFragment_MembersInjector.injectSupportInfoNavigator(instance, galroTroFragmentComponentImpl.supportInfoNavigatorDelegate);
        ContactSupportSelectMethodFragment_MembersInjector.injectAnalytics(instance, galroTroSdkUiComponent.supportSelectContactMethodAnalytics());
        return instance;
      }
    }
  }

  /**
   * Component for adding or editing a payment method. It holds a module made in its constructor
   * and no scoped values, so each injection builds a new presenter.
   */
  private static final class SdkPaymentMethodsAddEditFragmentComponentImpl implements SdkPaymentMethodsAddEditFragmentComponent {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private final SdkPaymentMethodsAddEditFragmentModule sdkPaymentMethodsAddEditFragmentModule;

    private final SdkPaymentMethodsAddEditFragmentComponentImpl sdkPaymentMethodsAddEditFragmentComponentImpl = this;

    private SdkPaymentMethodsAddEditFragmentComponentImpl(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
      // The module is created here, not passed in, so each component instance has its own.
      this.sdkPaymentMethodsAddEditFragmentModule = new SdkPaymentMethodsAddEditFragmentModule();
    }

    @Override
    public void inject(SdkPaymentMethodsAddEditFragment sdkPaymentMethodsAddEditFragment) {
      injectSdkPaymentMethodsAddEditFragment(sdkPaymentMethodsAddEditFragment);
    }

    /**
     * Logger first, then a new presenter and the upstream payment method analytics callback.
     */
    private SdkPaymentMethodsAddEditFragment injectSdkPaymentMethodsAddEditFragment(SdkPaymentMethodsAddEditFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectPresenter(instance, paymentMethodsAddEditPresenter());
      SdkPaymentMethodsAddEditFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }

    /**
     * Unscoped: builds a new presenter from the module plus the country determiner, core API,
     * second-generation scheduler factory, payment methods store, auth controller and logger.
     */
    private PaymentMethodsAddEditPresenter paymentMethodsAddEditPresenter() {
      return SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory.providePaymentMethodsAddEditPresenter(sdkPaymentMethodsAddEditFragmentModule, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.countryDeterminer()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.coreGalroTroApi()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory2()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.authController()), Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }
  }

  /**
   * Component for the payment methods list. It has no scoped values and its own copies of the
   * binder providers, since it is not nested inside GalroTroFragmentComponentImpl.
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

    /**
     * Logger first. The auth member receives the upstream SDK auth controller, not the general
     * auth controller the other fragments use. The binder is new on each injection.
     */
    private SdkPaymentMethodsListFragment injectSdkPaymentMethodsListFragment(SdkPaymentMethodsListFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxPaymentMethodsStore()));
      SdkPaymentMethodsListFragment_MembersInjector.injectSdkAuthController(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.sdkAuthController()));
      SdkPaymentMethodsListFragment_MembersInjector.injectRxBinder(instance, rxBinder());
      SdkPaymentMethodsListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()));
      SdkPaymentMethodsListFragment_MembersInjector.injectAnalyticsCallback(instance, Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.paymentMethodAnalytics()));
      return instance;
    }

    /**
     * Unscoped tracker around the upstream logger, built the same way as the fragment component's
     * version.
     */
    private RxBinder.BinderTracker binderTracker() {
      return SdkFragmentModule_ProvideBinderTrackerFactory.provideBinderTracker(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.logger()));
    }

    /**
     * Unscoped: each call builds a new RxBinder with its own tracker.
     */
    private RxBinder rxBinder() {
      return SdkFragmentModule_ProvideRxBinderFactory.provideRxBinder(Preconditions.checkNotNullFromComponent(galroTroSdkUiComponent.sdkComponent.rxSchedulerFactory()), binderTracker());
    }
  }

  /**
   * Collects the one required input, the SdkComponent, before constructing the root.
   */
  private static final class Builder implements GalroTroSdkUiComponent.Builder {
    private SdkComponent sdkComponent;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // A null argument throws here at once, so a stored null is impossible. Calling the setter
      // again replaces the earlier value.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public GalroTroSdkUiComponent build() {
      // Throws IllegalStateException naming SdkComponent if the setter was never called.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Creates all nine modules new and passes them in the constructor's parameter order. A root
      // built this way never shares module instances with another root.
      return new DaggerGalroTroSdkUiComponent(new SdkCompatModule(), new SdkDummyAnalyticsModule(), new SdkDummyCxModule(), new SdkDummyTrackingModule(), new SdkDummyVenueCommerceModule(), new SdkFeatureSwitchModule(), new SdkMyTicketsFeatureDelegateModule(), new SdkRoutingModule(), new SdkWidgetModule(), sdkComponent);
    }
  }

  /**
   * Builder for GalroTroFragmentComponent. It keeps the root reference and one required delegate.
   */
  private static final class GalroTroFragmentComponentBuilder implements GalroTroFragmentComponent.Builder {
    private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent;

    private DelegatingSupportInfoNavigator supportInfoNavigatorDelegate;

    private GalroTroFragmentComponentBuilder(DaggerGalroTroSdkUiComponent galroTroSdkUiComponent) {
      this.galroTroSdkUiComponent = galroTroSdkUiComponent;
    }

    @Override
    public GalroTroFragmentComponentBuilder supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator supportInfoNavigatorDelegate) {
      // Rejects null immediately, and a later call replaces the earlier delegate.
      this.supportInfoNavigatorDelegate = Preconditions.checkNotNull(supportInfoNavigatorDelegate);
      return this;
    }

    @Override
    public GalroTroFragmentComponent build() {
      // Fails with IllegalStateException if no delegate was set, so GalroTroFragmentComponentImpl
      // always receives a non-null delegate.
      Preconditions.checkBuilderRequirement(supportInfoNavigatorDelegate, DelegatingSupportInfoNavigator.class);
      // A new TransfersModule per build. Each fragment component's payout method controllers come
      // from their own module.
      return new GalroTroFragmentComponentImpl(galroTroSdkUiComponent, new TransfersModule(), supportInfoNavigatorDelegate);
    }
  }
}
