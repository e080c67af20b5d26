/*
 * Supplies the ticket screenshot presenter to its screen's graph. The binding is unscoped, so each
 * injection builds a new presenter from the navigator, the screenshot cache and the scheduler
 * factory.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.Module;
import dagger.Provides;

/** The ticket screenshot's presenter. */
@Module
public class TicketScreenshotMvpModule {
    @Provides
    TicketScreenshotPresenter providePresenter(DayOfEventNavigator dayOfEventNavigator, ScreenshotImageCache screenshotImageCache,
            RxSchedulerFactory2 rxSchedulerFactory2) {
        // Argument order follows the presenter's constructor.
        return new TicketScreenshotPresenter(dayOfEventNavigator, screenshotImageCache, rxSchedulerFactory2);
    }
}
