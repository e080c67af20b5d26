package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.app.Application
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import java.io.File

/** Keeps a screenshot of each ticket, for showing it at the gate without a connection. */
class EventTicketsScreenshotStore(
    private val application: Application,
    private val imageLoader: SgImageLoader,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager
) {
    private val directory = fileManager.directory("screenshots")

    fun screenshotFile(ticketId: String) = File(directory, "$ticketId.png")
}
