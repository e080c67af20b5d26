package com.galrotro.android.sdk.ui.component;

import android.media.MediaPlayer;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideMediaPlayerFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule_ProvideNavigatorFactoryFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_releaseFactory;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.contract.navigation.NavigatorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

/**
 * Generated component that lazily builds and caches SDK dependencies such as analytics,
 * navigation, calendar, media and routing objects.
 */
public final class DaggerGalroTroSdkUiComponent implements GalroTroSdkUiComponent {
  /**
   * Each scoped field starts out holding its own MemoizedSentinel object and is replaced once by
   * the provided instance. Every field has a separate sentinel, so each getter locks a different
   * monitor, and building one dependency never blocks another. The fields are volatile so that a
   * thread skipping the lock still sees a fully published instance.
   */
  private volatile Object myTicketsPromptControllerAnalytics =
      new MemoizedSentinel();

  private volatile Object transferAcceptAnalytics = new MemoizedSentinel();

  private volatile Object transferCancelAnalytics = new MemoizedSentinel();

  private volatile Object transferAcceptDeclineAnalytics =
      new MemoizedSentinel();

  private volatile Object ticketSaleAnalytics = new MemoizedSentinel();

  private volatile Object ticketsCarouselAnalytics = new MemoizedSentinel();

  private volatile Object myTicketsAnalytics = new MemoizedSentinel();

  private volatile Object payoutMethodUiAnalytics = new MemoizedSentinel();

  private volatile Object navigatorFactory = new MemoizedSentinel();

  private volatile Object navigator = new MemoizedSentinel();

  private volatile Object weatherAttribution = new MemoizedSentinel();

  private volatile Object calendarPreferences = new MemoizedSentinel();

  private volatile Object calendarSelectNotifier = new MemoizedSentinel();

  private volatile Object mediaPlayer = new MemoizedSentinel();

  private volatile Object myTicketsRouter = new MemoizedSentinel();

  /**
   * Supplies the bridging container, scheduler factory and core API, all checked for null at the
   * point of use and never cached here.
   */
  private final SdkComponent sdkComponent;

  private final SdkCompatModule sdkCompatModule;

  private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

  private final SdkRoutingModule sdkRoutingModule;

  private final SdkWidgetModule sdkWidgetModule;

  private PayoutMethodUiAnalytics payoutMethodUiAnalytics() {
    Object localInstance = payoutMethodUiAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      // The lock is taken on the sentinel just read, not on this component. Once the field is
      // replaced, later callers fail the instanceof test and return without locking.
      synchronized (localInstance) {
        // The field is read again under the lock because another thread may have stored the
        // instance while this one waited. Without this second check the provider would run twice
        // and two instances would escape.
        localInstance = payoutMethodUiAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          localInstance = SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory.providePayoutMethodAnalyticsTwo$sdk_release(sdkDummyAnalyticsModule);
          // reentrantCheck returns the new instance while the field still holds the sentinel. It
          // throws IllegalStateException if a reentrant call already stored a different object, so
          // no second instance is ever silently kept. If the provider throws, the field keeps its
          // sentinel and the next call tries again.
          payoutMethodUiAnalytics = DoubleCheck.reentrantCheck(payoutMethodUiAnalytics, localInstance);
        }
      }
    }
    // The cast holds because only this provider's result is ever written to the field besides the
    // sentinel.
    return (PayoutMethodUiAnalytics) localInstance;
  }

  private NavigatorFactory navigatorFactory() {
    Object localInstance = navigatorFactory;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = navigatorFactory;
        if (localInstance instanceof MemoizedSentinel) {
          // The factory needs no module or component input, so it can be built before anything
          // else is available. It is cached, so navigator() and any later caller share one
          // factory.
          localInstance = SdkUiNavigablesModule_ProvideNavigatorFactoryFactory.provideNavigatorFactory();
          navigatorFactory = DoubleCheck.reentrantCheck(navigatorFactory, localInstance);
        }
      }
    }
    return (NavigatorFactory) localInstance;
  }

  private Navigator navigator() {
    Object localInstance = navigator;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = navigator;
        if (localInstance instanceof MemoizedSentinel) {
          // navigatorFactory() runs while this method holds the navigator sentinel's lock, so the
          // two locks are always taken in the order navigator then factory.
          // checkNotNullFromComponent throws if the bridging container is null. That happens
          // before anything is stored, so a failed call leaves navigator unset and a later call
          // retries.
          localInstance = SdkUiNavigablesModule_ProvideNavigatorFactory.provideNavigator(Preconditions.checkNotNullFromComponent(sdkComponent.getBridgingContainer()), navigatorFactory());
          navigator = DoubleCheck.reentrantCheck(navigator, localInstance);
        }
      }
    }
    return (Navigator) localInstance;
  }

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

  private TransferCancelAnalytics transferCancelAnalytics() {
    Object localInstance = transferCancelAnalytics;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = transferCancelAnalytics;
        if (localInstance instanceof MemoizedSentinel) {
          // The cached TransferCancelAnalytics is whatever the transfer-decline provider returns.
          // It is built once and reused for every request.
          localInstance = SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_releaseFactory.provideTransferDeclineAnalytics$sdk_release(sdkDummyAnalyticsModule);
          transferCancelAnalytics = DoubleCheck.reentrantCheck(transferCancelAnalytics, localInstance);
        }
      }
    }
    return (TransferCancelAnalytics) localInstance;
  }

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

  private CalendarPreferences calendarPreferences() {
    Object localInstance = calendarPreferences;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = calendarPreferences;
        if (localInstance instanceof MemoizedSentinel) {
          // Calendar preferences and the select notifier come from the same compat module but are
          // cached separately. Each keeps its own instance and lock.
          localInstance = SdkCompatModule_ProvideCalendarPreferences$sdk_releaseFactory.provideCalendarPreferences$sdk_release(sdkCompatModule);
          calendarPreferences = DoubleCheck.reentrantCheck(calendarPreferences, localInstance);
        }
      }
    }
    return (CalendarPreferences) localInstance;
  }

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

  private MediaPlayer mediaPlayer() {
    Object localInstance = mediaPlayer;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = mediaPlayer;
        if (localInstance instanceof MemoizedSentinel) {
          // The MediaPlayer is memoized, so every caller of this component shares one player for
          // the component's lifetime. State changes made by one caller are seen by all others.
          localInstance = SdkCompatModule_ProvideMediaPlayerFactory.provideMediaPlayer(sdkCompatModule);
          mediaPlayer = DoubleCheck.reentrantCheck(mediaPlayer, localInstance);
        }
      }
    }
    return (MediaPlayer) localInstance;
  }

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

  private DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
    // This client is not memoized, so each call builds a new instance and fetches the scheduler
    // factory and core API from sdkComponent again. Either of those being null throws a
    // NullPointerException on every call.
    return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory.provideDayOfEventCompatPromptClient$sdk_release(sdkCompatModule, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()), Preconditions.checkNotNullFromComponent(sdkComponent.coreGalroTroApi()));
  }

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

  private MyTicketsRouter myTicketsRouter() {
    Object localInstance = myTicketsRouter;
    if (localInstance instanceof MemoizedSentinel) {
      synchronized (localInstance) {
        localInstance = myTicketsRouter;
        if (localInstance instanceof MemoizedSentinel) {
          // The router is built once from the routing module. Every caller receives the same
          // router for the component's lifetime.
          localInstance = SdkRoutingModule_ProvideMyTicketsRouter$sdk_releaseFactory.provideMyTicketsRouter$sdk_release(sdkRoutingModule);
          myTicketsRouter = DoubleCheck.reentrantCheck(myTicketsRouter, localInstance);
        }
      }
    }
    return (MyTicketsRouter) localInstance;
  }

}
