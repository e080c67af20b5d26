/*
 * Wires the SDK's object graph. A builder collects module objects, and each accessor gets its
 * value in one of three ways: it asks a module factory, calls new on a concrete class, or returns
 * a value cached in a field of this component. Asking for one public binding builds its whole
 * dependency chain on the spot. For example, eventTicketsRepository() pulls in the API client,
 * disk caches, image caches, schedulers and the auth controller, in the left-to-right order Java
 * evaluates arguments. The inject methods fill fields on workers, a receiver and an activity that
 * the platform creates itself. A usable component comes only from builder().build(), and each
 * component keeps its own set of caches.
 */
package com.galrotro.android.sdk.dagger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.work.WorkManager;
import coil.ImageLoader;
import com.galrotro.android.auth.AccessTokenInterceptor;
import com.galrotro.android.auth.SessionIdModule_ProvideSessionIdFactory;
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.contract.TransactionsClient;
import com.galrotro.android.contract.initializable.AppInitializer;
import com.galrotro.android.counting.CountingRepository;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideGooglePayPassesApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvidePdfApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.history.dagger.TransactionsModule_ProvideTransactionClientFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsApiFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsApiService;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl;
import com.galrotro.android.dayofevent.repository.widgets.SnapchatDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesAndroidDriverFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesCountingRepositoryFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingClientFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory;
import com.galrotro.android.geofencing.dagger.GeofencingModule_Companion_ProvidesSharedPreferencesFactory;
import com.galrotro.android.geofencing.database.GeofencingDatabase;
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver;
import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver_MembersInjector;
import com.galrotro.android.geofencing.repository.GeofencingDataRepository;
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository;
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository;
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper;
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker;
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker_MembersInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapper$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.mapbox.MapboxInitializerModule_ProvideMapboxInitializerFactory;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.SdkPreferences;
import com.galrotro.android.sdk.api.impl.GalroTroImpl;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.auth.OAuthFlowDelegate;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory;
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideApplicationFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideOauthScopeFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvidesNamedBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideTransferClientFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideApiStandardGsonFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideLongTimeoutApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_Companion_ProvideSdkApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkAppInitializerModule_ProvideAppInitializerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.dagger.modules.SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvideInterceptorsFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule_ProvideMarketsControllerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidePermissionCheckerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvideResourceHelperFactory;
import com.galrotro.android.sdk.dagger.modules.SdkUtilModule_ProvidesIdFactoryFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity_MembersInjector;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl;
import com.galrotro.android.sdk.sale.MarketplaceControllerImplInitializer;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.android.sdk.sale.SaleAnalytics;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideBarcodeSizesFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketClientFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory;
import com.galrotro.android.sdk.ticket.TicketClient;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.social.ContactsDatabaseUserAutocomplete;
import com.galrotro.android.social.GalroTroUserAutocomplete;
import com.galrotro.android.social.SocialModule_ProvideMergedUserAutocompleteFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory;
import com.galrotro.android.support.api.SupportInfoApi;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.transitions.GalroTroTransitionsModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory;
import com.galrotro.android.ui.utilities.MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.users.AccountRepository;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.android.work.GalroTroWorkManagerImpl;
import com.galrotro.android.work.GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.WorkManagerInitializer;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory;
import com.galrotro.domain.common.constraint.FeatureFlag;
import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.featureflag.core.repository.FeatureFlagRepository;
import com.galrotro.featureflag.data.repository.FeatureFlagRepositoryImpl;
import com.galrotro.identifying.IdFactory;
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerActivityCallbacks;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer;
import com.galrotro.navigation.utils.LegacyActivityNavigationQueueImpl;
import com.galrotro.navigation.utils.NavigationControllerNavigationQueueImpl;
import com.galrotro.spreedly.Spreedly;
import com.google.android.gms.location.GeofencingClient;
import com.google.gson.Gson;
import com.squareup.sqldelight.db.SqlDriver;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Component holding the SDK's object graph. Most bindings are created lazily on first request and
 * then reused for the life of this instance. The few built with new on every call (impl, impl2,
 * sqlDelightGeofencingDataRepository) are not cached here.
 *
 * Each volatile Object field below holds either its own MemoizedSentinel, meaning "not built yet",
 * or the built instance. The five module fields are final and are the only source of
 * module-provided values.
 *
 * Each scoped binding below starts as its own MemoizedSentinel instance, which also serves as that
 * binding's lock, so building one binding never blocks callers of another. The fields are volatile
 * so that a value written inside a lock is seen by threads that later read it without locking.
 *
 * Dagger component for the SDK. Scoped bindings are built at most once per component instance and
 * cached in the volatile fields below, while methods without a cache field build a fresh object on
 * every call.
 *
 * Keeps one instance per cached binding in the volatile fields below. Methods that build with new
 * return a fresh object on every call.
 *
 * Root container of the SDK's object graph. Each memoized binding keeps an Object field that
 * starts as its own MemoizedSentinel and is replaced by the built instance on first request, so
 * the field's type is Object and every getter casts on return.
 *
 * Holds one instance per scoped binding for the lifetime of this component. Each getter builds its
 * instance on first call, so nothing is created until something asks for it.
 *
 * Each cached binding below sits in a volatile Object field that starts as its own
 * MemoizedSentinel and is replaced by the built instance on first request. Later reads see a
 * non-sentinel value and skip locking.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSdkComponent implements SdkComponent {
  // Feeds only sgImageLoader(), and through it the Compose initializer. It is a separate Coil
  // loader from the screenshot loader kept in the screenshotImageLoader field, so the two share no
  // memory or disk cache state held by Coil.
  private volatile ImageLoader imageLoader;

  // Read by sdkApi(), longTimeoutSdkApi() and getBridgingContainer(). The first read builds the
  // access token provider, the session id and three interceptors, so whichever of those callers
  // comes first pays for that chain.
  private volatile List<Interceptor> listOfInterceptor;

  // The third SgImageLoader in this class, separate from the ones behind dayOfEventSgImageLoader()
  // and screenshotImageLoader(). Its only reader is sgComposeAppInitializer().
  private volatile SgImageLoader sgImageLoader;

  private final DaggerSdkComponent sdkComponent = this;

  /**
   * Plain null check rather than a sentinel: this list is cached without a lock, so two threads
   * arriving first at the same time may each build one, and the later write replaces the earlier.
   */
    // These two fields use null as the "not yet built" marker and take no lock, so concurrent
    // first calls can each build an instance. The field then keeps whichever write lands last.
    // Each scoped field starts as its own MemoizedSentinel, which doubles as that binding's lock.
    // Different bindings therefore never contend with each other, and the lock object stops being
    // reachable once the real value replaces it.
    // Module instances are fixed for the component's lifetime, and unscoped providers read them
    // again on every call.
  /**
   * The module objects are only passed into provider methods and are never reassigned after
   * construction.
   */
  // Each field holds a MemoizedSentinel until its instance has been created once.
  private volatile Object dayOfEventImageSgImageLoader = new MemoizedSentinel();

  // Built from the module context through the geofencing module. Its only reader is impl2(), so
  // one client serves the single platform repository.
  private volatile Object geofencingClient = new MemoizedSentinel();

  // Geofencing preferences obtained from the geofencing module. This is a different object from
  // the SdkPreferences held in sdkPreferences, and its only reader is namedCountingRepository().
  private volatile Object namedSharedPreferences = new MemoizedSentinel();

  // Counting repository layered on namedSharedPreferences. Building it first builds that
  // preferences object while this field's lock is held.
  private volatile Object namedCountingRepository = new MemoizedSentinel();

  // Keeps the object from impl2(). impl2() itself builds a new Impl on every call, so this field
  // is what limits the component to one platform repository.
  private volatile Object geofencingPlatformRepository = new MemoizedSentinel();

  // SQLDelight driver opened from the module context. Its only reader is geofencingDatabase(), so
  // one driver exists per component.
  private volatile Object sqlDriver = new MemoizedSentinel();

  // Geofencing database over the cached driver. The data repository is its only reader.
  private volatile Object geofencingDatabase = new MemoizedSentinel();

  // Holds the repository returned by sqlDelightGeofencingDataRepository(), which fixes that
  // repository's freshly made mappers for the component's life.
  private volatile Object geofencingDataRepository = new MemoizedSentinel();

  // This field and namedScheduler2 through namedScheduler9 hold RxJava 2 schedulers. Their order
  // matches the RxSchedulerFactory2Impl constructor: io, computations, main, api, checkout,
  // notification, logger, state write, trampoline.
  private volatile Object namedScheduler = new MemoizedSentinel();

  // Computations scheduler, the second positional argument of RxSchedulerFactory2Impl.
  private volatile Object namedScheduler2 = new MemoizedSentinel();

  // Main-thread scheduler, third argument of the RxJava 2 factory.
  private volatile Object namedScheduler3 = new MemoizedSentinel();

  // Api scheduler. Besides feeding the factory, it goes straight into sdkApi() and
  // longTimeoutSdkApi(), so both HTTP clients get the same object.
  private volatile Object namedScheduler4 = new MemoizedSentinel();

  // Checkout scheduler, fifth argument of the RxJava 2 factory.
  private volatile Object namedScheduler5 = new MemoizedSentinel();

  // Notification scheduler, sixth argument of the RxJava 2 factory.
  private volatile Object namedScheduler6 = new MemoizedSentinel();

  // Logger scheduler, seventh argument of the RxJava 2 factory.
  private volatile Object namedScheduler7 = new MemoizedSentinel();

  // State-write scheduler, eighth argument. It is cached apart from dayOfEventCacheScheduler,
  // which the disk caches use instead.
  private volatile Object namedScheduler8 = new MemoizedSentinel();

  // Trampoline scheduler, last argument of the RxJava 2 factory.
  private volatile Object namedScheduler9 = new MemoizedSentinel();

  // One factory shared by geofencing, autocomplete, network status, payments, location, the
  // bridging container and the day-of-event caches and repositories. Building it first builds all
  // nine RxJava 2 schedulers.
  private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

  // Backing field of widgetImageCache(). The accessor and the field name the same object
  // differently.
  private volatile Object widgetsImagePrefetcher = new MemoizedSentinel();

  // Backing field of headerImageCache().
  private volatile Object headerImagePrefetcher = new MemoizedSentinel();

  // One repository served to myTicketsRepository(), ticketClient(), the MyTickets worker injection
  // and the cached initializer, so all of them observe the same object.
  private volatile Object myTicketsRepositoryImpl = new MemoizedSentinel();

  // Returned by dayOfEventRepositoryPreferences() and also passed to the location controller and
  // the MyTickets worker.
  private volatile Object sdkPreferences = new MemoizedSentinel();

  // Read by both marketplace controllers: the one built with new for the initializer and the one
  // cached in marketplaceController.
  private volatile Object marketplaceNotifier = new MemoizedSentinel();

  // Like the notifier, shared by both marketplace controllers.
  private volatile Object marketplaceMessageRouter = new MemoizedSentinel();

  // Filled only by getMarketplaceController(). The controller inside appInitializer() comes from
  // marketplaceControllerImpl() with new and is never stored here.
  private volatile Object marketplaceController = new MemoizedSentinel();

  // Context-based resources helper. It is returned to callers and also handed to each bridging
  // container.
  private volatile Object resourcesHelper = new MemoizedSentinel();

  // Sale client over sdkApi(). It is cached, so every GalroTroImpl from galroTro() carries the
  // same one.
  private volatile Object saleClient = new MemoizedSentinel();

  // Payout client whose construction builds the payout method store, the payment methods store,
  // the card vault and the Spreedly object, in that dependency order.
  private volatile Object payoutClient = new MemoizedSentinel();

  // Transactions client over sdkApi(), shared by every GalroTroImpl.
  private volatile Object transactionsClient = new MemoizedSentinel();

  // User client. It needs the context, sdkAuthController() and sdkApi().
  private volatile Object userClient = new MemoizedSentinel();

  // Permission checker shared by the contacts autocomplete and the location controller.
  private volatile Object permissionChecker = new MemoizedSentinel();

  // Typed Object because the credentials store's declared type is not named here. Its only reader
  // is sdkAuthControllerImpl().
  private volatile Object sdkAuthCredentialsStore = new MemoizedSentinel();

  // The single auth object behind sdkAuthController(), authController(), authLogoutController()
  // and accessTokenProvider(). Each of those is produced by passing this same instance through a
  // different OAuthClientModule method.
  private volatile Object sdkAuthControllerImpl = new MemoizedSentinel();

  // Result of the module's SDK-auth mapping over sdkAuthControllerImpl.
  private volatile Object sdkAuthController = new MemoizedSentinel();

  // Auth controller derived from the shared impl. It is the most widely injected auth binding in
  // this class, used by repositories, payments, transfers, location and workers.
  private volatile Object authController = new MemoizedSentinel();

  // Logout controller derived from the same impl. No other accessor in this class reads it.
  private volatile Object authLogoutController = new MemoizedSentinel();

  // One session UUID per component. The client-id interceptor and both API clients receive it, so
  // every request from one component carries the same session id.
  private volatile Object sessionIdUUID = new MemoizedSentinel();

  // Token source derived from the shared auth impl. It feeds the access token interceptor and both
  // API clients.
  private volatile Object accessTokenProvider = new MemoizedSentinel();

  // Backing field of sdkApi(), which coreGalroTroApi() and supportInfoApi() also return.
  private volatile Object sdkApi = new MemoizedSentinel();

  // Despite its name, this holds the Coil ImageLoader filled by screenshotImageLoader2(), not the
  // SgImageLoader that the public screenshotImageLoader() returns.
  private volatile Object screenshotImageLoader = new MemoizedSentinel();

  // Backing field of the public screenshotImageLoader(). The SgImageLoader here wraps the Coil
  // loader kept in screenshotImageLoader.
  private volatile Object screenshotSgImageLoader = new MemoizedSentinel();

  // Second API client, read by coreGalroTroApiLongTimeout() and transfersController(). It is built
  // from the same inputs as sdkApi but through a separate factory method.
  private volatile Object longTimeoutSdkApi = new MemoizedSentinel();

  // This field and namedScheduler11 through namedScheduler18 hold RxJava 1 (rx.Scheduler)
  // schedulers, in the same slot order as the RxJava 2 group: io, computations, main, api,
  // checkout, notification, logger, state write, trampoline.
  private volatile Object namedScheduler10 = new MemoizedSentinel();

  private volatile Object namedScheduler11 = new MemoizedSentinel();

  private volatile Object namedScheduler12 = new MemoizedSentinel();

  private volatile Object namedScheduler13 = new MemoizedSentinel();

  private volatile Object namedScheduler14 = new MemoizedSentinel();

  private volatile Object namedScheduler15 = new MemoizedSentinel();

  private volatile Object namedScheduler16 = new MemoizedSentinel();

  private volatile Object namedScheduler17 = new MemoizedSentinel();

  private volatile Object namedScheduler18 = new MemoizedSentinel();

  // RxJava 1 factory read by the marketplace, transfers, markets, payouts and account bindings and
  // by the OAuth receiver activity. Building it builds all nine RxJava 1 schedulers.
  private volatile Object rxSchedulerFactory = new MemoizedSentinel();

  // Transfers controller, built on the long-timeout API rather than sdkApi().
  private volatile Object sdkTransfersController = new MemoizedSentinel();

  // Network-backed autocomplete, built with new rather than by a module.
  private volatile Object galroTroUserAutocomplete = new MemoizedSentinel();

  // Contacts-backed autocomplete. Building it opens the contacts database binding.
  private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

  // Merged autocomplete returned by userAutocomplete(). It holds the two fields above.
  private volatile Object userAutocomplete = new MemoizedSentinel();

  // Contacts database from ContactsModule. Both the public accessor and the contacts autocomplete
  // read this one field.
  private volatile Object contactsDatabase = new MemoizedSentinel();

  // Markets controller over sdkApi() and the RxJava 1 factory.
  private volatile Object marketsController = new MemoizedSentinel();

  // Rx wrapper around the cached paymentCardVault.
  private volatile Object rxPaymentCardVault = new MemoizedSentinel();

  // Payment methods store. It is also a dependency of the payout method store, so building payouts
  // builds this first.
  private volatile Object rxPaymentMethodsStore = new MemoizedSentinel();

  // Backing field of rxPayoutMethodsStore(). The method name is plural and the field name is
  // singular.
  private volatile Object rxPayoutMethodStore = new MemoizedSentinel();

  // Spreedly object from the payments module with no other inputs. It sits at the root of the card
  // vault chain.
  private volatile Object spreedly = new MemoizedSentinel();

  // Card vault built on spreedly. The Rx vault and the public accessor both read this one field.
  private volatile Object paymentCardVault = new MemoizedSentinel();

  // Payment methods analytics from the payments module.
  private volatile Object paymentMethodsAnalytics = new MemoizedSentinel();

  // Sale analytics from the sales module.
  private volatile Object saleAnalytics = new MemoizedSentinel();

  // Barcode size rectangle computed once from the context. It is never rebuilt, so it keeps the
  // first computed size for the component's life.
  private volatile Object namedRect = new MemoizedSentinel();

  // Renderer built from namedRect and the crash reporter.
  private volatile Object barcodeRenderer = new MemoizedSentinel();

  // Barcode image loader built over the cached renderer.
  private volatile Object barcodeImageLoader = new MemoizedSentinel();

  // Cached unlike the other initializers, so repeated appInitializer() calls reuse one MyTickets
  // initializer and one repository.
  private volatile Object myTicketsRepositoryImplInitializer = new MemoizedSentinel();

  // Navigation scheduler shared by the global activity callbacks and every bridging container, so
  // both see the same scheduler state.
  private volatile Object namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure = new MemoizedSentinel();

  // Geocode mapper backed by the platform geocoder. It needs the context and the logger.
  private volatile Object namedGeocodeMapper = new MemoizedSentinel();

  // Geocode mapper for Google Play services. It needs only the logger.
  private volatile Object namedGeocodeMapper2 = new MemoizedSentinel();

  // Combined mapper from the location module over the two mappers above. Both the country
  // determiner and the location controller use it.
  private volatile Object geocodeMapper = new MemoizedSentinel();

  // Backing field of countryDeterminer().
  private volatile Object namedCountryDeterminer = new MemoizedSentinel();

  // Backing field of gson(). The same Gson serializes the event tickets, membership cards and
  // widgets disk caches and the MyTickets repository.
  private volatile Object namedGson = new MemoizedSentinel();

  // OAuth flow delegate from the module with no inputs. Both OAuthClientImpl objects share it.
  private volatile Object oAuthFlowDelegate = new MemoizedSentinel();

  // Public OAuth client. It wraps its own OAuthClientImpl, separate from the one behind
  // oAuthClientPrivate.
  private volatile Object oAuthClient = new MemoizedSentinel();

  // Event tickets API adapter over sdkApi().
  private volatile Object eventTicketsApi = new MemoizedSentinel();

  // Write scheduler from the day-of-event module. The event tickets, membership cards and widgets
  // disk caches all get this one scheduler.
  private volatile Object dayOfEventCacheScheduler = new MemoizedSentinel();

  // Event tickets disk cache. It needs the file manager, write scheduler, Gson and crash reporter.
  private volatile Object eventTicketsDiskCache = new MemoizedSentinel();

  // Refetcher built on the RxJava 2 factory. Its only reader is the event tickets repository.
  private volatile Object eventTicketsRefetcher = new MemoizedSentinel();

  // Event tickets repository. It is also wrapped by the event ticket purger and injected into the
  // event tickets worker.
  private volatile Object eventTicketsRepository = new MemoizedSentinel();

  // Membership cards disk cache. It shares the file manager, write scheduler and Gson with the
  // other disk caches.
  private volatile Object membershipCardsDiskCache = new MemoizedSentinel();

  // Membership cards repository. It is wrapped by its purger and injected into the membership
  // cards worker.
  private volatile Object membershipCardsRepository = new MemoizedSentinel();

  // Markdown processor built from the context.
  private volatile Object markdownTextProcessor = new MemoizedSentinel();

  // MyTickets API adapter over sdkApi(). Its only reader is the buzzfeed controller.
  private volatile Object myTicketsBuzzfeedApi = new MemoizedSentinel();

  // Buzzfeed controller shared by the MyTickets repository, ticketClient() and the MyTickets
  // worker.
  private volatile Object myTicketsBuzzfeedController = new MemoizedSentinel();

  // File manager from SdkDayOfEventFileManagerModule. The event tickets, membership, widgets,
  // snapchat and PDF caches, the screenshot store and the MyTickets repository all use it.
  private volatile Object dayOfEventRepositoryFileManager = new MemoizedSentinel();

  // Google Pay passes API adapter over sdkApi(). The repository returned beside it is rebuilt on
  // each call, but this field is not.
  private volatile Object googlePayPassesApi = new MemoizedSentinel();

  // Widgets API from WidgetsApiModule over sdkApi().
  private volatile Object widgetsApi = new MemoizedSentinel();

  // Widgets disk cache on the shared file manager and write scheduler.
  private volatile Object widgetsDiskCache = new MemoizedSentinel();

  // Widgets repository, also wrapped by the widget purger.
  private volatile Object widgetsRepository = new MemoizedSentinel();

  // Snapchat disk cache on the shared file manager. No other binding here reads it.
  private volatile Object snapchatDiskCache = new MemoizedSentinel();

  // Prefetch manager. Building it builds all five cache purgers and so every repository behind
  // them.
  private volatile Object prefetchManager = new MemoizedSentinel();

  // PDF API adapter over sdkApi().
  private volatile Object pdfApi = new MemoizedSentinel();

  // PDF disk cache on the shared file manager.
  private volatile Object pdfDiskCache = new MemoizedSentinel();

  // PDF repository from the API and disk cache above. It is also wrapped by the PDF purger.
  private volatile Object pdfRepository = new MemoizedSentinel();

  // This field and the four below each hold a DayOfEventCachePurger wrapping one repository or
  // cache. Together they form the set from setEventTicketCachePurgers().
  private volatile Object provideEventTicketPurger = new MemoizedSentinel();

  private volatile Object provideWidgetPurger = new MemoizedSentinel();

  private volatile Object providePdfCachePurger = new MemoizedSentinel();

  private volatile Object provideScreenshotImageCachePurger = new MemoizedSentinel();

  private volatile Object provideMembershipCardCachePurger = new MemoizedSentinel();

  // Screenshot store. Its only reader is eventTicketsImageCache().
  private volatile Object eventTicketsScreenshotStore = new MemoizedSentinel();

  // Backing field of eventTicketsImageCache(). The event tickets repository and the screenshot
  // purger share it.
  private volatile Object screenshotImageCache = new MemoizedSentinel();

  // One update notifier per component. The day-of-event repositories, both marketplace
  // controllers, transfers and the OAuth activity all receive it.
  private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

  // Android WorkManager obtained from the context. Its only reader is galroTroWorkManagerImpl().
  private volatile Object workManager = new MemoizedSentinel();

  // Shared GalroTroWorkManager. The geofencing work repository, the repositories, the prefetch
  // manager and the WorkManager initializer all use it.
  private volatile Object galroTroWorkManager = new MemoizedSentinel();

  // Fused location wrapper from the location module. Its only reader is the location controller.
  private volatile Object fusedLocationProviderApiWrapper = new MemoizedSentinel();

  // Backing field of locationController().
  private volatile Object legacyLocationController = new MemoizedSentinel();

  // Backing field of sensorTranslationUpdater().
  private volatile Object translationUpdater = new MemoizedSentinel();

  // Account repository over sdkApi(), authController() and the RxJava 1 factory.
  private volatile Object accountRepository = new MemoizedSentinel();

  // Activity navigation queue built with new. It lives as long as the component and is passed to
  // each bridging container.
  private volatile Object dependencyFunctionCallingQueueOfActivity = new MemoizedSentinel();

  // NavController navigation queue. Like the activity queue, it is created once and shared by
  // bridging containers.
  private volatile Object dependencyFunctionCallingQueueOfNavController = new MemoizedSentinel();

  // Feature flag set from the module, which takes no inputs. Its only reader is
  // featureFlagRepositoryImpl().
  private volatile Object setOfFeatureFlag = new MemoizedSentinel();

  // Feature flag repository over the cached set. It is handed to bridging containers.
  private volatile Object featureFlagRepository = new MemoizedSentinel();

  // Private OAuth client. It wraps an OAuthClientImpl distinct from the one inside oAuthClient,
  // although both share the flow delegate and auth controller.
  private volatile Object oAuthClientPrivate = new MemoizedSentinel();

  // Module objects set once in the constructor. Seven come from the builder, either set by the
  // caller or defaulted; the rest are created inside build().
  private final SdkLoggingModule sdkLoggingModule;

  // Read by most accessors here, mainly for the context, application, client id, base URL, SDK
  // version, redirect URI and OAuth scope.
  private final BaseSdkModule baseSdkModule;

  private final SdkSalesModule sdkSalesModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkUtilModule sdkUtilModule;

  private final DummyModule dummyModule;

  private final SdkPayoutsModule sdkPayoutsModule;

  private final SdkUsersModule sdkUsersModule;

  // Every auth binding passes through this module: credentials store, auth controller variants,
  // token provider, flow delegate and both OAuth clients.
  private final OAuthClientModule oAuthClientModule;

  private final ContactsModule contactsModule;

  private final SdkMarketsModule sdkMarketsModule;

  private final SdkNetworkModule sdkNetworkModule;

  private final RxBroadcastModule rxBroadcastModule;

  private final GalroTroPaymentsModule galroTroPaymentsModule;

  private final SdkNavigationBridgeModule sdkNavigationBridgeModule;

  private final LocationModule locationModule;

  private final EventTicketsApiModule eventTicketsApiModule;

  private final MyTicketsApiModule myTicketsApiModule;

  private final SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

  private final WidgetsApiModule widgetsApiModule;

  private final LocationControllerModule locationControllerModule;

  private final GalroTroTransitionsModule galroTroTransitionsModule;

  private final SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

  // Only stores the modules, so nothing is built here. The first accessor call does the work and
  // picks which part of the graph comes into existence.
  private DaggerSdkComponent(BaseSdkModule baseSdkModuleParam, ContactsModule contactsModuleParam,
      DummyModule dummyModuleParam, EventTicketsApiModule eventTicketsApiModuleParam,
      LocationControllerModule locationControllerModuleParam, LocationModule locationModuleParam,
      MyTicketsApiModule myTicketsApiModuleParam, OAuthClientModule oAuthClientModuleParam,
      RxBroadcastModule rxBroadcastModuleParam,
      SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModuleParam,
      SdkDummyAnalyticsModule sdkDummyAnalyticsModuleParam,
      SdkLoggingModule sdkLoggingModuleParam, SdkMarketsModule sdkMarketsModuleParam,
      SdkNavigationBridgeModule sdkNavigationBridgeModuleParam,
      SdkNetworkModule sdkNetworkModuleParam, SdkPayoutsModule sdkPayoutsModuleParam,
      SdkSalesModule sdkSalesModuleParam, SdkUsersModule sdkUsersModuleParam,
      SdkUtilModule sdkUtilModuleParam, GalroTroPaymentsModule galroTroPaymentsModuleParam,
      GalroTroTransitionsModule galroTroTransitionsModuleParam,
      SensorTranslationUpdaterModule sensorTranslationUpdaterModuleParam,
      WidgetsApiModule widgetsApiModuleParam) {
    this.sdkLoggingModule = sdkLoggingModuleParam;
    this.baseSdkModule = baseSdkModuleParam;
    this.sdkSalesModule = sdkSalesModuleParam;
    this.sdkDummyAnalyticsModule = sdkDummyAnalyticsModuleParam;
    this.sdkUtilModule = sdkUtilModuleParam;
    this.dummyModule = dummyModuleParam;
    this.sdkPayoutsModule = sdkPayoutsModuleParam;
    this.sdkUsersModule = sdkUsersModuleParam;
    this.oAuthClientModule = oAuthClientModuleParam;
    this.contactsModule = contactsModuleParam;
    this.sdkMarketsModule = sdkMarketsModuleParam;
    this.sdkNetworkModule = sdkNetworkModuleParam;
    this.rxBroadcastModule = rxBroadcastModuleParam;
    this.galroTroPaymentsModule = galroTroPaymentsModuleParam;
    this.sdkNavigationBridgeModule = sdkNavigationBridgeModuleParam;
    this.locationModule = locationModuleParam;
    this.eventTicketsApiModule = eventTicketsApiModuleParam;
    this.myTicketsApiModule = myTicketsApiModuleParam;
    this.sdkDayOfEventFileManagerModule = sdkDayOfEventFileManagerModuleParam;
    this.widgetsApiModule = widgetsApiModuleParam;
    this.locationControllerModule = locationControllerModuleParam;
    this.galroTroTransitionsModule = galroTroTransitionsModuleParam;
    this.sensorTranslationUpdaterModule = sensorTranslationUpdaterModuleParam;
  }

  // A fresh Builder per call. Builders share nothing, so each one yields components with
  // independent caches.
  public static SdkComponent.Builder builder() {
    return new DaggerSdkComponent.Builder();
  }

  /**
   * Unscoped: every call builds a new GeofencingWorkRepository.Impl around whatever
   * galroTroWorkManager() returns.
   */
  private GeofencingWorkRepository.Impl impl() {
    // Each DeviceRebootReceiver injection gets its own Impl. The work manager inside is the cached
    // galroTroWorkManager(), so all such Impl objects schedule through one manager.
    return new GeofencingWorkRepository.Impl(galroTroWorkManager());
  }

  // Geofencing client from the module context. Cached for the single platform repository that
  // reads it.
  private GeofencingClient geofencingClient() {
    Object local = geofencingClient;
    if (local instanceof MemoizedSentinel) {
      // Two threads that both saw the sentinel meet on the same monitor. The re-read inside lets
      // the second one find the value stored by the first instead of building again.
      synchronized (local) {
        local = geofencingClient;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesGeofencingClientFactory.providesGeofencingClient(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          // DoubleCheck.reentrantCheck returns the new value unless the field changed during the
          // build. That can only happen if building this binding called back into this getter on
          // the same thread, since Java monitors are reentrant. If that inner call stored a
          // different object, reentrantCheck throws IllegalStateException rather than keep two
          // instances.
          geofencingClient = DoubleCheck.reentrantCheck(geofencingClient, local);
        }
      }
    }
    return (GeofencingClient) local;
  }

  // Geofencing preferences obtained from the module context.
  private SharedPreferences namedSharedPreferences() {
    Object local = namedSharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedSharedPreferences;
        if (local instanceof MemoizedSentinel) {
          local = GeofencingModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          namedSharedPreferences = DoubleCheck.reentrantCheck(namedSharedPreferences, local);
        }
      }
    }
    return (SharedPreferences) local;
  }

  private CountingRepository namedCountingRepository() {
    Object local = namedCountingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedCountingRepository;
        if (local instanceof MemoizedSentinel) {
          // Calls namedSharedPreferences() while holding this binding's lock, so locks nest along
          // the dependency chain: the counting lock is held while the preferences lock is taken.
          local = GeofencingModule_Companion_ProvidesCountingRepositoryFactory.providesCountingRepository(namedSharedPreferences());
          namedCountingRepository = DoubleCheck.reentrantCheck(namedCountingRepository, local);
        }
      }
    }
    return (CountingRepository) local;
  }

  private GeofencingPlatformRepository.Impl impl2() {
    // Arguments evaluate left to right, so the geofencing client is built before the scheduler
    // factory and the counting repository. Its sole caller is geofencingPlatformRepository(), so
    // in practice one Impl exists per component.
    return new GeofencingPlatformRepository.Impl(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), geofencingClient(), rxSchedulerFactory2(), namedCountingRepository(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  private GeofencingPlatformRepository geofencingPlatformRepository() {
    Object local = geofencingPlatformRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingPlatformRepository;
        if (local instanceof MemoizedSentinel) {
          // Stored under the interface type GeofencingPlatformRepository, although impl2() returns
          // the concrete Impl.
          local = impl2();
          geofencingPlatformRepository = DoubleCheck.reentrantCheck(geofencingPlatformRepository, local);
        }
      }
    }
    return (GeofencingPlatformRepository) local;
  }

  private SqlDriver sqlDriver() {
    Object local = sqlDriver;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sqlDriver;
        if (local instanceof MemoizedSentinel) {
          // Opens the geofencing SQLDelight driver with the module context.
          local = GeofencingModule_Companion_ProvidesAndroidDriverFactory.providesAndroidDriver(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          sqlDriver = DoubleCheck.reentrantCheck(sqlDriver, local);
        }
      }
    }
    return (SqlDriver) local;
  }

  private GeofencingDatabase geofencingDatabase() {
    Object local = geofencingDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDatabase;
        if (local instanceof MemoizedSentinel) {
          // Builds the database on the cached driver. Calling sqlDriver() here opens the driver
          // first if needed.
          local = GeofencingModule_Companion_ProvidesGeofencingDatabaseFactory.providesGeofencingDatabase(sqlDriver());
          geofencingDatabase = DoubleCheck.reentrantCheck(geofencingDatabase, local);
        }
      }
    }
    return (GeofencingDatabase) local;
  }

  private SqlDelightGeofencingDataRepository sqlDelightGeofencingDataRepository() {
    // Three mapper objects are created on each call. Since geofencingDataRepository() is the only
    // caller and caches the result, they are made once per component.
    return new SqlDelightGeofencingDataRepository(rxSchedulerFactory2(), new SelectGeofencesByTagModelMapper(), new GeofenceModelMapper(), new TagModelMapper(), geofencingDatabase());
  }

  private GeofencingDataRepository geofencingDataRepository() {
    Object local = geofencingDataRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geofencingDataRepository;
        if (local instanceof MemoizedSentinel) {
          // Caches the SQLDelight implementation under the GeofencingDataRepository interface.
          local = sqlDelightGeofencingDataRepository();
          geofencingDataRepository = DoubleCheck.reentrantCheck(geofencingDataRepository, local);
        }
      }
    }
    return (GeofencingDataRepository) local;
  }

  private GeofenceRegistrationControllerImpl geofenceRegistrationControllerImpl() {
    // Unscoped: each GeofenceRegistrationWorker injection gets a fresh controller. The platform
    // repository, data repository and scheduler factory it receives are the cached ones, so every
    // controller uses the same objects.
    return new GeofenceRegistrationControllerImpl(
        geofencingPlatformRepository(),
        geofencingDataRepository(),
        rxSchedulerFactory2()
    );
  }

  private Scheduler namedScheduler() {
    Object local = namedScheduler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler;
        if (local instanceof MemoizedSentinel) {
          // The module call takes no arguments. Caching it gives every RxJava 2 consumer the same
          // io scheduler object.
          local = RxSchedulerFactoryModule_Companion_ProvideIoScheduler2Factory.provideIoScheduler2();
          namedScheduler = DoubleCheck.reentrantCheck(namedScheduler, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler2() {
    Object local = namedScheduler2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler2;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory.provideComputationsScheduler2();
          namedScheduler2 = DoubleCheck.reentrantCheck(namedScheduler2, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler3() {
    Object local = namedScheduler3;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler3;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideMainScheduler2Factory.provideMainScheduler2();
          namedScheduler3 = DoubleCheck.reentrantCheck(namedScheduler3, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler4() {
    Object local = namedScheduler4;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler4;
        if (local instanceof MemoizedSentinel) {
          // Cached so the factory and both API clients hold one api scheduler.
          local = RxSchedulerFactoryModule_Companion_ProvideApiScheduler2Factory.provideApiScheduler2();
          namedScheduler4 = DoubleCheck.reentrantCheck(namedScheduler4, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler5() {
    Object local = namedScheduler5;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler5;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutScheduler2Factory.provideCheckoutScheduler2();
          namedScheduler5 = DoubleCheck.reentrantCheck(namedScheduler5, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler6() {
    Object local = namedScheduler6;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler6;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationScheduler2Factory.provideNotificationScheduler2();
          namedScheduler6 = DoubleCheck.reentrantCheck(namedScheduler6, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler7() {
    Object local = namedScheduler7;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler7;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerScheduler2Factory.provideLoggerScheduler2();
          namedScheduler7 = DoubleCheck.reentrantCheck(namedScheduler7, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler8() {
    Object local = namedScheduler8;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler8;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideStateWriteScheduler2Factory.provideStateWriteScheduler2();
          namedScheduler8 = DoubleCheck.reentrantCheck(namedScheduler8, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private Scheduler namedScheduler9() {
    Object local = namedScheduler9;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler9;
        if (local instanceof MemoizedSentinel) {
          // The trampoline scheduler runs work on the calling thread, queued behind anything
          // already running there.
          local = RxSchedulerFactoryModule_Companion_ProvideTrampolineScheduler2Factory.provideTrampolineScheduler2();
          namedScheduler9 = DoubleCheck.reentrantCheck(namedScheduler9, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private RxSchedulerFactory2Impl rxSchedulerFactory2Impl() {
    // The constructor is positional, and all nine arguments share the type Scheduler. Swapping two
    // calls here, for instance main and io, would compile yet send work to the wrong thread pool.
    return new RxSchedulerFactory2Impl(
        namedScheduler(),
        namedScheduler2(),
        namedScheduler3(),
        namedScheduler4(),
        namedScheduler5(),
        namedScheduler6(),
        namedScheduler7(),
        namedScheduler8(),
        namedScheduler9()
    );
  }

  private MyTicketsRepositoryImpl myTicketsRepositoryImpl() {
    Object local = myTicketsRepositoryImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = myTicketsRepositoryImpl;
        if (local instanceof MemoizedSentinel) {
          // Besides the file manager, Gson, buzzfeed controller, notifier, work manager and auth
          // controller, this calls prefetchManager(). That builds the five purgers and so the
          // event tickets, widgets, PDF, screenshot and membership card graphs, so the first
          // MyTickets request builds most of the day-of-event graph.
          local = DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory.provideMyTicketsRepositoryImpl(dayOfEventRepositoryFileManager(), gson(), myTicketsBuzzfeedController(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), prefetchManager(), dayOfEventUpdateNotifier(), galroTroWorkManager(), authController());
          myTicketsRepositoryImpl = DoubleCheck.reentrantCheck(myTicketsRepositoryImpl, local);
        }
      }
    }
    return (MyTicketsRepositoryImpl) local;
  }

  private SdkPreferences sdkPreferences() {
    Object local = sdkPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkPreferences;
        if (local instanceof MemoizedSentinel) {
          // SDK preferences opened from the context. The same object serves as
          // DayOfEventRepositoryPreferences.
          local = SdkPreferencesModule_Companion_ProvideSdkPreferencesFactory.provideSdkPreferences(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          sdkPreferences = DoubleCheck.reentrantCheck(sdkPreferences, local);
        }
      }
    }
    return (SdkPreferences) local;
  }

  private MarketplaceNotifier marketplaceNotifier() {
    Object local = marketplaceNotifier;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceNotifier;
        if (local instanceof MemoizedSentinel) {
          // The sales module supplies the notifier with no other inputs.
          local = SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory.provideMarketplaceNotifier$sdk_sales_release(sdkSalesModule);
          marketplaceNotifier = DoubleCheck.reentrantCheck(marketplaceNotifier, local);
        }
      }
    }
    return (MarketplaceNotifier) local;
  }

  private MarketplaceMessageRouter marketplaceMessageRouter() {
    Object local = marketplaceMessageRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceMessageRouter;
        if (local instanceof MemoizedSentinel) {
          // Router from the sales module. Both marketplace controllers receive this one object.
          local = SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory.provideMarketingMessagingRouter$sdk_sales_release(sdkSalesModule);
          marketplaceMessageRouter = DoubleCheck.reentrantCheck(marketplaceMessageRouter, local);
        }
      }
    }
    return (MarketplaceMessageRouter) local;
  }

  private TicketClient ticketClient() {
    // No cache field: each call makes a new ticket client from the dummy analytics, the cached
    // MyTickets repository and the cached buzzfeed controller. Its only caller is galroTroImpl(),
    // so each GalroTroImpl gets its own.
    return SdkTicketsModule_ProvideTicketClientFactory.provideTicketClient(DummyModule_ProvideSdkAnalytics$sdk_api_releaseFactory.provideSdkAnalytics$sdk_api_release(dummyModule), myTicketsRepositoryImpl(), myTicketsBuzzfeedController());
  }

  private SaleClient saleClient() {
    Object local = saleClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = saleClient;
        if (local instanceof MemoizedSentinel) {
          // Sale client built from the sales module over the shared sdkApi().
          local = SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory.provideSaleClient$sdk_sales_release(sdkSalesModule, sdkApi());
          saleClient = DoubleCheck.reentrantCheck(saleClient, local);
        }
      }
    }
    return (SaleClient) local;
  }

  private PayoutClient payoutClient() {
    Object local = payoutClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = payoutClient;
        if (local instanceof MemoizedSentinel) {
          // Building this starts rxPayoutMethodsStore(), which in turn builds the payment methods
          // store, the Rx card vault, the card vault and Spreedly.
          local = SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory.providePayoutClientModule$sdk_payouts_release(sdkPayoutsModule, rxPayoutMethodsStore());
          payoutClient = DoubleCheck.reentrantCheck(payoutClient, local);
        }
      }
    }
    return (PayoutClient) local;
  }

  private TransactionsClient transactionsClient() {
    Object local = transactionsClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionsClient;
        if (local instanceof MemoizedSentinel) {
          // Transactions client over sdkApi().
          local = TransactionsModule_ProvideTransactionClientFactory.provideTransactionClient(sdkApi());
          transactionsClient = DoubleCheck.reentrantCheck(transactionsClient, local);
        }
      }
    }
    return (TransactionsClient) local;
  }

  private GalroTroImpl galroTroImpl() {
    // Each call returns a new GalroTroImpl. The OAuth client, user client, sale client, payout
    // client and transactions client are cached; the ticket client and the DummyModule transfer
    // client are fetched fresh for each one.
    return new GalroTroImpl(oAuthClient(), userClient(), ticketClient(), DummyModule_ProvideTransferClientFactory.provideTransferClient(dummyModule), saleClient(), payoutClient(), transactionsClient());
  }

  // Returns Object because the concrete store type is not named here. Its sole caller is
  // sdkAuthCredentialsStore(), which caches the module's wrapped result.
  private Object sdkAuthCredentialsStoreImpl() {
    return SdkAuthCredentialsStoreImpl_Factory.newInstance(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
  }

  private Object sdkAuthCredentialsStore() {
    Object local = sdkAuthCredentialsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthCredentialsStore;
        if (local instanceof MemoizedSentinel) {
          // The module receives the raw store and may wrap it. The cache keeps whatever it
          // returns.
          local = OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory.provideSdkAuthCredentialsStore$sdk_auth_release(oAuthClientModule, sdkAuthCredentialsStoreImpl());
          sdkAuthCredentialsStore = DoubleCheck.reentrantCheck(sdkAuthCredentialsStore, local);
        }
      }
    }
    return local;
  }

  private Object sdkAuthControllerImpl() {
    Object local = sdkAuthControllerImpl;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthControllerImpl;
        if (local instanceof MemoizedSentinel) {
          // One auth controller impl over the credentials store. Four other auth bindings are
          // derived from this single object.
          local = SdkAuthControllerImpl_Factory.newInstance(sdkAuthCredentialsStore());
          sdkAuthControllerImpl = DoubleCheck.reentrantCheck(sdkAuthControllerImpl, local);
        }
      }
    }
    return local;
  }

  private UUID sessionIdUUID() {
    Object local = sessionIdUUID;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sessionIdUUID;
        if (local instanceof MemoizedSentinel) {
          // The module produces the UUID with no inputs. Caching it keeps one session id for the
          // component's whole life.
          local = SessionIdModule_ProvideSessionIdFactory.provideSessionId();
          sessionIdUUID = DoubleCheck.reentrantCheck(sessionIdUUID, local);
        }
      }
    }
    return (UUID) local;
  }

  private AccessTokenProvider accessTokenProvider() {
    Object local = accessTokenProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = accessTokenProvider;
        if (local instanceof MemoizedSentinel) {
          // The access token provider is a view of the shared auth impl, so tokens stored through
          // the auth controller are what this provider hands out.
          local = OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory.provideAccessTokenProvider$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          accessTokenProvider = DoubleCheck.reentrantCheck(accessTokenProvider, local);
        }
      }
    }
    return (AccessTokenProvider) local;
  }

  private AccessTokenInterceptor accessTokenInterceptor() {
    // No cache: each call makes a new interceptor. Its only caller is listOfInterceptor(), so in
    // practice one exists per cached list.
    return SdkInterceptorModule_Companion_ProvidesAccessTokenInterceptorFactory.providesAccessTokenInterceptor(accessTokenProvider());
  }

  private ClientIdAndAppVersionInterceptor clientIdAndAppVersionInterceptor() {
    // Combines the SDK version, the client id and the component's session UUID into one
    // interceptor that both API clients share through the list.
    return SdkInterceptorModule_Companion_ProvideClientIdAndVersionInterceptorFactory.provideClientIdAndVersionInterceptor(BaseSdkModule_ProvideSdkVersionFactory.provideSdkVersion(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), sessionIdUUID());
  }

  private HttpLoggingInterceptor httpLoggingInterceptor() {
    // Logging interceptor built with the Android logger.
    return SdkInterceptorModule_Companion_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  private List<Interceptor> listOfInterceptor() {
    List<Interceptor> local = listOfInterceptor;
    if (local == null) {
      // The provider receives the interceptors in this order: access token, client id and version,
      // HTTP logging, then the API-two prefix. That order is the order the list holds them in,
      // unless the provider rearranges them.
      local = SdkInterceptorModule_Companion_ProvideInterceptorsFactory.provideInterceptors(accessTokenInterceptor(), clientIdAndAppVersionInterceptor(), httpLoggingInterceptor(), SdkInterceptorModule_Companion_ProvidesApiTwoPrefixInterceptorFactory.providesApiTwoPrefixInterceptor());
      // Raw List cast, allowed by the rawtypes suppression on the class. The list is stored
      // without a lock, as with the image loaders.
      listOfInterceptor = (List) local;
    }
    return (List) local;
  }

  // The trailing 2 keeps this private Coil builder apart from the public screenshotImageLoader().
  // It uses the ticket Picasso interceptors from SdkTicketsModule.
  private ImageLoader screenshotImageLoader2() {
    Object local = screenshotImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = screenshotImageLoader;
        if (local instanceof MemoizedSentinel) {
          // Builds the Coil loader from the context, the logger and the ticket interceptors.
          local = SdkTicketsModule_ProvideScreenshotImageLoaderFactory.provideScreenshotImageLoader(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory.provideTicketPicassoInterceptors());
          screenshotImageLoader = DoubleCheck.reentrantCheck(screenshotImageLoader, local);
        }
      }
    }
    return (ImageLoader) local;
  }

  private SdkApi longTimeoutSdkApi() {
    Object local = longTimeoutSdkApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = longTimeoutSdkApi;
        if (local instanceof MemoizedSentinel) {
          // Same eight inputs as sdkApi(), in the same order: context, client id, session UUID,
          // base URL, token provider, api scheduler, logger and interceptor list. Only the factory
          // method differs, so the two clients share every collaborator and stay separate objects.
          local = SdkApiModule_Companion_ProvideLongTimeoutApiFactory.provideLongTimeoutApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), listOfInterceptor());
          longTimeoutSdkApi = DoubleCheck.reentrantCheck(longTimeoutSdkApi, local);
        }
      }
    }
    return (SdkApi) local;
  }

  private rx.Scheduler namedScheduler10() {
    Object local = namedScheduler10;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler10;
        if (local instanceof MemoizedSentinel) {
          // First of the nine RxJava 1 schedulers. These are cached apart from their RxJava 2
          // counterparts because the types differ.
          local = RxSchedulerFactoryModule_Companion_ProvideIoSchedulerFactory.provideIoScheduler();
          namedScheduler10 = DoubleCheck.reentrantCheck(namedScheduler10, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler11() {
    Object local = namedScheduler11;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler11;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory.provideComputationsScheduler();
          namedScheduler11 = DoubleCheck.reentrantCheck(namedScheduler11, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler12() {
    Object local = namedScheduler12;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler12;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideMainSchedulerFactory.provideMainScheduler();
          namedScheduler12 = DoubleCheck.reentrantCheck(namedScheduler12, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler13() {
    Object local = namedScheduler13;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler13;
        if (local instanceof MemoizedSentinel) {
          // RxJava 1 api scheduler. Unlike namedScheduler4, no API client reads it directly; it
          // reaches callers only through rxSchedulerFactory().
          local = RxSchedulerFactoryModule_Companion_ProvideApiSchedulerFactory.provideApiScheduler();
          namedScheduler13 = DoubleCheck.reentrantCheck(namedScheduler13, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler14() {
    Object local = namedScheduler14;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler14;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideCheckoutSchedulerFactory.provideCheckoutScheduler();
          namedScheduler14 = DoubleCheck.reentrantCheck(namedScheduler14, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler15() {
    Object local = namedScheduler15;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler15;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory.provideNotificationScheduler();
          namedScheduler15 = DoubleCheck.reentrantCheck(namedScheduler15, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler16() {
    Object local = namedScheduler16;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler16;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideLoggerSchedulerFactory.provideLoggerScheduler();
          namedScheduler16 = DoubleCheck.reentrantCheck(namedScheduler16, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler17() {
    Object local = namedScheduler17;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler17;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideStateWriteSchedulerFactory.provideStateWriteScheduler();
          namedScheduler17 = DoubleCheck.reentrantCheck(namedScheduler17, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private rx.Scheduler namedScheduler18() {
    Object local = namedScheduler18;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedScheduler18;
        if (local instanceof MemoizedSentinel) {
          local = RxSchedulerFactoryModule_Companion_ProvideTrampolineSchedulerFactory.provideTrampolineScheduler();
          namedScheduler18 = DoubleCheck.reentrantCheck(namedScheduler18, local);
        }
      }
    }
    return (rx.Scheduler) local;
  }

  private RxSchedulerFactoryImpl rxSchedulerFactoryImpl() {
    // Positional like its RxJava 2 counterpart, so the order of the nine calls decides which
    // scheduler fills each slot.
    return new RxSchedulerFactoryImpl(namedScheduler10(), namedScheduler11(), namedScheduler12(), namedScheduler13(), namedScheduler14(), namedScheduler15(), namedScheduler16(), namedScheduler17(), namedScheduler18());
  }

  private GalroTroUserAutocomplete galroTroUserAutocomplete() {
    Object local = galroTroUserAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = galroTroUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // Built with new. networkStatusService() is unscoped, so this autocomplete gets its own
          // network status instance.
          local = new GalroTroUserAutocomplete(sdkApi(), rxSchedulerFactory2(), networkStatusService());
          galroTroUserAutocomplete = DoubleCheck.reentrantCheck(galroTroUserAutocomplete, local);
        }
      }
    }
    return (GalroTroUserAutocomplete) local;
  }

    private ContactsDatabaseUserAutocomplete contactsDatabaseUserAutocomplete() {
        Object local = contactsDatabaseUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = contactsDatabaseUserAutocomplete;
                if (local instanceof MemoizedSentinel) {
                    // Reads the permission checker before the contacts database, so permission
                    // state is available to this autocomplete before any contacts query it makes.
                    local = new ContactsDatabaseUserAutocomplete(permissionChecker(), contactsDatabase(), rxSchedulerFactory2());
                    contactsDatabaseUserAutocomplete = DoubleCheck.reentrantCheck(contactsDatabaseUserAutocomplete, local);
                }
            }
        }
        return (ContactsDatabaseUserAutocomplete) local;
    }

    private ConnectivityManager connectivityManager() {
        // No cache: each call looks up a ConnectivityManager through the network module with the
        // base context.
        return SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.provideConnectivityManager$sdk_api_release(sdkNetworkModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    private Observable<BroadcastObservable.Broadcast> namedObservableOfBroadcast() {
        // No cache: each call asks RxBroadcastModule for a connectivity broadcast observable over
        // the context.
        return RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.provideConnectivityActionBroadcastObservable(rxBroadcastModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    private RxPaymentCardVault rxPaymentCardVault() {
        Object local = rxPaymentCardVault;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = rxPaymentCardVault;
                if (local instanceof MemoizedSentinel) {
                    // Wraps paymentCardVault(), which first builds Spreedly under its own lock.
                    local = GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory.provideRxPaymentCardVault$galrotro_payments_release(galroTroPaymentsModule, paymentCardVault());
                    rxPaymentCardVault = DoubleCheck.reentrantCheck(rxPaymentCardVault, local);
                }
            }
        }
        return (RxPaymentCardVault) local;
    }

    private Spreedly spreedly() {
        Object local = spreedly;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = spreedly;
                if (local instanceof MemoizedSentinel) {
                    // The payments module supplies Spreedly with no inputs.
                    local = GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory.provideSpreedly$galrotro_payments_release(galroTroPaymentsModule);
                    spreedly = DoubleCheck.reentrantCheck(spreedly, local);
                }
            }
        }
        return (Spreedly) local;
    }

    private Rect namedRect() {
        Object local = namedRect;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namedRect;
                if (local instanceof MemoizedSentinel) {
                    // Computes the barcode rectangle from the context once. Every later renderer
                    // read gets this same Rect.
                    local = SdkTicketsModule_ProvideBarcodeSizesFactory.provideBarcodeSizes(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
                    namedRect = DoubleCheck.reentrantCheck(namedRect, local);
                }
            }
        }
        return (Rect) local;
    }

    private BarcodeRenderer barcodeRenderer() {
        Object local = barcodeRenderer;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = barcodeRenderer;
                if (local instanceof MemoizedSentinel) {
                    // The renderer gets the cached Rect and the crash reporter.
                    local = BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory.provideBarcodeRenderer$barcode_release(namedRect(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
                    barcodeRenderer = DoubleCheck.reentrantCheck(barcodeRenderer, local);
                }
            }
        }
        return (BarcodeRenderer) local;
    }

    private MarketplaceControllerImpl marketplaceControllerImpl() {
        // Built with new on each call. Its sole caller is the initializer builder, so the
        // controller started by appInitializer() is a different object from the one
        // getMarketplaceController() returns.
        return new MarketplaceControllerImpl(SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), marketplaceNotifier(), marketplaceMessageRouter(), networkStatusService(), rxSchedulerFactory(), sdkApi(), dayOfEventUpdateNotifier());
    }

    private MarketplaceControllerImplInitializer marketplaceControllerImplInitializer() {
        // Wraps a freshly built controller. A new initializer, with a new controller, is made per
        // appInitializer() call.
        return new MarketplaceControllerImplInitializer(marketplaceControllerImpl());
    }

    private WorkManagerInitializer workManagerInitializer() {
        // New initializer per call, wrapping the shared galroTroWorkManager().
        return new WorkManagerInitializer(galroTroWorkManager());
    }

    private MyTicketsRepositoryImplInitializer myTicketsRepositoryImplInitializer() {
        Object local = myTicketsRepositoryImplInitializer;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = myTicketsRepositoryImplInitializer;
                if (local instanceof MemoizedSentinel) {
                    // The initializer wraps the cached repository, so initializing it prepares the
                    // same object the workers and myTicketsRepository() use.
                    local = new MyTicketsRepositoryImplInitializer(myTicketsRepositoryImpl());
                    myTicketsRepositoryImplInitializer = DoubleCheck.reentrantCheck(myTicketsRepositoryImplInitializer, local);
                }
            }
        }
        return (MyTicketsRepositoryImplInitializer) local;
    }

    private ImageLoader imageLoader() {
        Object local = this.imageLoader;
        if (local == null) {
             // Both steps of the null-check path are unsynchronized. Two concurrent first callers
             // could each create a Coil loader, and the field keeps whichever was written last.
             local = SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
             this.imageLoader = (ImageLoader) local;
        }
        return (ImageLoader) local;
    }

    private SgImageLoader sgImageLoader() {
        Object local = this.sgImageLoader;
        if (local == null) {
             // Calling imageLoader() here means both loaders are built together on the first
             // request.
             local = SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), imageLoader());
             this.sgImageLoader = (SgImageLoader) local;
        }
        return (SgImageLoader) local;
    }

    private SgComposeAppInitializer sgComposeAppInitializer() {
        // New initializer on each call, wrapping the shared SgImageLoader.
        return new SgComposeAppInitializer(sgImageLoader());
    }

    private ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure() {
        Object local = namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure;
                if (local instanceof MemoizedSentinel) {
                    // The navigation bridge module supplies the scheduler with no inputs. Caching
                    // it is what lets the activity callbacks and the bridging container coordinate
                    // through one object.
                    local = SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory.provideLegacyNavigationScheduler(sdkNavigationBridgeModule);
                    namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure = DoubleCheck.reentrantCheck(namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure, local);
                }
            }
        }
        return (ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>) local;
    }

    private GlobalContextPoolSchedulerActivityCallbacks globalContextPoolSchedulerActivityCallbacks() {
        // New callbacks object per call, bound to the cached navigation scheduler.
        return new GlobalContextPoolSchedulerActivityCallbacks(namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure());
    }

    private GlobalContextPoolSchedulerInitializer globalContextPoolSchedulerInitializer() {
        // New initializer per call. The platform-geocoder mapper and the other app initializers
        // are built the same way, per appInitializer() call.
        return new GlobalContextPoolSchedulerInitializer(globalContextPoolSchedulerActivityCallbacks());
    }

    private GeocodeMapper namedGeocodeMapper() {
        Object local = namedGeocodeMapper;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namedGeocodeMapper;
                if (local instanceof MemoizedSentinel) {
                    // Platform-geocoder mapper. It needs the context and the logger.
                    local = LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory.provideGeocodeMapperAndroid$legacy_galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
                    namedGeocodeMapper = DoubleCheck.reentrantCheck(namedGeocodeMapper, local);
                }
            }
        }
        return (GeocodeMapper) local;
    }

    private GeocodeMapper namedGeocodeMapper2() {
        Object local = namedGeocodeMapper2;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namedGeocodeMapper2;
                if (local instanceof MemoizedSentinel) {
                    // Google Play mapper. It needs only the logger.
                    local = LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory.provideGeocodeMapperGooglePlay$legacy_galrotro_location_core_release(locationModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
                    namedGeocodeMapper2 = DoubleCheck.reentrantCheck(namedGeocodeMapper2, local);
                }
            }
        }
        return (GeocodeMapper) local;
    }

    private GeocodeMapper geocodeMapper() {
        Object local = geocodeMapper;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = geocodeMapper;
                if (local instanceof MemoizedSentinel) {
                    // Passes the platform mapper first and the Play mapper second. Any preference
                    // between the two rests on that argument order inside the location module.
                    local = LocationModule_ProvideGeocodeMapper$legacy_galrotro_location_core_releaseFactory.provideGeocodeMapper$legacy_galrotro_location_core_release(locationModule, namedGeocodeMapper(), namedGeocodeMapper2());
                    geocodeMapper = DoubleCheck.reentrantCheck(geocodeMapper, local);
                }
            }
        }
        return (GeocodeMapper) local;
    }

    private OAuthFlowDelegate oAuthFlowDelegate() {
        Object local = oAuthFlowDelegate;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = oAuthFlowDelegate;
                if (local instanceof MemoizedSentinel) {
                    // The flow delegate comes from OAuthClientModule with no other inputs.
                    local = OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory.providesOAuthFlowDelegate$sdk_auth_release(oAuthClientModule);
                    oAuthFlowDelegate = DoubleCheck.reentrantCheck(oAuthFlowDelegate, local);
                }
            }
        }
        return (OAuthFlowDelegate) local;
    }

    private OAuthClientImpl oAuthClientImpl() {
        // No cache, and two callers, oAuthClient() and oAuthClientPrivate(), so the component
        // holds two OAuthClientImpl objects. They share the flow delegate, the SDK auth controller
        // and sdkApi(). The redirect URI is read straight from BaseSdkModule on each construction.
        return new OAuthClientImpl(oAuthFlowDelegate(), sdkAuthController(), sdkApi(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), baseSdkModule.provideRedirectUri(), BaseSdkModule_ProvideOauthScopeFactory.provideOauthScope(baseSdkModule));
    }

  private Scheduler dayOfEventCacheScheduler() {
    Object local = dayOfEventCacheScheduler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventCacheScheduler;
        if (local instanceof MemoizedSentinel) {
          // Write scheduler from DayOfEventRepositoryModule. The three JSON disk caches share this
          // one scheduler.
          local = DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory.provideWriteScheduler();
          dayOfEventCacheScheduler = DoubleCheck.reentrantCheck(dayOfEventCacheScheduler, local);
        }
      }
    }
    return (Scheduler) local;
  }

  private EventTicketsRefetcher eventTicketsRefetcher() {
    Object local = eventTicketsRefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsRefetcher;
        if (local instanceof MemoizedSentinel) {
          // The refetcher needs only the RxJava 2 factory.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory.provideEventTicketsRefetcher(rxSchedulerFactory2());
          eventTicketsRefetcher = DoubleCheck.reentrantCheck(eventTicketsRefetcher, local);
        }
      }
    }
    return (EventTicketsRefetcher) local;
  }

  private MembershipCardsApiService membershipCardsApiService() {
    // New per call over sdkApi(). Its only caller is the membership cards repository builder, so
    // one exists per component in practice.
    return new MembershipCardsApiService(sdkApi());
  }

  private PrefetchManagerImpl prefetchManagerImpl() {
    // Calls setEventTicketCachePurgers(), which builds all five purgers and their repositories
    // before the manager exists.
    return new PrefetchManagerImpl(setEventTicketCachePurgers(), galroTroWorkManager(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
  }

  private DayOfEventCachePurger provideEventTicketPurger() {
    Object local = provideEventTicketPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideEventTicketPurger;
        if (local instanceof MemoizedSentinel) {
          // Purger over the event tickets repository. Building it builds that repository's whole
          // graph.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory.provideEventTicketPurger(eventTicketsRepository());
          provideEventTicketPurger = DoubleCheck.reentrantCheck(provideEventTicketPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideWidgetPurger() {
    Object local = provideWidgetPurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideWidgetPurger;
        if (local instanceof MemoizedSentinel) {
          // Purger over the widgets repository.
          local = DayOfEventRepositoryModule_Companion_ProvideWidgetPurgerFactory.provideWidgetPurger(widgetsRepository());
          provideWidgetPurger = DoubleCheck.reentrantCheck(provideWidgetPurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger providePdfCachePurger() {
    Object local = providePdfCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = providePdfCachePurger;
        if (local instanceof MemoizedSentinel) {
          // Purger over the PDF repository.
          local = DayOfEventRepositoryModule_Companion_ProvidePdfCachePurgerFactory.providePdfCachePurger(pdfRepository());
          providePdfCachePurger = DoubleCheck.reentrantCheck(providePdfCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideScreenshotImageCachePurger() {
    Object local = provideScreenshotImageCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideScreenshotImageCachePurger;
        if (local instanceof MemoizedSentinel) {
          // Purger over the screenshot image cache, which builds the screenshot store and its
          // SgImageLoader first.
          local = DayOfEventRepositoryModule_Companion_ProvideScreenshotImageCachePurgerFactory.provideScreenshotImageCachePurger(eventTicketsImageCache());
          provideScreenshotImageCachePurger = DoubleCheck.reentrantCheck(provideScreenshotImageCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private DayOfEventCachePurger provideMembershipCardCachePurger() {
    Object local = provideMembershipCardCachePurger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = provideMembershipCardCachePurger;
        if (local instanceof MemoizedSentinel) {
          // Purger over the membership cards repository.
          local = DayOfEventRepositoryModule_Companion_ProvideMembershipCardCachePurgerFactory.provideMembershipCardCachePurger(membershipCardsRepository());
          provideMembershipCardCachePurger = DoubleCheck.reentrantCheck(provideMembershipCardCachePurger, local);
        }
      }
    }
    return (DayOfEventCachePurger) local;
  }

  private EventTicketsScreenshotStore eventTicketsScreenshotStore() {
    Object local = eventTicketsScreenshotStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsScreenshotStore;
        if (local instanceof MemoizedSentinel) {
          // Calls the public screenshotImageLoader(), so the store gets the SgImageLoader; the
          // Coil loader underneath is built inside that call.
          local = DayOfEventRepositoryModule_Companion_ProvideDefaultScreenshotStoreFactory.provideDefaultScreenshotStore(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), screenshotImageLoader(), rxSchedulerFactory2(), dayOfEventRepositoryFileManager());
          eventTicketsScreenshotStore = DoubleCheck.reentrantCheck(eventTicketsScreenshotStore, local);
        }
      }
    }
    return (EventTicketsScreenshotStore) local;
  }

  private WorkManager workManager() {
    Object local = workManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = workManager;
        if (local instanceof MemoizedSentinel) {
          // Android WorkManager obtained from the base context. Wrapped once by
          // galroTroWorkManagerImpl().
          local = GalroTroWorkManagerModule_Companion_ProvideAndroidWorkManagerFactory.provideAndroidWorkManager(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          workManager = DoubleCheck.reentrantCheck(workManager, local);
        }
      }
    }
    return (WorkManager) local;
  }

  private GalroTroWorkManagerImpl galroTroWorkManagerImpl() {
    // New wrapper per call around the cached WorkManager and the logger. Its only caller is
    // galroTroWorkManager().
    return new GalroTroWorkManagerImpl(workManager(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
  }

  private FusedLocationProviderApiWrapper fusedLocationProviderApiWrapper() {
    Object local = fusedLocationProviderApiWrapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = fusedLocationProviderApiWrapper;
        if (local instanceof MemoizedSentinel) {
          // Fused location wrapper from the context.
          local = LocationModule_ProviderFusedLocationProviderApiWrapper$legacy_galrotro_location_core_releaseFactory.providerFusedLocationProviderApiWrapper$legacy_galrotro_location_core_release(locationModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          fusedLocationProviderApiWrapper = DoubleCheck.reentrantCheck(fusedLocationProviderApiWrapper, local);
        }
      }
    }
    return (FusedLocationProviderApiWrapper) local;
  }

  private DependencyFunctionCallingQueue<Activity> dependencyFunctionCallingQueueOfActivity(
      ) {
    Object local = dependencyFunctionCallingQueueOfActivity;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dependencyFunctionCallingQueueOfActivity;
        if (local instanceof MemoizedSentinel) {
          // Built with new, not by a module. Cached so every bridging container shares one
          // activity queue.
          local = new LegacyActivityNavigationQueueImpl();
          dependencyFunctionCallingQueueOfActivity = DoubleCheck.reentrantCheck(dependencyFunctionCallingQueueOfActivity, local);
        }
      }
    }
    return (DependencyFunctionCallingQueue<Activity>) local;
  }

  private DependencyFunctionCallingQueue<NavController> dependencyFunctionCallingQueueOfNavController(
      ) {
    Object local = dependencyFunctionCallingQueueOfNavController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dependencyFunctionCallingQueueOfNavController;
        if (local instanceof MemoizedSentinel) {
          // Built with new, not by a module. Cached so every bridging container shares one
          // NavController queue.
          local = new NavigationControllerNavigationQueueImpl();
          dependencyFunctionCallingQueueOfNavController = DoubleCheck.reentrantCheck(dependencyFunctionCallingQueueOfNavController, local);
        }
      }
    }
    return (DependencyFunctionCallingQueue<NavController>) local;
  }

  private HttpUrl namedHttpUrl() {
    // No cache: each call reads the base URL from BaseSdkModule and passes it through the module's
    // named-URL provider.
    return BaseSdkModule_ProvidesNamedBaseUrlFactory.providesNamedBaseUrl(baseSdkModule, BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule));
  }

  private Set<FeatureFlag> setOfFeatureFlag() {
    Object local = setOfFeatureFlag;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = setOfFeatureFlag;
        if (local instanceof MemoizedSentinel) {
          // The flag set comes from a no-argument module provider. Caching it fixes the set for
          // the component's life.
          local = SdkFeatureFlagsModule_ProvidesFeatureFlagsFactory.providesFeatureFlags();
          setOfFeatureFlag = DoubleCheck.reentrantCheck(setOfFeatureFlag, local);
        }
      }
    }
    return (Set<FeatureFlag>) local;
  }

  private FeatureFlagRepositoryImpl featureFlagRepositoryImpl() {
    // New repository per call over the cached set. Its sole caller is featureFlagRepository(), so
    // one repository exists.
    return new FeatureFlagRepositoryImpl(setOfFeatureFlag());
  }

  private FeatureFlagRepository featureFlagRepository() {
    Object local = featureFlagRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = featureFlagRepository;
        if (local instanceof MemoizedSentinel) {
          local = featureFlagRepositoryImpl();
          featureFlagRepository = DoubleCheck.reentrantCheck(featureFlagRepository, local);
        }
      }
    }
    return (FeatureFlagRepository) local;
  }

  private OAuthClientPrivate oAuthClientPrivate() {
    Object local = oAuthClientPrivate;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthClientPrivate;
        if (local instanceof MemoizedSentinel) {
          // Wraps a new OAuthClientImpl, separate from the one inside oAuthClient().
          local = OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory.providesOAuthClientPrivate$sdk_auth_release(oAuthClientModule, oAuthClientImpl());
          oAuthClientPrivate = DoubleCheck.reentrantCheck(oAuthClientPrivate, local);
        }
      }
    }
    return (OAuthClientPrivate) local;
  }

  @Override
  public void inject(AuthUserSyncWorker worker) {
    // Fills the worker's logger, API and auth controller fields.
    injectAuthUserSyncWorker(worker);
  }

  @Override
  public SgImageLoader dayOfEventSgImageLoader() {
    Object local = dayOfEventImageSgImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventImageSgImageLoader;
        if (local instanceof MemoizedSentinel) {
          // Built from the application and the logger, not from the Coil loaders used elsewhere.
          // Its image caching is separate from the screenshot and Compose loaders.
          local = SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory.provideDayOfEventSgImageLoader(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          dayOfEventImageSgImageLoader = DoubleCheck.reentrantCheck(dayOfEventImageSgImageLoader, local);
        }
      }
    }
    return (SgImageLoader) local;
  }

  @Override
  public void inject(DeviceRebootReceiver receiver) {
    // Gives the receiver a new geofencing work repository over the shared work manager.
    injectDeviceRebootReceiver(receiver);
  }

  @Override
  public void inject(GeofenceRegistrationWorker worker) {
    // Gives the worker a new registration controller and the crash reporter.
    injectGeofenceRegistrationWorker(worker);
  }

  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    Object local = rxSchedulerFactory2;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory2;
        if (local instanceof MemoizedSentinel) {
          // The first request builds all nine RxJava 2 schedulers under this lock.
          local = rxSchedulerFactory2Impl();
          rxSchedulerFactory2 = DoubleCheck.reentrantCheck(rxSchedulerFactory2, local);
        }
      }
    }
    return (RxSchedulerFactory2) local;
  }

  @Override
  public WidgetsImagePrefetcher widgetImageCache() {
    Object local = widgetsImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = widgetsImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          // Widget image prefetcher built from dayOfEventSgImageLoader() and the RxJava 2 factory.
          local = DayOfEventRepositoryModule_Companion_WidgetsImageCacheFactory.widgetsImageCache(dayOfEventSgImageLoader(), rxSchedulerFactory2());
          widgetsImagePrefetcher = DoubleCheck.reentrantCheck(widgetsImagePrefetcher, local);
        }
      }
    }
    return (WidgetsImagePrefetcher) local;
  }

  @Override
  public HeaderImagePrefetcher headerImageCache() {
    Object local = headerImagePrefetcher;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = headerImagePrefetcher;
        if (local instanceof MemoizedSentinel) {
          // Header image prefetcher from the context, the shared day-of-event image loader and the
          // RxJava 2 factory.
          local = DayOfEventRepositoryModule_Companion_HeaderImageCacheFactory.headerImageCache(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), dayOfEventSgImageLoader(), rxSchedulerFactory2());
          headerImagePrefetcher = DoubleCheck.reentrantCheck(headerImagePrefetcher, local);
        }
      }
    }
    return (HeaderImagePrefetcher) local;
  }

  @Override
  public void inject(MyTicketsFetchWorker worker) {
    // Fills the MyTickets worker's logger, auth, buzzfeed, repository, preferences and crash
    // reporter fields.
    injectMyTicketsFetchWorker(worker);
  }

  @Override
  public void inject(EventTicketsFetchWorker worker) {
    // Fills the event tickets worker's logger and the shared repository.
    injectEventTicketsFetchWorker(worker);
  }

  @Override
  public void inject(MembershipCardsFetchWorker worker) {
    // Fills the membership cards worker's logger and the shared repository.
    injectMembershipCardsFetchWorker(worker);
  }

  @Override
  public MarketplaceController getMarketplaceController() {
    Object local = marketplaceController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketplaceController;
        if (local instanceof MemoizedSentinel) {
          // Same seven collaborators as marketplaceControllerImpl(), but built by the sales
          // module. The result is cached here, while the initializer's controller is not.
          local = SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory.provideMarketplaceController$sdk_sales_release(sdkSalesModule, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), marketplaceNotifier(), marketplaceMessageRouter(), networkStatusService(), rxSchedulerFactory(), sdkApi(), dayOfEventUpdateNotifier());
          marketplaceController = DoubleCheck.reentrantCheck(marketplaceController, local);
        }
      }
    }
    return (MarketplaceController) local;
  }

  @Override
  public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
    // No cache: each call asks the dummy analytics module again.
    return SdkDummyAnalyticsModule_ProvideDummyListOnGalroTroAnalyticsFactory.provideDummyListOnGalroTroAnalytics(sdkDummyAnalyticsModule);
  }

  @Override
  public Context context() {
    // No cache: the context is read from BaseSdkModule on each call.
    return BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule);
  }

  @Override
  public ResourcesHelper resourcesHelper() {
    Object local = resourcesHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = resourcesHelper;
        if (local instanceof MemoizedSentinel) {
          // Resources helper from SdkUtilModule over the context.
          local = SdkUtilModule_ProvideResourceHelperFactory.provideResourceHelper(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          resourcesHelper = DoubleCheck.reentrantCheck(resourcesHelper, local);
        }
      }
    }
    return (ResourcesHelper) local;
  }

  /**
   * Delegates straight to galroTroImpl(), with no sentinel field in this class.
   */
  @Override
  public GalroTro galroTro() {
    return galroTroImpl();
  }

  @Override
  public UserClient userClient() {
    Object local = userClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userClient;
        if (local instanceof MemoizedSentinel) {
          // User client from the context, the SDK auth controller and sdkApi().
          local = SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory.provideUserClient$sdk_users_release(sdkUsersModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), sdkAuthController(), sdkApi());
          userClient = DoubleCheck.reentrantCheck(userClient, local);
        }
      }
    }
    return (UserClient) local;
  }

  @Override
  public Logger logger() {
    // No cache field: every logger in this class comes from this same module call, so whether
    // callers share one logger depends on SdkLoggingModule.
    return SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule);
  }

  @Override
  public CrashReporter crashReporter() {
    // Like logger(), not cached here. Each use re-asks SdkLoggingModule.
    return SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule);
  }

  @Override
  public PermissionChecker permissionChecker() {
    Object local = permissionChecker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = permissionChecker;
        if (local instanceof MemoizedSentinel) {
          // Permission checker from SdkUtilModule over the context.
          local = SdkUtilModule_ProvidePermissionCheckerFactory.providePermissionChecker(sdkUtilModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          permissionChecker = DoubleCheck.reentrantCheck(permissionChecker, local);
        }
      }
    }
    return (PermissionChecker) local;
  }

  @Override
  public SdkAuthController sdkAuthController() {
    Object local = sdkAuthController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkAuthController;
        if (local instanceof MemoizedSentinel) {
          // SDK-facing controller derived from the shared impl.
          local = OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory.provideSdkAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          sdkAuthController = DoubleCheck.reentrantCheck(sdkAuthController, local);
        }
      }
    }
    return (SdkAuthController) local;
  }

  @Override
  public AuthController authController() {
    Object local = authController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authController;
        if (local instanceof MemoizedSentinel) {
          // Auth controller derived from the shared impl. Sign-in state seen here and through the
          // token provider comes from one object.
          local = OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory.provideAuthController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authController = DoubleCheck.reentrantCheck(authController, local);
        }
      }
    }
    return (AuthController) local;
  }

  @Override
  public AuthLogoutController authLogoutController() {
    Object local = authLogoutController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authLogoutController;
        if (local instanceof MemoizedSentinel) {
          // Logout controller derived from the same impl.
          local = OAuthClientModule_ProvideAuthLogoutController$sdk_auth_releaseFactory.provideAuthLogoutController$sdk_auth_release(oAuthClientModule, sdkAuthControllerImpl());
          authLogoutController = DoubleCheck.reentrantCheck(authLogoutController, local);
        }
      }
    }
    return (AuthLogoutController) local;
  }

  @Override
  public CoreGalroTroApi coreGalroTroApi() {
    // Compiles only because SdkApi is a CoreGalroTroApi. Callers get the cached client, not a
    // wrapper.
    return sdkApi();
  }

  /**
   * Built once and shared by userClient(), getMarketplaceController() and coreGalroTroApi().
   */
  @Override
  public SdkApi sdkApi() {
    Object local = sdkApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkApi;
        if (local instanceof MemoizedSentinel) {
          // Inputs, left to right: context, client id, session UUID, base URL, token provider,
          // RxJava 2 api scheduler, logger and the interceptor list. The token provider and the
          // list both lead back to the auth impl.
          local = SdkApiModule_Companion_ProvideSdkApiFactory.provideSdkApi(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), sessionIdUUID(), BaseSdkModule_ProvideBaseUrlFactory.provideBaseUrl(baseSdkModule), accessTokenProvider(), namedScheduler4(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), listOfInterceptor());
          sdkApi = DoubleCheck.reentrantCheck(sdkApi, local);
        }
      }
    }
    return (SdkApi) local;
  }

  @Override
  public SgImageLoader screenshotImageLoader() {
    Object local = screenshotSgImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = screenshotSgImageLoader;
        if (local instanceof MemoizedSentinel) {
          // Wraps the Coil loader from screenshotImageLoader2() with the application.
          local = SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory.provideScreenshotSgImageLoader(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), screenshotImageLoader2());
          screenshotSgImageLoader = DoubleCheck.reentrantCheck(screenshotSgImageLoader, local);
        }
      }
    }
    return (SgImageLoader) local;
  }

  /**
   * Returns the separately memoized long-timeout client rather than sdkApi(), so callers of this
   * accessor and of coreGalroTroApi() get different instances.
   */
  @Override
  public CoreGalroTroApi coreGalroTroApiLongTimeout() {
    return longTimeoutSdkApi();
  }

  @Override
  public RxSchedulerFactory rxSchedulerFactory() {
    Object local = rxSchedulerFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxSchedulerFactory;
        if (local instanceof MemoizedSentinel) {
          // The first request builds all nine RxJava 1 schedulers under this lock.
          local = rxSchedulerFactoryImpl();
          rxSchedulerFactory = DoubleCheck.reentrantCheck(rxSchedulerFactory, local);
        }
      }
    }
    return (RxSchedulerFactory) local;
  }

  @Override
  public SdkTransfersController transfersController() {
    Object local = sdkTransfersController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sdkTransfersController;
        if (local instanceof MemoizedSentinel) {
          // Uses the long-timeout client, not sdkApi(). A new network status service is built for
          // this controller.
          local = SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory.provideTransfersController$sdk_transfers_release(longTimeoutSdkApi(), authController(), networkStatusService(), rxSchedulerFactory(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
          sdkTransfersController = DoubleCheck.reentrantCheck(sdkTransfersController, local);
        }
      }
    }
    return (SdkTransfersController) local;
  }

  @Override
  public UserAutocomplete userAutocomplete() {
    Object local = userAutocomplete;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userAutocomplete;
        if (local instanceof MemoizedSentinel) {
          // The network-backed autocomplete is passed first and the contacts one second. The
          // social module merges them in that order.
          local = SocialModule_ProvideMergedUserAutocompleteFactory.provideMergedUserAutocomplete(galroTroUserAutocomplete(), contactsDatabaseUserAutocomplete());
          userAutocomplete = DoubleCheck.reentrantCheck(userAutocomplete, local);
        }
      }
    }
    return (UserAutocomplete) local;
  }

  @Override
  public ContactsDatabase contactsDatabase() {
    Object local = contactsDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = contactsDatabase;
        if (local instanceof MemoizedSentinel) {
          // Contacts database from ContactsModule over the context.
          local = ContactsModule_ProvideContactsDatabaseFactory.provideContactsDatabase(contactsModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          contactsDatabase = DoubleCheck.reentrantCheck(contactsDatabase, local);
        }
      }
    }
    return (ContactsDatabase) local;
  }

  @Override
  public MarketsController marketsController() {
    Object local = marketsController;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = marketsController;
        if (local instanceof MemoizedSentinel) {
          // Markets controller over sdkApi() and the RxJava 1 factory.
          local = SdkMarketsModule_ProvideMarketsControllerFactory.provideMarketsController(sdkMarketsModule, sdkApi(), rxSchedulerFactory());
          marketsController = DoubleCheck.reentrantCheck(marketsController, local);
        }
      }
    }
    return (MarketsController) local;
  }

  @Override
  public NetworkStatusService networkStatusService() {
    // No cache: each call builds a status service with a new ConnectivityManager lookup and a new
    // broadcast observable, so every consumer holds its own instance.
    return SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.provideNetworkStatusService$sdk_api_release(sdkNetworkModule, connectivityManager(), rxSchedulerFactory2(), namedObservableOfBroadcast());
  }

  @Override
  public RxPaymentMethodsStore rxPaymentMethodsStore() {
    Object local = rxPaymentMethodsStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPaymentMethodsStore;
        if (local instanceof MemoizedSentinel) {
          // Pulls sdkApi(), authController(), the Rx card vault (and with it the vault and
          // Spreedly) and the RxJava 2 factory.
          local = GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory.provideRxPaymentMethodsStore$galrotro_payments_release(galroTroPaymentsModule, sdkApi(), authController(), rxPaymentCardVault(), rxSchedulerFactory2());
          rxPaymentMethodsStore = DoubleCheck.reentrantCheck(rxPaymentMethodsStore, local);
        }
      }
    }
    return (RxPaymentMethodsStore) local;
  }

  @Override
  public RxPayoutMethodStore rxPayoutMethodsStore() {
    Object local = rxPayoutMethodStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = rxPayoutMethodStore;
        if (local instanceof MemoizedSentinel) {
          // Also builds rxPaymentMethodsStore() and a fresh network status service. The payout
          // store thus sits above the whole payment chain.
          local = SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory.providePayoutMethodStore$sdk_payouts_release(sdkPayoutsModule, sdkApi(), networkStatusService(), rxSchedulerFactory(), rxPaymentMethodsStore());
          rxPayoutMethodStore = DoubleCheck.reentrantCheck(rxPayoutMethodStore, local);
        }
      }
    }
    return (RxPayoutMethodStore) local;
  }

  @Override
  public PaymentCardVault paymentCardVault() {
    Object local = paymentCardVault;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentCardVault;
        if (local instanceof MemoizedSentinel) {
          // Card vault over Spreedly. The Rx vault wraps this same instance.
          local = GalroTroPaymentsModule_ProvidePaymentCardVault$galrotro_payments_releaseFactory.providePaymentCardVault$galrotro_payments_release(galroTroPaymentsModule, spreedly());
          paymentCardVault = DoubleCheck.reentrantCheck(paymentCardVault, local);
        }
      }
    }
    return (PaymentCardVault) local;
  }

  @Override
  public PaymentMethodsAnalytics paymentMethodAnalytics() {
    Object local = paymentMethodsAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = paymentMethodsAnalytics;
        if (local instanceof MemoizedSentinel) {
          // Payments module supplies analytics with no inputs.
          local = GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory.providePaymentMethodsAnalytics$galrotro_payments_release(galroTroPaymentsModule);
          paymentMethodsAnalytics = DoubleCheck.reentrantCheck(paymentMethodsAnalytics, local);
        }
      }
    }
    return (PaymentMethodsAnalytics) local;
  }

  @Override
  public SaleAnalytics saleAnalytics() {
    Object local = saleAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = saleAnalytics;
        if (local instanceof MemoizedSentinel) {
          // Sales module supplies sale analytics with no inputs.
          local = SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory.provideSaleAnalytics$sdk_sales_release(sdkSalesModule);
          saleAnalytics = DoubleCheck.reentrantCheck(saleAnalytics, local);
        }
      }
    }
    return (SaleAnalytics) local;
  }

  @Override
  public BarcodeImageLoader barcodeImageLoader() {
    Object local = barcodeImageLoader;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = barcodeImageLoader;
        if (local instanceof MemoizedSentinel) {
          // Loader over the cached renderer, which in turn needs the barcode Rect.
          local = BarcodeModule_Companion_ProvideBarcodeRequestHandler$barcode_releaseFactory.provideBarcodeRequestHandler$barcode_release(barcodeRenderer());
          barcodeImageLoader = DoubleCheck.reentrantCheck(barcodeImageLoader, local);
        }
      }
    }
    return (BarcodeImageLoader) local;
  }

  /**
   * Not memoized: each call builds a new initializer set, including a new GalroTroEpoxyInitializer
   * and a new Mapbox initializer. Calling it twice yields two independent sets. The provider
   * receives the initializers in the order written here.
   */
  @Override
  public AppInitializer appInitializer() {
    // Evaluates left to right, so marketplace setup builds sdkApi, the auth chain and the RxJava 1
    // factory before Mapbox, Epoxy, WorkManager, MyTickets, Compose and the navigation scheduler.
    // Only the MyTickets initializer is cached; every other one is new per call.
    return SdkAppInitializerModule_ProvideAppInitializerFactory.provideAppInitializer(marketplaceControllerImplInitializer(), MapboxInitializerModule_ProvideMapboxInitializerFactory.provideMapboxInitializer(), new GalroTroEpoxyInitializer(), workManagerInitializer(), myTicketsRepositoryImplInitializer(), sgComposeAppInitializer(), globalContextPoolSchedulerInitializer());
  }

  @Override
  public String clientId() {
    // No cache: the client id is read from BaseSdkModule on each call.
    return BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule);
  }

  @Override
  public CountryDeterminer countryDeterminer() {
    Object local = namedCountryDeterminer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedCountryDeterminer;
        if (local instanceof MemoizedSentinel) {
          // Needs locationController(), authController() and geocodeMapper(). The first call
          // builds the fused location wrapper, SDK preferences, both geocoders and the permission
          // checker.
          local = LocationModule_ProvideBaseCountryDeterminer$legacy_galrotro_location_core_releaseFactory.provideBaseCountryDeterminer$legacy_galrotro_location_core_release(locationModule, locationController(), authController(), geocodeMapper());
          namedCountryDeterminer = DoubleCheck.reentrantCheck(namedCountryDeterminer, local);
        }
      }
    }
    return (CountryDeterminer) local;
  }

  @Override
  public Gson gson() {
    Object local = namedGson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedGson;
        if (local instanceof MemoizedSentinel) {
          // Gson from the SDK API module, built with no inputs.
          local = SdkApiModule_Companion_ProvideApiStandardGsonFactory.provideApiStandardGson();
          namedGson = DoubleCheck.reentrantCheck(namedGson, local);
        }
      }
    }
    return (Gson) local;
  }

  @Override
  public OAuthClient oAuthClient() {
    Object local = oAuthClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = oAuthClient;
        if (local instanceof MemoizedSentinel) {
          // Wraps a new OAuthClientImpl. galroTroImpl() and the OAuth receiver activity both
          // receive this cached client.
          local = OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory.providesOAuthClient$sdk_auth_release(oAuthClientModule, oAuthClientImpl());
          oAuthClient = DoubleCheck.reentrantCheck(oAuthClient, local);
        }
      }
    }
    return (OAuthClient) local;
  }

  @Override
  public EventTicketsApi eventTicketsApi() {
    Object local = eventTicketsApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsApi;
        if (local instanceof MemoizedSentinel) {
          // Event tickets API from EventTicketsApiModule over sdkApi().
          local = EventTicketsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(eventTicketsApiModule, sdkApi());
          eventTicketsApi = DoubleCheck.reentrantCheck(eventTicketsApi, local);
        }
      }
    }
    return (EventTicketsApi) local;
  }

  @Override
  public EventTicketsDiskCache eventTicketsDiskCache() {
    Object local = eventTicketsDiskCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsDiskCache;
        if (local instanceof MemoizedSentinel) {
          // Built from the file manager, the shared write scheduler, Gson and the crash reporter.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketsCacheFactory.provideEventTicketsCache(dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          eventTicketsDiskCache = DoubleCheck.reentrantCheck(eventTicketsDiskCache, local);
        }
      }
    }
    return (EventTicketsDiskCache) local;
  }

  @Override
  public EventTicketsRepository eventTicketsRepository() {
    Object local = eventTicketsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = eventTicketsRepository;
        if (local instanceof MemoizedSentinel) {
          // Ten inputs in order: API, disk cache, screenshot image cache, header prefetcher,
          // notifier, crash reporter, refetcher, RxJava 2 factory, work manager and auth
          // controller. The first call builds each of those that is not yet cached.
          local = DayOfEventRepositoryModule_Companion_ProvideEventTicketsRepositoryFactory.provideEventTicketsRepository(eventTicketsApi(), eventTicketsDiskCache(), eventTicketsImageCache(), headerImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), eventTicketsRefetcher(), rxSchedulerFactory2(), galroTroWorkManager(), authController());
          eventTicketsRepository = DoubleCheck.reentrantCheck(eventTicketsRepository, local);
        }
      }
    }
    return (EventTicketsRepository) local;
  }

  // Double-checked lazy creation: the instance is built once and then reused.
  @Override
  public MembershipCardsDiskCache membershipCardsDiskCache() {
    Object membershipCardsDiskCache = this.membershipCardsDiskCache;
    if (membershipCardsDiskCache instanceof MemoizedSentinel) {
      synchronized (membershipCardsDiskCache) {
        Object membershipCardsDiskCache1 = this.membershipCardsDiskCache;
        if (membershipCardsDiskCache1 instanceof MemoizedSentinel) {
          // Built from the file manager, the shared write scheduler, Gson and the crash reporter,
          // like the other JSON caches.
          membershipCardsDiskCache1 = DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory.provideMembershipCardsCache(dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          this.membershipCardsDiskCache = DoubleCheck.reentrantCheck(this.membershipCardsDiskCache, membershipCardsDiskCache1);
        }
        // Copies the value read or built under the lock back to the outer variable, so the return
        // below hands out the stored instance whether this thread built it or another did.
        membershipCardsDiskCache = membershipCardsDiskCache1;
      }
    }
    return (MembershipCardsDiskCache) membershipCardsDiskCache;
  }

  @Override
  public MembershipCardsRepository membershipCardsRepository() {
    Object membershipCardsRepository = this.membershipCardsRepository;
    if (membershipCardsRepository instanceof MemoizedSentinel) {
      synchronized (membershipCardsRepository) {
        Object membershipCardsRepository1 = this.membershipCardsRepository;
        if (membershipCardsRepository1 instanceof MemoizedSentinel) {
          // The API service is new here, but this builder runs once, so the repository keeps one
          // service. The disk cache, notifier and work manager are shared with other repositories.
          membershipCardsRepository1 = DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory.provideMembershipCardsRepository(membershipCardsApiService(), membershipCardsDiskCache(), rxSchedulerFactory2(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), galroTroWorkManager(), authController());
          this.membershipCardsRepository = DoubleCheck.reentrantCheck(this.membershipCardsRepository, membershipCardsRepository1);
        }
        membershipCardsRepository = membershipCardsRepository1;
      }
    }
    return (MembershipCardsRepository) membershipCardsRepository;
  }

  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor() {
    Object markdownTextProcessor = this.markdownTextProcessor;
    if (markdownTextProcessor instanceof MemoizedSentinel) {
      synchronized (markdownTextProcessor) {
        Object markdownTextProcessor1 = this.markdownTextProcessor;
        if (markdownTextProcessor1 instanceof MemoizedSentinel) {
          // Markdown processor from MarkdownProcessorModule over the context.
          markdownTextProcessor1 = MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory.provideMarkdownTextProcessor(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          this.markdownTextProcessor = DoubleCheck.reentrantCheck(this.markdownTextProcessor, markdownTextProcessor1);
        }
        markdownTextProcessor = markdownTextProcessor1;
      }
    }
    return (MarkdownTextViewLayout.MarkdownTextProcessor) markdownTextProcessor;
  }

  @Override
  public MyTicketsBuzzfeedApi myTicketsBuzzfeedApi() {
    Object myTicketsBuzzfeedApi = this.myTicketsBuzzfeedApi;
    if (myTicketsBuzzfeedApi instanceof MemoizedSentinel) {
      synchronized (myTicketsBuzzfeedApi) {
        Object myTicketsBuzzfeedApi1 = this.myTicketsBuzzfeedApi;
        if (myTicketsBuzzfeedApi1 instanceof MemoizedSentinel) {
          // MyTickets API from MyTicketsApiModule over sdkApi().
          myTicketsBuzzfeedApi1 = MyTicketsApiModule_ProvideMyTicketsApiFactory.provideMyTicketsApi(myTicketsApiModule, sdkApi());
          this.myTicketsBuzzfeedApi = DoubleCheck.reentrantCheck(this.myTicketsBuzzfeedApi, myTicketsBuzzfeedApi1);
        }
        myTicketsBuzzfeedApi = myTicketsBuzzfeedApi1;
      }
    }
    return (MyTicketsBuzzfeedApi) myTicketsBuzzfeedApi;
  }

  @Override
  public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
    Object myTicketsBuzzfeedController = this.myTicketsBuzzfeedController;
    if (myTicketsBuzzfeedController instanceof MemoizedSentinel) {
      synchronized (myTicketsBuzzfeedController) {
        Object myTicketsBuzzfeedController1 = this.myTicketsBuzzfeedController;
        if (myTicketsBuzzfeedController1 instanceof MemoizedSentinel) {
          // Needs the cached MyTickets API and the auth controller.
          myTicketsBuzzfeedController1 = MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory.provideMyTicketsBuzzfeedController(myTicketsApiModule, myTicketsBuzzfeedApi(), authController());
          this.myTicketsBuzzfeedController = DoubleCheck.reentrantCheck(this.myTicketsBuzzfeedController, myTicketsBuzzfeedController1);
        }
        myTicketsBuzzfeedController = myTicketsBuzzfeedController1;
      }
    }
    return (MyTicketsBuzzfeedController) myTicketsBuzzfeedController;
  }

  @Override
  public DayOfEventRepositoryFileManager dayOfEventRepositoryFileManager() {
    Object dayOfEventRepositoryFileManager = this.dayOfEventRepositoryFileManager;
    if (dayOfEventRepositoryFileManager instanceof MemoizedSentinel) {
      synchronized (dayOfEventRepositoryFileManager) {
        Object dayOfEventRepositoryFileManager1 = this.dayOfEventRepositoryFileManager;
        if (dayOfEventRepositoryFileManager1 instanceof MemoizedSentinel) {
          // File manager from SdkDayOfEventFileManagerModule over the context. It is shared by
          // every day-of-event disk cache.
          dayOfEventRepositoryFileManager1 = SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory.provideDayOfEventRepositoryFileManager(sdkDayOfEventFileManagerModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
          this.dayOfEventRepositoryFileManager = DoubleCheck.reentrantCheck(this.dayOfEventRepositoryFileManager, dayOfEventRepositoryFileManager1);
        }
        dayOfEventRepositoryFileManager = dayOfEventRepositoryFileManager1;
      }
    }
    return (DayOfEventRepositoryFileManager) dayOfEventRepositoryFileManager;
  }

  @Override
  public GooglePayPassesApi googlePayPassesApi() {
    Object googlePayPassesApi = this.googlePayPassesApi;
    if (googlePayPassesApi instanceof MemoizedSentinel) {
      synchronized (googlePayPassesApi) {
        Object googlePayPassesApi1 = this.googlePayPassesApi;
        if (googlePayPassesApi1 instanceof MemoizedSentinel) {
          // Google Pay passes API over sdkApi().
          googlePayPassesApi1 = EventTicketsApiModule_ProvideGooglePayPassesApiFactory.provideGooglePayPassesApi(eventTicketsApiModule, sdkApi());
          this.googlePayPassesApi = DoubleCheck.reentrantCheck(this.googlePayPassesApi, googlePayPassesApi1);
        }
        googlePayPassesApi = googlePayPassesApi1;
      }
    }
    return (GooglePayPassesApi) googlePayPassesApi;
  }

  @Override
  public GooglePayPassesRepository googlePayPassesRepository() {
    // No cache: each call makes a new repository over the cached passes API and the RxJava 2
    // factory.
    return DayOfEventRepositoryModule_Companion_ProvideGooglePayPassesRepositoryFactory.provideGooglePayPassesRepository(googlePayPassesApi(), rxSchedulerFactory2());
  }

  @Override
  public WidgetsApi widgetsApi() {
    Object widgetsApi = this.widgetsApi;
    if (widgetsApi instanceof MemoizedSentinel) {
      synchronized (widgetsApi) {
        Object widgetsApi1 = this.widgetsApi;
        if (widgetsApi1 instanceof MemoizedSentinel) {
          // Widgets API obtained from WidgetsApiModule over sdkApi().
          widgetsApi1 = WidgetsApiModule_ProvideEventTicketsApiFactory.provideEventTicketsApi(widgetsApiModule, sdkApi());
          this.widgetsApi = DoubleCheck.reentrantCheck(this.widgetsApi, widgetsApi1);
        }
        widgetsApi = widgetsApi1;
      }
    }
    return (WidgetsApi) widgetsApi;
  }

  @Override
  public WidgetsDiskCache widgetsDiskCache() {
    Object widgetsDiskCache = this.widgetsDiskCache;
    if (widgetsDiskCache instanceof MemoizedSentinel) {
      synchronized (widgetsDiskCache) {
        Object widgetsDiskCache1 = this.widgetsDiskCache;
        if (widgetsDiskCache1 instanceof MemoizedSentinel) {
          // Built from the file manager, the shared write scheduler, Gson and the crash reporter.
          widgetsDiskCache1 = DayOfEventRepositoryModule_Companion_ProvideWidgetCacheFactory.provideWidgetCache(dayOfEventRepositoryFileManager(), dayOfEventCacheScheduler(), gson(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
          this.widgetsDiskCache = DoubleCheck.reentrantCheck(this.widgetsDiskCache, widgetsDiskCache1);
        }
        widgetsDiskCache = widgetsDiskCache1;
      }
    }
    return (WidgetsDiskCache) widgetsDiskCache;
  }

  @Override
  public WidgetsRepository widgetsRepository() {
    Object widgetsRepository = this.widgetsRepository;
    if (widgetsRepository instanceof MemoizedSentinel) {
      synchronized (widgetsRepository) {
        Object widgetsRepository1 = this.widgetsRepository;
        if (widgetsRepository1 instanceof MemoizedSentinel) {
          // Seven inputs: widgets API, disk cache, widget image prefetcher, notifier, crash
          // reporter, RxJava 2 factory and auth controller.
          widgetsRepository1 = DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory.provideWidgetsRepository(widgetsApi(), widgetsDiskCache(), widgetImageCache(), dayOfEventUpdateNotifier(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), rxSchedulerFactory2(), authController());
          this.widgetsRepository = DoubleCheck.reentrantCheck(this.widgetsRepository, widgetsRepository1);
        }
        widgetsRepository = widgetsRepository1;
      }
    }
    return (WidgetsRepository) widgetsRepository;
  }

  @Override
  public SnapchatDiskCache snapchatDiskCache() {
    Object snapchatDiskCache = this.snapchatDiskCache;
    if (snapchatDiskCache instanceof MemoizedSentinel) {
      synchronized (snapchatDiskCache) {
        Object snapchatDiskCache1 = this.snapchatDiskCache;
        if (snapchatDiskCache1 instanceof MemoizedSentinel) {
          // Built from the file manager alone.
          snapchatDiskCache1 = DayOfEventRepositoryModule_Companion_ProvideSnapchatDiskCacheFactory.provideSnapchatDiskCache(dayOfEventRepositoryFileManager());
          this.snapchatDiskCache = DoubleCheck.reentrantCheck(this.snapchatDiskCache, snapchatDiskCache1);
        }
        snapchatDiskCache = snapchatDiskCache1;
      }
    }
    return (SnapchatDiskCache) snapchatDiskCache;
  }

  @Override
  public PrefetchManager prefetchManager() {
    Object prefetchManager = this.prefetchManager;
    if (prefetchManager instanceof MemoizedSentinel) {
      synchronized (prefetchManager) {
        Object prefetchManager1 = this.prefetchManager;
        if (prefetchManager1 instanceof MemoizedSentinel) {
          // prefetchManagerImpl() builds the purger set first, so this lock is held while five
          // repositories are built.
          prefetchManager1 = prefetchManagerImpl();
          this.prefetchManager = DoubleCheck.reentrantCheck(this.prefetchManager, prefetchManager1);
        }
        prefetchManager = prefetchManager1;
      }
    }
    return (PrefetchManager) prefetchManager;
  }

  @Override
  public PdfApi pdfApi() {
    Object pdfApi = this.pdfApi;
    if (pdfApi instanceof MemoizedSentinel) {
      synchronized (pdfApi) {
        Object pdfApi1 = this.pdfApi;
        if (pdfApi1 instanceof MemoizedSentinel) {
          // PDF API from EventTicketsApiModule over sdkApi().
          pdfApi1 = EventTicketsApiModule_ProvidePdfApiFactory.providePdfApi(eventTicketsApiModule, sdkApi());
          this.pdfApi = DoubleCheck.reentrantCheck(this.pdfApi, pdfApi1);
        }
        pdfApi = pdfApi1;
      }
    }
    return (PdfApi) pdfApi;
  }

  @Override
  public PdfDiskCache pdfDiskCache() {
    Object pdfDiskCache = this.pdfDiskCache;
    if (pdfDiskCache instanceof MemoizedSentinel) {
      synchronized (pdfDiskCache) {
        Object pdfDiskCache1 = this.pdfDiskCache;
        if (pdfDiskCache1 instanceof MemoizedSentinel) {
          // PDF disk cache over the file manager.
          pdfDiskCache1 = DayOfEventRepositoryModule_Companion_ProvidePdfDiskCacheFactory.providePdfDiskCache(dayOfEventRepositoryFileManager());
          this.pdfDiskCache = DoubleCheck.reentrantCheck(this.pdfDiskCache, pdfDiskCache1);
        }
        pdfDiskCache = pdfDiskCache1;
      }
    }
    return (PdfDiskCache) pdfDiskCache;
  }

  @Override
  public PdfRepository pdfRepository() {
    Object pdfRepository = this.pdfRepository;
    if (pdfRepository instanceof MemoizedSentinel) {
      synchronized (pdfRepository) {
        Object pdfRepository1 = this.pdfRepository;
        if (pdfRepository1 instanceof MemoizedSentinel) {
          // PDF repository over the cached API and disk cache.
          pdfRepository1 = DayOfEventRepositoryModule_Companion_ProvidePdfRepositoryFactory.providePdfRepository(pdfApi(), pdfDiskCache());
          this.pdfRepository = DoubleCheck.reentrantCheck(this.pdfRepository, pdfRepository1);
        }
        pdfRepository = pdfRepository1;
      }
    }
    return (PdfRepository) pdfRepository;
  }

  @Override
  public MyTicketsRepository myTicketsRepository() {
    // Same cached object as the impl served elsewhere, exposed through its MyTicketsRepository
    // interface.
    return myTicketsRepositoryImpl();
  }

  @Override
  public Set<DayOfEventCachePurger> setEventTicketCachePurgers() {
    // A new set per call holding the same five cached purgers, sized for 5 up front. Being a set,
    // it holds each purger once. The first call builds the event tickets, widgets, PDF, screenshot
    // and membership card graphs in the order added.
    return SetBuilder.<DayOfEventCachePurger>newSetBuilder(5).add(provideEventTicketPurger())
        .add(provideWidgetPurger()).add(providePdfCachePurger()).add(provideScreenshotImageCachePurger())
        .add(provideMembershipCardCachePurger()).build();
  }

  @Override
  public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
    // Compiles only because SdkPreferences is a DayOfEventRepositoryPreferences. Callers get the
    // shared preferences object.
    return sdkPreferences();
  }

    @Override
    public ScreenshotImageCache eventTicketsImageCache() {
        Object local = screenshotImageCache;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = screenshotImageCache;
                if (local instanceof MemoizedSentinel) {
                    // Screenshot image cache from the screenshot store and the RxJava 2 factory.
                    local = DayOfEventRepositoryModule_Companion_EventTicketsImageCacheFactory.eventTicketsImageCache(eventTicketsScreenshotStore(), rxSchedulerFactory2());
                    screenshotImageCache = DoubleCheck.reentrantCheck(screenshotImageCache, local);
                }
            }
        }
        return (ScreenshotImageCache) local;
    }

    @Override
    public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
        Object local = dayOfEventUpdateNotifier;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = dayOfEventUpdateNotifier;
                if (local instanceof MemoizedSentinel) {
                    // Provider takes no inputs. Caching makes this the one update channel shared
                    // by repositories, controllers and the OAuth activity.
                    local = SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory.provideDayOfEventUpdateNotifier();
                    dayOfEventUpdateNotifier = DoubleCheck.reentrantCheck(dayOfEventUpdateNotifier, local);
                }
            }
        }
        return (DayOfEventUpdateNotifier) local;
    }

    // Shared by the geofencing work repository, the MyTickets, event tickets and membership card
    // repositories, the prefetch manager and the WorkManager initializer.
    @Override
    public GalroTroWorkManager galroTroWorkManager() {
        Object local = galroTroWorkManager;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = galroTroWorkManager;
                if (local instanceof MemoizedSentinel) {
                    // The cached value comes from galroTroWorkManagerImpl(), so callers of this
                    // method and that one may see different instances.
                    local = galroTroWorkManagerImpl();
                    galroTroWorkManager = DoubleCheck.reentrantCheck(galroTroWorkManager, local);
                }
            }
        }
        return (GalroTroWorkManager) local;
    }

    @Override
    public LegacyLocationController locationController() {
        Object local = legacyLocationController;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = legacyLocationController;
                if (local instanceof MemoizedSentinel) {
                    // Six inputs: fused location wrapper, RxJava 2 factory, SDK preferences,
                    // combined geocode mapper and permission checker, all cached.
                    local = LocationControllerModule_ProvideLocationController$legacy_galrotro_location_core_releaseFactory.provideLocationController$legacy_galrotro_location_core_release(locationControllerModule, fusedLocationProviderApiWrapper(), rxSchedulerFactory2(), sdkPreferences(), geocodeMapper(), permissionChecker());
                    legacyLocationController = DoubleCheck.reentrantCheck(legacyLocationController, local);
                }
            }
        }
        return (LegacyLocationController) local;
    }

    @Override
    public GalroTroTransitions transitions() {
        // No cache: each call asks GalroTroTransitionsModule, which is either the builder-supplied
        // module or a default one.
        return GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory.provideGalroTroTransitions(galroTroTransitionsModule);
    }

    @Override
    public TranslationUpdater sensorTranslationUpdater() {
        Object local = translationUpdater;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = translationUpdater;
                if (local instanceof MemoizedSentinel) {
                    // Translation updater from the sensor module over the context.
                    local = SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory.provideSensorTranslationModule(sensorTranslationUpdaterModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
                    translationUpdater = DoubleCheck.reentrantCheck(translationUpdater, local);
                }
            }
        }
        return (TranslationUpdater) local;
    }

    @Override
    public SupportInfoApi supportInfoApi() {
        // Compiles only because SdkApi is a SupportInfoApi. This returns the same cached client as
        // coreGalroTroApi().
        return sdkApi();
    }

    @Override
    public AccountRepository accountRepository() {
        Object local = accountRepository;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = accountRepository;
                if (local instanceof MemoizedSentinel) {
                    // Account repository over sdkApi(), authController() and the RxJava 1 factory.
                    local = SdkUsersModule_ProvideAccountRepository$sdk_users_releaseFactory.provideAccountRepository$sdk_users_release(sdkUsersModule, sdkApi(), authController(), rxSchedulerFactory());
                    accountRepository = DoubleCheck.reentrantCheck(accountRepository, local);
                }
            }
        }
        return (AccountRepository) local;
    }

    @Override
    public IdFactory idFactory() {
        // New IdFactory.Impl per call, passed through SdkUtilModule, so callers do not share an id
        // factory through this class.
        return SdkUtilModule_ProvidesIdFactoryFactory.providesIdFactory(sdkUtilModule, new IdFactory.Impl());
    }

    @Override
    public SdkLegacyBridgingContainer getBridgingContainer() {
        // New container per call. The interceptor list appears twice, so both parameters get the
        // cached list once it exists. The base URL is recomputed for each container.
        return new SdkLegacyBridgingContainer(BaseSdkModule_ProvideApplicationFactory.provideApplication(baseSdkModule), namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure(), dependencyFunctionCallingQueueOfActivity(), dependencyFunctionCallingQueueOfNavController(), listOfInterceptor(), listOfInterceptor(), namedHttpUrl(), authController(), featureFlagRepository(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), resourcesHelper(), rxSchedulerFactory2());
    }

    @Override
    public void inject(GalroTroOAuthReceiverActivity galroTroOAuthReceiverActivity) {
        // Fills the activity's private OAuth client, public OAuth client, RxJava 1 factory, logger
        // and update notifier.
        injectGalroTroOAuthReceiverActivity(galroTroOAuthReceiverActivity);
    }

    // Injects the logger through the base worker injector before the subclass fields. The return
    // value lets callers chain, but inject() discards it.
    private AuthUserSyncWorker injectAuthUserSyncWorker(AuthUserSyncWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        AuthUserSyncWorker_MembersInjector.injectCoreGalroTroApi(instance, sdkApi());
        AuthUserSyncWorker_MembersInjector.injectAuthController(instance, authController());
        return instance;
    }

    // Gives the receiver a new geofencing work repository.
    private DeviceRebootReceiver injectDeviceRebootReceiver(DeviceRebootReceiver instance) {
        DeviceRebootReceiver_MembersInjector.injectGeofenceWorkRepository(instance, impl());
        return instance;
    }

    // Each injection builds a new registration controller over the cached repositories.
    private GeofenceRegistrationWorker injectGeofenceRegistrationWorker(GeofenceRegistrationWorker instance) {
        GeofenceRegistrationWorker_MembersInjector.injectGeofenceRegistrationController(instance, geofenceRegistrationControllerImpl());
        GeofenceRegistrationWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
        return instance;
    }

    // Sets six fields from cached bindings, with the logger and crash reporter fetched from
    // SdkLoggingModule.
    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, authController());
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedController());
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepositoryImpl());
        MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, sdkPreferences());
        MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
        return instance;
    }

    // Sets the logger and the shared event tickets repository.
    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, eventTicketsRepository());
        return instance;
    }

    // Sets the logger and the shared membership cards repository.
    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(MembershipCardsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, membershipCardsRepository());
        return instance;
    }

    private GalroTroOAuthReceiverActivity injectGalroTroOAuthReceiverActivity(
            GalroTroOAuthReceiverActivity instance) {
        // The two OAuth clients injected here wrap different OAuthClientImpl objects, which share
        // one flow delegate and auth controller.
        GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClientPrivate(instance, oAuthClientPrivate());
        GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClient(instance, oAuthClient());
        GalroTroOAuthReceiverActivity_MembersInjector.injectRxSched(instance, rxSchedulerFactory());
        GalroTroOAuthReceiverActivity_MembersInjector.injectLogger(instance, SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule));
        GalroTroOAuthReceiverActivity_MembersInjector.injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifier());
        return instance;
    }

    // Collects the seven caller-settable modules. Every other module is created with new in
    // build().
    private static final class Builder implements SdkComponent.Builder {
        private BaseSdkModule baseSdkModule;

        private OAuthClientModule oAuthClientModule;

        private SdkLoggingModule sdkLoggingModule;

        private GalroTroPaymentsModule galroTroPaymentsModule;

        private SdkPayoutsModule sdkPayoutsModule;

        private SdkSalesModule sdkSalesModule;

        private GalroTroTransitionsModule galroTroTransitionsModule;

        @Override
        public Builder baseSdkModule(BaseSdkModule module) {
            // Preconditions.checkNotNull throws NullPointerException here, so a null module fails
            // at the setter rather than at build(). Calling a setter twice keeps the last module.
            this.baseSdkModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder sdkLoggingModule(SdkLoggingModule module) {
            this.sdkLoggingModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder payoutsModule(SdkPayoutsModule module) {
            this.sdkPayoutsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder paymentsModule(GalroTroPaymentsModule module) {
            this.galroTroPaymentsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder salesModule(SdkSalesModule module) {
            this.sdkSalesModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder oAuthClientModule(OAuthClientModule module) {
            this.oAuthClientModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder transitionsModule(GalroTroTransitionsModule module) {
            this.galroTroTransitionsModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public SdkComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the module class when it
            // was never set. BaseSdkModule and SdkLoggingModule are checked first.
            Preconditions.checkBuilderRequirement(baseSdkModule, BaseSdkModule.class);
            Preconditions.checkBuilderRequirement(sdkLoggingModule, SdkLoggingModule.class);
            // Optional: a default module is written back into the builder, so a second build() on
            // the same builder reuses that default.
            if (this.sdkPayoutsModule == null) {
              this.sdkPayoutsModule = new SdkPayoutsModule();
            }
            // Payments, sales and OAuth modules are required, like base and logging.
            Preconditions.checkBuilderRequirement(galroTroPaymentsModule, GalroTroPaymentsModule.class);
            Preconditions.checkBuilderRequirement(sdkSalesModule, SdkSalesModule.class);
            Preconditions.checkBuilderRequirement(oAuthClientModule, OAuthClientModule.class);
            // Transitions is optional in the same way, defaulting to a new
            // GalroTroTransitionsModule.
            if (this.galroTroTransitionsModule == null) {
              this.galroTroTransitionsModule = new GalroTroTransitionsModule();
            }
            // Each build() returns a new component with its own caches. Caller-supplied modules
            // are shared between components built from one builder, while the modules made with
            // new here are fresh per build.
            return new DaggerSdkComponent(baseSdkModule, new ContactsModule(), new DummyModule(),
                    new EventTicketsApiModule(), new LocationControllerModule(), new LocationModule(),
                    new MyTicketsApiModule(), oAuthClientModule, new RxBroadcastModule(),
                    new SdkDayOfEventFileManagerModule(), new SdkDummyAnalyticsModule(), sdkLoggingModule,
                    new SdkMarketsModule(), new SdkNavigationBridgeModule(), new SdkNetworkModule(), sdkPayoutsModule,
                    sdkSalesModule, new SdkUsersModule(), new SdkUtilModule(), galroTroPaymentsModule,
                    galroTroTransitionsModule, new SensorTranslationUpdaterModule(), new WidgetsApiModule());
        }
    }
}
