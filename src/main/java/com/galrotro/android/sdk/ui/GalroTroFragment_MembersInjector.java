/*
 * Fills the dependency fields of a GalroTroFragment from five providers. injectMembers pulls one
 * value from each provider and assigns it. The logger is set through the base fragment's injector,
 * and the other four values are set through the static inject methods here, which write the
 * fragment's fields directly. Each static method can also be called on its own to set a single
 * field without touching the others.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalroTroFragment_MembersInjector implements MembersInjector<GalroTroFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<GalroTroWorkManager> workManagerProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Providers are only stored here; none of them is called until injectMembers runs.
   */
  public GalroTroFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.workManagerProvider = workManagerProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<GalroTroFragment> create(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new GalroTroFragment_MembersInjector(loggerProvider, navigatorProvider, workManagerProvider, customTabsControllerProvider, crashReporterProvider);
  }

  /**
   * Fields are set in the order of the calls below: logger, navigator, work manager, custom tabs
   * controller, then crash reporter. A provider that throws leaves every later field unset.
   */
  @Override
  public void injectMembers(GalroTroFragment instance) {
    // The logger field belongs to the base fragment type, so it is set through that type's
    // injector rather than a method in this class.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Assigns the value straight to the field with no null check, so a null navigator is stored as
   * it is.
   */
  public static void injectNavigator(GalroTroFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWorkManager(GalroTroFragment instance, GalroTroWorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectCustomTabsController(GalroTroFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectCrashReporter(GalroTroFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
