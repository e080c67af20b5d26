package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Maybe

/** The ticket screenshot's presenter: the screenshot kept of a ticket, for showing it offline. */
class TicketScreenshotPresenter(
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenshotImageCache: ScreenshotImageCache,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) {
    /** The kept screenshot, or nothing when none is kept; on the main thread. */
    fun screenshot(ticketGroupId: String, ticketId: String): Maybe<Uri> =
        screenshotImageCache.screenshotUriForTicket(EventTicketGroup(id = ticketGroupId), EventTicket(id = ticketId))
            .firstElement()
            .observeOn(rxSchedulerFactory2.main())
}
