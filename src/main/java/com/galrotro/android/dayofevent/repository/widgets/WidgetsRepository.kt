/*
 * Fixes the day-of-event fetch and observe contract to widget responses, yielding
 * DayOfEventData<WidgetsResponse>.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

interface WidgetsRepository : DayOfEventRepository<WidgetsResponse>
