package com.galrotro.android.sdk.dagger;
import android.graphics.Rect;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;

import coil.ImageLoader;
import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapper$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperAndroid$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperGooglePlay$legacy_galrotro_location_core_releaseFactory;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.payment.di.GalroTroPaymentsModule;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.di.GalroTroPaymentsModule_ProvideSpreedly$galrotro_payments_releaseFactory;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory;
import com.galrotro.android.sdk.auth.OAuthClientImpl;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthFlowDelegate;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideOauthScopeFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule;
import com.galrotro.android.sdk.dagger.modules.SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory;
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl;
import com.galrotro.android.sdk.sale.MarketplaceControllerImplInitializer;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideBarcodeSizesFactory;
import com.galrotro.android.social.ContactsDatabaseUserAutocomplete;
import com.galrotro.android.work.WorkManagerInitializer;
import com.galrotro.barcode.BarcodeRenderer;
import com.galrotro.barcode.dagger.BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerActivityCallbacks;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer;
import com.galrotro.spreedly.Spreedly;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import io.reactivex.Observable;

/**
 * Dagger component for the SDK. Scoped bindings are built at most once per component instance and
 * cached in the volatile fields below, while methods without a cache field build a fresh object on
 * every call.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSdkComponent implements SdkComponent {
    // These two fields use null as the "not yet built" marker and take no lock, so concurrent
    // first calls can each build an instance. The field then keeps whichever write lands last.
    private volatile ImageLoader imageLoader;

    private volatile SgImageLoader sgImageLoader;

    // Each scoped field starts as its own MemoizedSentinel, which doubles as that binding's lock.
    // Different bindings therefore never contend with each other, and the lock object stops being
    // reachable once the real value replaces it.
    private volatile Object rxSchedulerFactory2 = new MemoizedSentinel();

    private volatile Object marketplaceMessageRouter = new MemoizedSentinel();

    private volatile Object marketplaceNotifier = new MemoizedSentinel();

    private volatile Object myTicketsRepositoryImpl = new MemoizedSentinel();

    private volatile Object rxSchedulerFactory = new MemoizedSentinel();

    private volatile Object permissionChecker = new MemoizedSentinel();

    private volatile Object sdkAuthController = new MemoizedSentinel();

    private volatile Object sdkApi = new MemoizedSentinel();

    private volatile Object contactsDatabaseUserAutocomplete = new MemoizedSentinel();

    private volatile Object contactsDatabase = new MemoizedSentinel();

    private volatile Object paymentCardVault = new MemoizedSentinel();

    private volatile Object rxPaymentCardVault = new MemoizedSentinel();

    private volatile Object spreedly = new MemoizedSentinel();

    private volatile Object namedRect = new MemoizedSentinel();

    private volatile Object barcodeRenderer = new MemoizedSentinel();

    private volatile Object myTicketsRepositoryImplInitializer = new MemoizedSentinel();

    private volatile Object namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure = new MemoizedSentinel();

    private volatile Object namedGeocodeMapper = new MemoizedSentinel();

    private volatile Object namedGeocodeMapper2 = new MemoizedSentinel();

    private volatile Object geocodeMapper = new MemoizedSentinel();

    private volatile Object oAuthFlowDelegate = new MemoizedSentinel();

    private volatile Object dayOfEventUpdateNotifier = new MemoizedSentinel();

    private volatile Object galroTroWorkManager = new MemoizedSentinel();

    // Module instances are fixed for the component's lifetime, and unscoped providers read them
    // again on every call.
    private final SdkLoggingModule sdkLoggingModule;

    private final BaseSdkModule baseSdkModule;

    private final OAuthClientModule oAuthClientModule;

    private final SdkNetworkModule sdkNetworkModule;

    private final RxBroadcastModule rxBroadcastModule;

    private final GalroTroPaymentsModule galroTroPaymentsModule;

    private final SdkNavigationBridgeModule sdkNavigationBridgeModule;

    private final LocationModule locationModule;

    private ContactsDatabaseUserAutocomplete contactsDatabaseUserAutocomplete() {
        // Double-checked locking. The field is read once outside the lock, so later calls skip
        // synchronization after the value is published through the volatile write.
        Object local = contactsDatabaseUserAutocomplete;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                // Re-read under the lock, because another thread may have stored the real value
                // while this one waited on the sentinel.
                local = contactsDatabaseUserAutocomplete;
                if (local instanceof MemoizedSentinel) {
                    // The dependencies are resolved while this lock is held, and each takes its
                    // own sentinel lock, so locks nest in dependency order. A cycle between scoped
                    // bindings would recurse back into this method.
                    local = new ContactsDatabaseUserAutocomplete(permissionChecker(), contactsDatabase(), rxSchedulerFactory2());
                    // reentrantCheck throws if a recursive call already stored a different
                    // instance in this field. Otherwise it returns the value to keep, so every
                    // caller sees one object.
                    contactsDatabaseUserAutocomplete = DoubleCheck.reentrantCheck(contactsDatabaseUserAutocomplete, local);
                }
            }
        }
        // After the checks above, local holds the built value and no longer the sentinel.
        return (ContactsDatabaseUserAutocomplete) local;
    }

    private ConnectivityManager connectivityManager() {
        // Not scoped. The module is asked for a ConnectivityManager, with the SDK context, on
        // every call.
        return SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.provideConnectivityManager$sdk_api_release(sdkNetworkModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    private Observable<BroadcastObservable.Broadcast> namedObservableOfBroadcast() {
        // Not scoped. Each call asks the module for a new connectivity-action broadcast stream
        // built from the SDK context.
        return RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.provideConnectivityActionBroadcastObservable(rxBroadcastModule, BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
    }

    private RxPaymentCardVault rxPaymentCardVault() {
        Object local = rxPaymentCardVault;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = rxPaymentCardVault;
                if (local instanceof MemoizedSentinel) {
                    // paymentCardVault() is built first, under its own lock, so the Rx vault wraps
                    // the single cached card vault.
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
                    // The barcode Rect is computed once from the context at first use and then
                    // reused. Later changes that would alter the context's values are not picked
                    // up.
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
                    // The renderer captures the first cached Rect together with the crash
                    // reporter, so it shares those barcode sizes for the component's lifetime.
                    local = BarcodeModule_Companion_ProvideBarcodeRenderer$barcode_releaseFactory.provideBarcodeRenderer$barcode_release(namedRect(), SdkLoggingModule_ProvideCrashReporterFactory.provideCrashReporter(sdkLoggingModule));
                    barcodeRenderer = DoubleCheck.reentrantCheck(barcodeRenderer, local);
                }
            }
        }
        return (BarcodeRenderer) local;
    }

    private MarketplaceControllerImpl marketplaceControllerImpl() {
        // Unscoped. Every call creates a new controller, although all the collaborators passed in
        // except the logger, and the network status service whose caching is not visible here,
        // come from their scoped caches.
        return new MarketplaceControllerImpl(SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), marketplaceNotifier(), marketplaceMessageRouter(), networkStatusService(), rxSchedulerFactory(), sdkApi(), dayOfEventUpdateNotifier());
    }

    private MarketplaceControllerImplInitializer marketplaceControllerImplInitializer() {
        // Each initializer gets its own newly built MarketplaceControllerImpl.
        return new MarketplaceControllerImplInitializer(marketplaceControllerImpl());
    }

    private WorkManagerInitializer workManagerInitializer() {
        // Only the work manager is cached here; the initializer wrapping it is new per call.
        return new WorkManagerInitializer(galroTroWorkManager());
    }

    private MyTicketsRepositoryImplInitializer myTicketsRepositoryImplInitializer() {
        Object local = myTicketsRepositoryImplInitializer;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = myTicketsRepositoryImplInitializer;
                if (local instanceof MemoizedSentinel) {
                    // Scoped, so every caller shares one initializer around the single cached
                    // MyTicketsRepositoryImpl.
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
             // The image loader is built from the SDK context alone.
             local = SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule));
             this.imageLoader = (ImageLoader) local;
        }
        return (ImageLoader) local;
    }

    private SgImageLoader sgImageLoader() {
        Object local = this.sgImageLoader;
        if (local == null) {
             // imageLoader() is called here, so the first SgImageLoader request also creates the
             // ImageLoader, and both then share it.
             local = SdkImageLoadingModule_ProvideSgImageLoader$sdk_api_releaseFactory.provideSgImageLoader$sdk_api_release(BaseSdkModule_ProvideContextFactory.provideContext(baseSdkModule), imageLoader());
             this.sgImageLoader = (SgImageLoader) local;
        }
        return (SgImageLoader) local;
    }

    private SgComposeAppInitializer sgComposeAppInitializer() {
        // Unscoped wrapper around the cached SgImageLoader.
        return new SgComposeAppInitializer(sgImageLoader());
    }

    private ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure> namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure() {
        Object local = namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure;
                if (local instanceof MemoizedSentinel) {
                    // One navigation scheduler per component. The activity callbacks built below
                    // all share it, so scheduling state is not split across instances.
                    local = SdkNavigationBridgeModule_ProvideLegacyNavigationSchedulerFactory.provideLegacyNavigationScheduler(sdkNavigationBridgeModule);
                    namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure = DoubleCheck.reentrantCheck(namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure, local);
                }
            }
        }
        return (ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>) local;
    }

    private GlobalContextPoolSchedulerActivityCallbacks globalContextPoolSchedulerActivityCallbacks() {
        // New callbacks object per call, all bound to the same scheduler.
        return new GlobalContextPoolSchedulerActivityCallbacks(namedContextPoolLifecycleAwareSchedulerOfFragmentActivityAndFailure());
    }

    private GlobalContextPoolSchedulerInitializer globalContextPoolSchedulerInitializer() {
        return new GlobalContextPoolSchedulerInitializer(globalContextPoolSchedulerActivityCallbacks());
    }

    private GeocodeMapper namedGeocodeMapper() {
        Object local = namedGeocodeMapper;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                local = namedGeocodeMapper;
                if (local instanceof MemoizedSentinel) {
                    // Mapper backed by the platform geocoder. It needs the context and logger,
                    // unlike the Play Services variant below.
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
                    // Play Services mapper. Only the logger is passed, not the context.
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
                    // Both named mappers are created and cached before the module picks or
                    // combines them. Requesting geocodeMapper() therefore always instantiates
                    // both.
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
                    // The flow delegate is cached so repeated OAuthClientImpl instances share one
                    // delegate.
                    local = OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory.providesOAuthFlowDelegate$sdk_auth_release(oAuthClientModule);
                    oAuthFlowDelegate = DoubleCheck.reentrantCheck(oAuthFlowDelegate, local);
                }
            }
        }
        return (OAuthFlowDelegate) local;
    }

    private OAuthClientImpl oAuthClientImpl() {
        // A new client is built per call. The client id, redirect URI and scope are read from
        // BaseSdkModule each time, and provideRedirectUri is called on the module directly rather
        // than through a generated factory.
        return new OAuthClientImpl(oAuthFlowDelegate(), sdkAuthController(), sdkApi(), SdkLoggingModule_ProvideAndroidLoggerFactory.provideAndroidLogger(sdkLoggingModule), BaseSdkModule_ProvideClientIdFactory.provideClientId(baseSdkModule), baseSdkModule.provideRedirectUri(), BaseSdkModule_ProvideOauthScopeFactory.provideOauthScope(baseSdkModule));
    }
}
