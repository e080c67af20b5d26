package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

/**
 * A repository for loading @see[EventTicketsResponse] model data.
 */
interface EventTicketsRepository : DayOfEventRepository<EventTicketsResponse> {}
