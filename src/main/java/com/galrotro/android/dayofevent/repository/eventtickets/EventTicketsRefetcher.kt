package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/** Refetches an event's tickets when their barcodes are due to change. */
class EventTicketsRefetcher(private val rxSchedulerFactory2: RxSchedulerFactory2)
