/*
 * Keeps event-ticket responses on disk by reusing the generic DayOfEventDiskCache. It passes the
 * "event_tickets" name and the response class, which Gson needs at run time to rebuild the stored
 * type.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.google.gson.Gson
import io.reactivex.Scheduler

class EventTicketsDiskCache(fileManager: DayOfEventRepositoryFileManager, scheduler: Scheduler, gson: Gson, crashReporter: CrashReporter) :
    DayOfEventDiskCache<EventTicketsResponse>(fileManager, "event_tickets", scheduler, gson, crashReporter, EventTicketsResponse::class.java)
