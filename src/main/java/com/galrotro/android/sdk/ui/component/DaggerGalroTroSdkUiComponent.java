package com.galrotro.android.sdk.ui.component;

import coil.ImageLoader;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.modules.SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.ui.SupportSelectContactMethodAnalytics;
import com.galrotro.venue.commerce.sdk.di.SdkDummyVenueCommerceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Holds one lazily created instance per binding for the life of this component. Each such field
 * starts as a MemoizedSentinel and is replaced once by the provided value; after that, readers
 * skip locking.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  private final SdkComponent sdkComponent;

  private final SdkCompatModule sdkCompatModule;

  private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

  private final SdkFeatureSwitchModule sdkFeatureSwitchModule;

  private final SdkDummyTrackingModule sdkDummyTrackingModule;

  private final SdkDummyCxModule sdkDummyCxModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkRoutingModule sdkRoutingModule;

  private final SdkDummyVenueCommerceModule sdkDummyVenueCommerceModule;

  private final SdkWidgetModule sdkWidgetModule;

  private final DaggerGalroTroSdkUiComponent galroTroSdkUiComponent = this;

  /**
   * Each field gets its own sentinel object, which also serves as the lock for that binding, so
   * building one binding never waits on an unrelated one. volatile makes the stored value visible
   * to readers that skip the lock.
   */
  private volatile Object calendarRouter = new MemoizedSentinel();

  private volatile Object dayOfEventFeatureSwitch = new MemoizedSentinel();

  private volatile Object dayOfEventTracking = new MemoizedSentinel();

  private volatile Object orderStatusAnalytics = new MemoizedSentinel();

  private volatile Object dayOfEventRouter = new MemoizedSentinel();

  private volatile Object transferRouter = new MemoizedSentinel();

  private volatile Object transferAcceptRouter = new MemoizedSentinel();

  private volatile Object ticketSaleRouter = new MemoizedSentinel();

  private volatile Object dayOfEventRouterContainer = new MemoizedSentinel();

  private volatile Object supportSelectContactMethodAnalytics = new MemoizedSentinel();

  private volatile Object eventTicketsAnalytics = new MemoizedSentinel();

  private volatile Object genericContentAnalytics = new MemoizedSentinel();

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  private volatile Object navigatorFactory = new MemoizedSentinel();

  private volatile Object navigator = new MemoizedSentinel();

  /**
   * Here null, not a sentinel, marks "not yet created"; imageLoader() fills this without a lock.
   */
  private volatile ImageLoader imageLoader;

  private volatile SgImageLoader sgImageLoader;

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  private volatile Object mediaPlayer = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsPromptControllerAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  private volatile Object myTicketsFeatureDelegate = new MemoizedSentinel();

  private volatile Object transfersRepository = new MemoizedSentinel();

  /**
   * Private, so instances come only from builder(); the modules and sdkComponent are kept as
   * given.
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

  public static GalroTroSdkUiComponent.Builder builder() {
    return new Builder();
  }

  private CalendarRouter calendarRouter() {
    Object local = calendarRouter;
    // Fast path: once replaced, the field is no longer a sentinel and no lock is taken.
    if (local instanceof MemoizedSentinel) {
      // Locks the sentinel read above, not this component; every caller racing on first use sees
      // that same object.
      synchronized (local) {
        // Re-read under the lock, since another thread may have finished creation while this one
        // waited.
        local = calendarRouter;
        if (local instanceof MemoizedSentinel) {
          local = SdkCompatModule_ProvideCalendarRouter$sdk_releaseFactory.provideCalendarRouter$sdk_release(sdkCompatModule);
          // reentrantCheck throws IllegalStateException if the field was already set to a
          // different instance while the provider ran, meaning the provider re-entered this
          // binding. Otherwise it returns the new value to store.
          calendarRouter = DoubleCheck.reentrantCheck(calendarRouter, local);
        }
      }
    }
    return (CalendarRouter) local;
  }

  /**
   * No lock here: two threads that both see null may each call the provider, and the later write
   * wins, so early callers can hold different loaders. Later calls return whatever was stored
   * last.
   */
  private ImageLoader imageLoader() {
    Object local = imageLoader;
    if (local == null) {
      // Throws NullPointerException if sdkComponent returns a null context; the field then stays
      // null and the next call tries again.
      local = SdkImageLoadingModule_ProvideImageLoader$sdk_api_releaseFactory.provideImageLoader$sdk_api_release(Preconditions.checkNotNullFromComponent(sdkComponent.context()));
      imageLoader = (ImageLoader) local;
    }
    return (ImageLoader) local;
  }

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

  private DayOfEventRouter dayOfEventRouter() {
    Object local = dayOfEventRouter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouter;
        if (local instanceof MemoizedSentinel) {
          // Both context and oAuthClient must be non-null, or creation throws NullPointerException
          // before the assignment. The field then stays a sentinel, so the next call retries.
          local = SdkRoutingModule_ProvideDayOfEventRouter$sdk_releaseFactory.provideDayOfEventRouter$sdk_release(sdkRoutingModule, Preconditions.checkNotNullFromComponent(sdkComponent.context()), Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
          dayOfEventRouter = DoubleCheck.reentrantCheck(dayOfEventRouter, local);
        }
      }
    }
    return (DayOfEventRouter) local;
  }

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

  private DayOfEventRouterContainer dayOfEventRouterContainer() {
    Object local = dayOfEventRouterContainer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dayOfEventRouterContainer;
        if (local instanceof MemoizedSentinel) {
          // The four routers are fetched while this binding's lock is held, each taking its own
          // lock in turn. None of them may depend on the container: that nested call would build a
          // second container, and reentrantCheck would then throw here.
          local = SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_releaseFactory.provideDayOfEventRouterContainer$sdk_release(sdkRoutingModule, dayOfEventRouter(), transferRouter(), transferAcceptRouter(), ticketSaleRouter());
          dayOfEventRouterContainer = DoubleCheck.reentrantCheck(dayOfEventRouterContainer, local);
        }
      }
    }
    return (DayOfEventRouterContainer) local;
  }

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

  private GenericContentAnalytics genericContentAnalytics() {
    Object local = genericContentAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = genericContentAnalytics;
        if (local instanceof MemoizedSentinel) {
          // eventTicketsAnalytics() is created first if needed, so this binding receives the same
          // single event tickets instance as every other caller.
          local = SdkDummyAnalyticsModule_ProvideGenericContentAnalytics$sdk_releaseFactory.provideGenericContentAnalytics$sdk_release(sdkDummyAnalyticsModule, eventTicketsAnalytics());
          genericContentAnalytics = DoubleCheck.reentrantCheck(genericContentAnalytics, local);
        }
      }
    }
    return (GenericContentAnalytics) local;
  }
}
