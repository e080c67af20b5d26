/*
 * Static setters that each write one of GenericListFragment's injected fields; since every setter
 * touches only its own field, they can run in any order.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.chrome.CustomTabsController;

/** Written as Dagger would for the Kotlin fragment: sets its @Inject fields. */
public final class GenericListFragment_MembersInjector {
    /**
     * The private constructor keeps the class from being instantiated; callers use only its static
     * methods.
     */
    private GenericListFragment_MembersInjector() {
    }

    public static void injectAnalytics(GenericListFragment instance, GenericContentAnalytics analytics) {
        // Assigning straight to the Kotlin property works because a lateinit property exposes its
        // backing field with the setter's visibility, here public.
        instance.analytics = analytics;
    }

    public static void injectAuthenticatedRedirector(GenericListFragment instance, DayOfEventNavigator authenticatedRedirector) {
        instance.authenticatedRedirector = authenticatedRedirector;
    }

    public static void injectCustomTabController(GenericListFragment instance, CustomTabsController customTabController) {
        instance.customTabController = customTabController;
    }

    public static void injectDayOfEventTracking(GenericListFragment instance, DayOfEventTracking dayOfEventTracking) {
        instance.dayOfEventTracking = dayOfEventTracking;
    }

    /**
     * Each setter overwrites any earlier value, so injecting twice keeps the last.
     */
    public static void injectRxSchedulerFactory(GenericListFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
        instance.rxSchedulerFactory = rxSchedulerFactory;
    }
}
