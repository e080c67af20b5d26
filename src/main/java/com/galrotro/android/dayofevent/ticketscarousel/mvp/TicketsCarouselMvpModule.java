/*
 * Supplies the tickets carousel presenter to the screen's graph, built from the five collaborators
 * Dagger resolves for it.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.Module;
import dagger.Provides;

/** The tickets carousel's presenter. */
@Module
public class TicketsCarouselMvpModule {
    /**
     * The binding is unscoped, so each injection that asks for the presenter gets a new instance.
     * The arguments follow the presenter constructor's order.
     */
    @Provides
    TicketsCarouselPresenter providePresenter(EventTicketsRepository eventTicketsRepository, PdfRepository pdfRepository,
            DayOfEventNavigator dayOfEventNavigator, ScheduleBrightnessHelper scheduleBrightnessHelper,
            RxSchedulerFactory2 rxSchedulerFactory2) {
        return new TicketsCarouselPresenter(eventTicketsRepository, pdfRepository, dayOfEventNavigator, scheduleBrightnessHelper, rxSchedulerFactory2);
    }
}
